/*
 * An Exception subclass that adds nothing beyond the message passed in.
 */
package etalon.sports.ru.error

class AppUnknownError(message: String) : Exception(message)
