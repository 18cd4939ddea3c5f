/*
 * Every method has an empty default body, so an implementing screen overrides only the failures it
 * answers and the others are ignored.
 */
package callback

/**
 * What a screen does for each kind of failed load: by `handleError` (connection, server, other) or
 * by `doWithCache` (server error, unexpected error, saved data shown); each screen answers its own.
 */
interface ErrorCallback {
    fun onConnectionError() {}

    fun onServerError() {}

    fun onOtherError() {}

    /** The server answered with an error. */
    fun onLoadData() {}

    fun onUnexpectedError() {}

    /** The server could not be reached: only saved data can be shown. */
    fun onCache() {}
}
