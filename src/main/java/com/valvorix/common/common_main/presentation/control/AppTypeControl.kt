package com.valvorix.common.common_main.presentation.control

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder

/**
 * What the club main screen shows of its club.
 */
class AppTypeControl(private val appTypeHolder: AppTypeHolder) {

    /** The tag of the app's own club. */
    fun clubTagId(): String = appTypeHolder.getAppType().tagId
}
