/*
 * One method that returns the content language as a string, on demand.
 */
package etalon.sports.ru

/** The language of the content that the screen shows. */
interface LanguageProvider {
    fun language(): String
}
