/*
 * Request for a team's seasons, identified by the team id alone.
 */
package com.valvorix.core.core_network.models

data class SeasonsRequest(
    val teamId: String,
)
