/*
 * Maps error categories to reactions on a blog post screen: a server error shows the retry control
 * in the activity's zero view holder.
 */
package etalon.sports.ru.blogs

import errors.ErrorCallback

class BlogPostErrorCallback(
    private val error: Throwable,
    private val activity: BlogPostActivity
): ErrorCallback {

    override fun onServerError() {
        activity.zeroViewHolder.showRetry()
    }

    override fun onNetworkError() {}

    override fun onOtherError() { this.error.message }

}
