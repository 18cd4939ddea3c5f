/*
 * A no-argument function that asks the news activity to reload the news on each call.
 */
package etalon.sports.ru.news.post

internal class RefreshAction(
    private val activity: NewsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.refreshNews()
    }
}
