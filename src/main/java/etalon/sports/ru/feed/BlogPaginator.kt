/*
 * Forwards blog pagination requests, with their Int and Long arguments unchanged, to the feed
 * presenter.
 */
package etalon.sports.ru.feed

class BlogPaginator(private val presenter: FeedPresenter) : (Int, Long) -> Unit {
    override fun invoke(p1: Int, p2: Long) {
        presenter.paginateBlogs(p1, p2)
    }
}
