/*
 * Holds the reaction state for a news list and converts a server reaction option into the Reaction
 * type.
 */
package etalon.sports.ru.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import etalon.sports.ru.Resource
import models.ReactionOption
import rating.UserReaction
import reaction.Reaction

/** The reactions to the news of a list. */
class NewsViewModel : ViewModel() {
    val reactionState: LiveData<Resource<ReactionOption>> = MutableLiveData()

    /**
     * UserReaction.valueOf throws if the option's type names no constant.
     */
    fun toReaction(option: ReactionOption): Reaction = Reaction(option.count, UserReaction.valueOf(option.type))
}
