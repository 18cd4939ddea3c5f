/*
 * Callback the feed calls on its host when blogs are chosen.
 */
package etalon.sports.ru

/** The screen that hosts the feed, told when the user goes to the blogs. */
interface FeedHostListener {
    fun onBlogsSelected()
}
