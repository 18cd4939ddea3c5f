/*
 * When invoked, runs the post presenter's fetch again for the stored target.
 */
package etalon.sports.ru.blogs

class BlogPostFetchAction(
    private val activity: BlogPostActivity,
    private val target: String
): () -> Unit {
    override fun invoke() = activity.postPresenter.fetch(target)
}
