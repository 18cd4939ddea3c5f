/*
 * One named player statistic whose value is held as text.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchSquadPlayerStatItemModel(
    val name: String,
    val value: String
)
