/*
 * Lets code without a Context fetch strings by resource id, with or without format arguments.
 */
package com.valvorix.common.common_utils.resource_manager

import androidx.annotation.StringRes

/**
 * Gives localized texts to code that holds no Context.
 */
interface ResourceManager {

    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}
