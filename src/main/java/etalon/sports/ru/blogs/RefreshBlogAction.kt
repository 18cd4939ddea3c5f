/*
 * Wraps the activity's refreshBlog as a no-argument callback, such as a retry or pull-to-refresh
 * action.
 */
package etalon.sports.ru.blogs

private class RefreshBlogAction(private val activity: BlogPostActivity) : () -> Unit {
    override fun invoke() = activity.refreshBlog()

}
