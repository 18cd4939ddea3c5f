package callback

/** What a screen does for each kind of load error (see `handleError`). */
interface ErrorCallback {
    fun onConnectionError()
    fun onServerError()
    fun onOtherError()
}
