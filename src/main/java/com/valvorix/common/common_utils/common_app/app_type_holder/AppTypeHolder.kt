/*
 * Holds the running app variant's fixed values, which are set once at construction. The group is
 * read from the type and is not stored.
 */
package com.valvorix.common.common_utils.common_app.app_type_holder

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app.AppTypeGroup

/**
 * Tells which variant of the app runs: its type, its id (the application id) and its name.
 */
class AppTypeHolder(
    private val appType: AppType,
    private val appId: String,
    private val appName: String,
) {
    fun getAppType(): AppType = appType

    /**
     * Read from appType.group on each call.
     */
    fun getAppTypeGroup(): AppTypeGroup = appType.group

    fun getAppId(): String = appId

    fun getAppName(): String = appName
}
