/*
 * Analytics events of the matches tab: an ad being shown or clicked, keyed by ad unit, and the
 * opening of the tag's calendar screen.
 */
package com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory

internal interface TagMatchesAnalytics {
    fun trackProgrammaticAdClick(adUnitId: String)

    fun trackProgrammaticAdShown(adUnitId: String)

    fun trackTagCalendarScreen(tagId: String, tagCategory: TagCategory)
}
