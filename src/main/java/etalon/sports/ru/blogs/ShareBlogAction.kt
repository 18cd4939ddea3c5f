/*
 * Records a share of the current blog post through the activity's share tracker; when the text is
 * null, nothing is tracked.
 */
package etalon.sports.ru.blogs

import etalon.tribuna.com.enums.ObjectType

private class ShareBlogAction(
    private val text: String?,
    private val activity: BlogPostActivity
) : () -> Unit {

    override fun invoke() {
        if (text != null) {
            activity.shareTracker.trackShare(ObjectType.BLOGPOST, activity.blogPostId, text)
        }
    }
}
