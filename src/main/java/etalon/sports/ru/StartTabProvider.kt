/*
 * Supplies the name of the feed's first tab; null is allowed.
 */
package etalon.sports.ru

/** The tab that the feed opens on: "news" or "blogs". */
interface StartTabProvider {
    fun startTab(): String?
}
