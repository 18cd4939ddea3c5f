/*
 * Base class for server errors that hold a callback to open the authentication view.
 */
package etalon.sports.ru.api.error

sealed class ActionException(private val startAuthView: () -> Unit) : ServerErrorException()
