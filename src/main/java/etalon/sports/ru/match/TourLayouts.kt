/*
 * Exposes the match screen layout and the round list layout through one object.
 */
package etalon.sports.ru.match

/** The layouts of the match screens. */
object TourLayouts {
    val activityMatch = R.layout.activity_match
    val activityOtherTourMatchList = R.layout.activity_other_tour_match_list
}
