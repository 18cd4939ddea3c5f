/*
 * It has no default bodies, so every implementer supplies both calls.
 */
package etalon.sports.ru.match.item

/** The match screen's pages: the one shown is resumed, and the last can be scrolled to. */
interface MatchView {
    fun resumeCurrentPage()

    fun scrollToLast()
}
