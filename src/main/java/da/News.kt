/*
 * NewsView is the pair of callbacks an article screen implements for content ads and comment ads.
 */
package da

import ul.CustomAd

interface NewsView {
    fun onContentAdLoaded(ad: CustomAd)
    fun onCommentsAdLoaded(ad: CustomAd, position: Int)
}

/**
 * The article's Dugout video and betting ads. No ad or video network is served, so nothing loads:
 * no video html and no ad reach the view.
 */
class NewsPresenter(@Suppress("unused") private val view: NewsView) {
    /**
     * Only this class can set it, and none of its code does, so it stays null.
     */
    var dugoutHtml: String? = null
        private set

    fun isBannerAllowed() = true

    /**
     * advertisingId is never invoked, so no id lookup happens.
     */
    fun loadDugout(appName: String, appId: String, advertisingId: () -> String) = Unit

    fun dispose() = Unit
}

/** Puts the ad rows into a list; no ad network is served, so no row is added. */
object AdPlacer {
    fun insertAds(items: MutableList<Any>, place: String, offset: Int, contentUrl: String) = Unit
}

/** Puts the native ads into a list; no ad network is served, so no row is added. */
object ContentAds {
    fun addNativeAds(items: MutableList<Any>, contentUrl: String) = Unit
}
