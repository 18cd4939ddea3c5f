/*
 * Fetches a post's reactions on the main scope and announces them through EventBus as a
 * ReactionChangedEvent, so any listener can update. A failed fetch sends nothing, and the view is
 * never called. After destroy, the scope is cancelled, so later loads never run.
 */
package etalon.sports.ru.rate

import etalon.sports.ru.feed.api.FeedApi
import etalon.sports.ru.other.EventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import reactions.ReactionChangedEvent

/** Loads a post's rating and the user's reaction, which the open lists then show. */
class RatePresenter(private val view: RateView, private val api: FeedApi) {
    private val scope = MainScope()

    fun loadReactions(messageId: String) {
        scope.launch {
            runCatching { api.reactions(messageId) }.onSuccess { EventBus.send(ReactionChangedEvent(messageId, it)) }
        }
    }

    fun destroy() = scope.cancel()
}
