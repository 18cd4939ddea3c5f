/*
 * Groups a player's stat items under one logo string.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchSquadPlayerStatGroupModel(
    val logo: String,
    val stats: List<MatchSquadPlayerStatItemModel>
)
