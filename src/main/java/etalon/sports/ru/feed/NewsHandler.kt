/*
 * Handles a news tap: a non-empty link shows a progress message for that link, otherwise the photo
 * is opened; scroll tracking runs either way.
 */
package etalon.sports.ru.feed

import model.News

class NewsHandler(private val fragment: FeedFragment) : (News) -> Unit {
    override fun invoke(p: News) {
        fragment.apply {
            // Both null and empty links fall through to the photo branch.
            if (!p.link.isNullOrEmpty()) {
                showProgressMessage(p.link)
            } else {
                openPhoto(p)
            }

            trackScrollAndClear()
        }
    }
}
