/*
 * Answers each call from the Context it was built with.
 */
package com.valvorix.common.common_utils.resource_manager

import android.content.Context

class ResourceManagerImpl(
    private val context: Context,
) : ResourceManager {

    override fun getString(resId: Int): String = context.getString(resId)

    /**
     * The spread passes the arguments on as varargs: a "%1$d items" string with 3 gives "3 items".
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)
}
