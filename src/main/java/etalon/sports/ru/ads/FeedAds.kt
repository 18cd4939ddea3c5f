/*
 * Feed ad types, plus the rules for banner placement and spacing.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.ads.banner.BannerItem

interface AdItem

class NativeAdItem : AdItem

/** The feed's ads: the stand-in shows none. */
object AdsManager {
    fun isEnabled(): Boolean = false

    fun isPremium(): Boolean = false

    /** Puts a banner after the first content of the page. */
    fun insertBanners(items: MutableList<Any>, place: String, firstContentIndex: Int) {
        // Nothing is added when ads are off or the index is negative; an index of 2 puts the
        // banner at 3.
        if (isEnabled() && firstContentIndex >= 0) items.add(firstContentIndex + 1, BannerItem(place))
    }
}

/** How many posts go between two ads, by the remote config's name of it. */
class BannerFrequency private constructor(private val step: Int) {
    fun interval(contentIndex: Int): Int = step

    companion object {
        /**
         * Only the exact name veryfewbannersandroid gives 10; any other name gives 5.
         */
        fun from(name: String): BannerFrequency = BannerFrequency(if (name == "veryfewbannersandroid") 10 else 5)
    }
}
