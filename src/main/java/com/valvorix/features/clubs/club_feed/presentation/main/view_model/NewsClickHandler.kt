/*
 * Opens a news item's link if it has one, otherwise opens that item's comments screen.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

internal suspend fun newsClickHandler(model: ClubFeedMainViewModel, link: String, newsId: String) {
    if (link.isNotEmpty()) {
        model.navigator.openUrl(link)
    } else {
        model.navigator.openNewsComments(newsId, null)
    }
}
