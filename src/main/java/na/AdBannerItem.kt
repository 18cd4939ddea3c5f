package na

/** A banner row; no ad network is served, so it shows nothing. */
data class AdBannerItem(val adUnit: String, val screen: String, val targeting: Map<String, String>, val contentUrl: String)
