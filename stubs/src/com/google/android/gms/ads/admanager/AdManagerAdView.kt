/*
 * Sizes passed in are dropped, so unlike Play services nothing can read them back.
 */
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

/**
 * Stand-in for Play services' Ad Manager banner (Google's repository only): no ad network is
 * served, so it loads nothing, shows no ad and takes no room.
 */
class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    fun setAdSizes(vararg adSizes: AdSize) {}

    fun loadAd(request: AdManagerAdRequest) {}

    fun destroy() {}
}
