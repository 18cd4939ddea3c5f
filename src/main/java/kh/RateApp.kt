/*
 * Decides whether to show the rate dialog, keeping one flag per source in MainPreferences.
 */
package kh

import mh.RateAppSource
import vi.MainPreferences

interface RateAppView {
    fun showRateDialog(source: RateAppSource)
}

/** Offers to rate the app after the user liked an article or commented, until the user rated it. */
class RateAppPresenter(private val view: RateAppView, preferences: MainPreferences) {
    private var ratedNews by preferences.booleanPreference("rate_app_news", false)
    private var ratedComment by preferences.booleanPreference("rate_app_comment", false)

    fun onAction(source: RateAppSource) {
        // Only the NEWS source reads ratedNews and every other source reads ratedComment; once a
        // flag is true, the dialog no longer shows for its sources.
        val rated = if (source == RateAppSource.NEWS) ratedNews else ratedComment
        if (!rated) view.showRateDialog(source)
    }

    fun setNewsRated(rated: Boolean) {
        ratedNews = rated
    }

    fun setCommentRated(rated: Boolean) {
        ratedComment = rated
    }

    fun dispose() = Unit
}
