/*
 * An error callback that reacts only to the other-error case by showing the stored resource's
 * message in the activity's zero view holder; connection errors and empty results change nothing.
 */
package etalon.sports.ru.news.post

import errors.ErrorCallback
import resource.Resource

class ErrorReportCallback(
    private val error: Throwable,
    private val activity: NewsActivity,
    private val result: Resource<*>,
) : ErrorCallback {
    override fun onConnectionError() {
    }

    override fun onOtherError() {
        error.message
        activity.zeroViewHolder.showError(result.message)
    }

    override fun onEmptyResult() {
    }
}
