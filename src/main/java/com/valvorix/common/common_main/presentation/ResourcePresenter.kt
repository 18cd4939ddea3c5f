/*
 * Looks up string resources through ResourceManager; the club main screen uses it for its tab
 * titles.
 */
package com.valvorix.common.common_main.presentation

import androidx.annotation.StringRes
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * The texts of the club main screen.
 */
class ResourcePresenter(private val resourceManager: ResourceManager) {

    fun getString(@StringRes resId: Int): String = resourceManager.getString(resId)
}
