/*
 * Sizes here carry no width or height, unlike Play services, where BANNER is 320×50.
 */
package com.google.android.gms.ads

/**
 * Stand-in for Play services' ad size (Google's repository only), with the sizes that the app asks
 * for.
 */
class AdSize private constructor() {
    companion object {
        @JvmField val BANNER = AdSize()
        @JvmField val LARGE_BANNER = AdSize()
        @JvmField val FLUID = AdSize()
    }
}
