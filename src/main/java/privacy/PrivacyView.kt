/*
 * A presenter uses these two calls to show or hide the rules prompt.
 */
package privacy

/** A screen that asks the user to accept the chat's rules before taking part. */
interface PrivacyView {
    fun showPrivacy()

    fun hidePrivacy()
}
