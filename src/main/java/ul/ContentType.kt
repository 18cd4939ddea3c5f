/*
 * Content kinds, with a single constant for the daily bonus.
 */
package ul

enum class ContentType {
    DAILY_BONUS
}
