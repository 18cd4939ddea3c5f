/*
 * Unauthenticated error that passes its authentication-view callback up to ActionException.
 */
package etalon.sports.ru.api.error

data class UnauthenticatedErrorException(private val startAuthView: () -> Unit) :
        ActionException(startAuthView)
