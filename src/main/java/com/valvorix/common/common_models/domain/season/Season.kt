/*
 * The id and display name of a season.
 */
package com.valvorix.common.common_models.domain.season

data class Season(
    val id: String,
    val name: String,
)
