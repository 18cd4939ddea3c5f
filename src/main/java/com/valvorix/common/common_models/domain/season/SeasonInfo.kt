/*
 * The id and name of a season, the same fields as Season.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonInfo(
    val id: String,
    val name: String,
)
