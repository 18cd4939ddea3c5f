/*
 * Poll models: a list entry that wraps an optional poll, the poll with its options and the user's
 * vote, and one option with its vote count.
 */
package etalon.sports.ru.content.model

class PollItem(val poll: PollModel?)

/** A poll with its options' votes; [voted] is the user's option, once voted. */
class PollModel(val id: String, val question: String, var options: List<PollOption>, var voted: String?) {
    /**
     * Takes the options and the vote from a fresh result while keeping this poll's id and
     * question, so every holder of this object sees the update.
     */
    fun setResult(result: PollModel) {
        options = result.options
        voted = result.voted
    }
}

class PollOption(val id: String, val name: String, val votes: Int)
