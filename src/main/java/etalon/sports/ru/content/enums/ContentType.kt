/*
 * The two kinds of feed content that the feed's tabs switch between.
 */
package etalon.sports.ru.content.enums

enum class ContentType { NEWS, BLOGS }
