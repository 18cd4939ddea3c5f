/*
 * Reacts to a network error by showing the retry control in the activity's zero view holder.
 */
package etalon.sports.ru.blogs

import errors.ErrorCallback

class BlogPostRetryCallback(
    private val error: Throwable,
    private val activity: BlogPostActivity
): ErrorCallback {
    override fun onNetworkError() {
        activity.zeroViewHolder.showRetry()
    }
    override fun onOtherError() { this.error.message }

    override fun onServerError() {}

}
