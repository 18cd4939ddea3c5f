/*
 * Filters for one tag by id. The optional kind, tab, season and tournament are left out of the
 * request while Absent.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class TagFilterInput(
    val id: String,
    val tagType: Optional<TagTypeFilter?> = Optional.Absent,
    val tab: Optional<TagTabFilter?> = Optional.Absent,
    val season: Optional<String?> = Optional.Absent,
    val tournament: Optional<String?> = Optional.Absent,
)
