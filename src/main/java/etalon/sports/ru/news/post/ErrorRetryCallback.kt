/*
 * An error callback that shows the stored resource's message in the activity's zero view holder
 * only on a connection error; the other two cases leave the screen unchanged.
 */
package etalon.sports.ru.news.post

import errors.ErrorCallback
import resource.Resource

class ErrorRetryCallback(
    private val error: Throwable,
    private val activity: NewsActivity,
    private val result: Resource<*>,
) : ErrorCallback {
    override fun onConnectionError() {
        activity.zeroViewHolder.showError(result.message)
    }

    override fun onOtherError() {
        error.message
    }

    override fun onEmptyResult() {
    }
}
