/*
 * Gives feed rows of different kinds an id by which lists look them up and remove them.
 */
package etalon.sports.ru.content

/** A news article or a post in a list, with its publication time in seconds. */
interface ContentItem {
    val id: String
    val time: Long
}
