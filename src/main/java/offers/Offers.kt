/*
 * Closes the offers when the status equals RESULT; any other status, or null, opens them again.
 */
package offers

import status.MatchStatus

/** A bookmaker's offers on a match, open until the match ends. */
class Offers(val url: String) {
    var isOpen = true
        private set

    fun updateStatus(status: MatchStatus?) {
        isOpen = status != MatchStatus.RESULT
    }
}
