/*
 * A plain exception that carries only its message.
 */
package etalon.sports.ru.api.error

class StringException(message: String) : Exception(message)
