/*
 * Each TeamRankingStat names one of these as its attribute.
 */
package com.valvorix.common.common_models.domain.statistics

/**
 * Team statistics that rankings can be built on.
 */
enum class TeamStatAttribute {
    GOALS,
    GOALS_CONCEDED,
    POSSESSION,
    SHOTS,
    YELLOW_CARDS,
    RED_CARDS
}
