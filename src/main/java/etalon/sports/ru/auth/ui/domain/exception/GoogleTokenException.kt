/*
 * An Exception with a fixed message, so callers construct it without arguments.
 */
package etalon.sports.ru.auth.ui.domain.exception

class GoogleTokenException: Exception("Google token is null") {
  companion object
}
