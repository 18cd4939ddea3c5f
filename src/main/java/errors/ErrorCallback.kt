/*
 * Each method answers one of the error dialog's three choices.
 */
package errors

/** What a screen does with a load error (see `showErrorDialog`). */
interface ErrorCallback {
    fun onOk()
    fun onRetry()
    fun onCancel()
}
