/*
 * CustomAd's type picks its form; its campaign and link may be null.
 */
package ul

enum class CustomAdType { CLICKABLE_IMAGE, PINNED_COMMENT }

/** A betting partner's ad: a clickable image or a pinned comment. */
data class CustomAd(val type: CustomAdType, val campaign: String?, val link: String?)
