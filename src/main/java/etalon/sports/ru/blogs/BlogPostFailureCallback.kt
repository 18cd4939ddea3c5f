/*
 * For errors outside the network and server categories, shows the page status text in the
 * activity's zero view holder.
 */
package etalon.sports.ru.blogs

import errors.ErrorCallback
import model.PageStatus

class BlogPostFailureCallback(
    private val error: Throwable,
    private val activity: BlogPostActivity,
    private val page: PageStatus
): ErrorCallback {

    override fun onNetworkError() {}

    override fun onOtherError() {
        error.message
        activity.zeroViewHolder.showMessage(page.text())
    }

    override fun onServerError() {}

}
