/*
 * Lets mapper tests assert on strings with no Android resources: id 5 gives "res5", and id 5 with
 * arguments 1 and "a" gives "res5:1,a".
 */
package com.valvorix.common.common_ui.presentation.mapper

import com.valvorix.common.common_utils.resource_manager.ResourceManager

/** Returns "res<id>" for a string, with its arguments after a colon. */
class FakeResourceManager : ResourceManager {
    override fun getString(resId: Int): String = "res$resId"
    override fun getString(resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) getString(resId) else "res$resId:${formatArgs.joinToString(",")}"
}
