/*
 * Holds one banner unit id and loads Ad Manager banners. Each request carries a placement
 * custom-targeting key, so the ad server can serve ads per screen.
 */
package etalon.sports.ru.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** The Ad Manager banners of the screens. */
object AdManager {

    /** Google's sample Ad Manager banner unit. */
    private const val BANNER_AD_UNIT_ID = "/6499/example/banner"

    fun getBannerAdUnitId(): String = BANNER_AD_UNIT_ID

    /** Loads a banner for the screen's placement, which the ad server targets. */
    fun loadBanner(adView: AdManagerAdView, placement: String) {
        adView.loadAd(AdManagerAdRequest.Builder().addCustomTargeting("placement", placement).build())
    }
}
