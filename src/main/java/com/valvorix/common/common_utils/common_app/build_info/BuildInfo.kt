/*
 * Checks the device's Android API level against a minimum.
 */
package com.valvorix.common.common_utils.common_app.build_info

import android.os.Build

object BuildInfo {
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk
}
