package callback

/**
 * What a screen does for each kind of failed load (see `doWithCache`).
 */
interface ErrorCallback {
    /** The server answered with an error. */
    fun onLoadData()

    fun onUnexpectedError()

    /** The server could not be reached: only saved data can be shown. */
    fun onCache()
}
