/*
 * Holds constant values only; nothing in the class changes them at run time.
 */
package pd

/** The ad units and texts of the content screens. */
class AdConfig {
    val shareText = ""
    val commentAdPosition = -1
    val largeAdUnit = ""
    val smallAdUnit = ""
    val adScreen = "news"
    val customTargeting = emptyMap<String, String>()
    val contentUrl = ""
}
