/*
 * Exposes the titles of the summary, lineup and statistic tabs and of the round screen.
 */
package etalon.sports.ru.match

/** The texts of the match screens. */
object TourStrings {
    val summaryTab = R.string.summary_tab
    val lineupTab = R.string.lineup_tab
    val statisticTab = R.string.statistic_tab
    val otherTourTitle = R.string.other_tour_title
}
