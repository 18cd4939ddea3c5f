/*
 * Opens the given URL through the fragment's video player.
 */
package etalon.sports.ru.feed

class UrlHandler(private val fragment: FeedFragment) : (String) -> Unit {
    override fun invoke(p: String) {
        fragment.apply {
            videoPlayer.openUrl(p)
        }
    }
}
