/*
 * Targeting given to the builder is dropped, while the Play services request carries it.
 */
package com.google.android.gms.ads.admanager

/** Stand-in for Play services' Ad Manager ad request (Google's repository only). */
class AdManagerAdRequest private constructor() {
    class Builder {
        fun addCustomTargeting(key: String, value: String): Builder = this

        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
