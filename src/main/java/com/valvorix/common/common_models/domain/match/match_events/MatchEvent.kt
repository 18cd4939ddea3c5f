/*
 * Sealed root of the timeline entries, so a when over them can be exhaustive.
 */
package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * One entry of a match timeline; id identifies the entry and is its screen item id.
 */
sealed class MatchEvent(id: String) : ScreenItem(id) {
    /**
     * Subclasses override id and also pass it up, keeping it equal to the ScreenItem id.
     */
    abstract val id: String
}
