/*
 * Keeps the ban flag in memory only: it is false until setBanned is called, and dispose does
 * nothing.
 */
package kb

interface BanView

/** Whether the signed-in user is banned from commenting, as the user's profile said. */
class BanPresenter(@Suppress("unused") private val view: BanView) {
    private var banned = false

    fun isBanned() = banned

    fun setBanned(isBanned: Boolean) {
        banned = isBanned
    }

    fun dispose() = Unit
}
