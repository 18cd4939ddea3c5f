/*
 * Exposes the module's match root id and round list id through one object.
 */
package etalon.sports.ru.match

/** The ids of the match screens' views. */
object TourIds {
    val rootLayout = R.id.match_root
    val otherTourMatchListRoot = R.id.other_tour_match_list_root
}
