/*
 * Supplies the feed ad placement string, asking the fragment again on each call.
 */
package etalon.sports.ru.feed

class FeedAdPlaceGetter(private val fragment: FeedFragment) : () -> String {
    override fun invoke(): String {
        return fragment.getFeedAdPlace()
    }
}
