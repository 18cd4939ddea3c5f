/*
 * A no-argument function that calls the news activity's onExitFullScreen each time it is invoked.
 */
package etalon.sports.ru.news.post

internal class ExitFullScreenReference(
    private val activity: NewsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onExitFullScreen()
    }
}
