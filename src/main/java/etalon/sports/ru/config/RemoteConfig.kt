/*
 * Gives the feed fixed answers: every check returns false and each text getter returns an empty
 * string.
 */
package etalon.sports.ru.config

/** The feed's remote flags; the app's remote config has none of them, so they stay off. */
object RemoteConfig {
    enum class PromoSize { BIG }

    fun isBettingEnabled(): Boolean = false

    fun isPromoEnabled(size: PromoSize): Boolean = false

    fun getPromoBannerText(): String = ""

    fun getNewsBannerFrequency(): String = ""

    fun getNativeAndBannerAdUnit(): String = ""
}
