/*
 * Decides once, when built, whether Flipper network inspection runs and, if so, starts the client
 * with the given plugin.
 */
package com.valvorix.core.core_network.inspection

import android.content.Context
import android.content.pm.ApplicationInfo
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader

/**
 * Starts Flipper with the network plugin, only in a debuggable build running in its main process.
 */
class NetworkInspectorImpl(
    context: Context,
    networkFlipperPlugin: NetworkFlipperPlugin,
) : NetworkInspector {

    /**
     * The FLAG_DEBUGGABLE bit must be set in the app flags, and FlipperUtils must agree as well.
     */
    override val isEnabled: Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
            FlipperUtils.shouldEnableFlipper(context)

    /**
     * It must stay after isEnabled, whose initializer has to run first.
     */
    init {
        if (isEnabled) {
            // Native loading comes first, and the plugin is added before start so the client
            // starts with it.
            SoLoader.init(context, false)
            AndroidFlipperClient.getInstance(context).apply {
                addPlugin(networkFlipperPlugin)
                start()
            }
        }
    }
}
