/*
 * Wraps the activity's onExitFullScreen as a no-argument callback.
 */
package etalon.sports.ru.blogs

private class ExitFullScreenReference(private val r: BlogPostActivity) : () -> Unit {
    override fun invoke() = r.onExitFullScreen()
}
