/*
 * An error callback that resets the activity's zero view holder only when the result is empty;
 * connection errors and other errors leave the holder as it is.
 */
package etalon.sports.ru.news.post

import errors.ErrorCallback

class HolderResetCallback(
    private val error: Throwable,
    private val activity: NewsActivity,
) : ErrorCallback {
    override fun onConnectionError() {
    }

    override fun onOtherError() {
        error.message
    }

    override fun onEmptyResult() {
        activity.zeroViewHolder.reset()
    }
}
