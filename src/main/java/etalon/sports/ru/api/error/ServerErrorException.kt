/*
 * Sealed root of the server errors: each is an Exception carrying ErrorInfo, with an empty message
 * by default.
 */
package etalon.sports.ru.api.error

import ye.ErrorInfo

sealed class ServerErrorException(message: String = "") : Exception(message), ErrorInfo
