/*
 * Holders for a tour's number and its matches; both may be absent.
 */
package tourdata

/** A round of a season ("tour") with the other matches played in it. */
class OtherTour(
    val tour: Tour?,
    val matches: List<TourMatch>?
)

class Tour(val number: Int)
