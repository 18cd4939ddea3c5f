/*
 * Each PlayerRankingStat names one of these as its attribute.
 */
package com.valvorix.common.common_models.domain.statistics

/**
 * Player statistics that rankings can be built on.
 */
enum class PlayerStatAttribute {
    GOALS,
    ASSISTS,
    MATCHES_PLAYED,
    MINUTES_PLAYED,
    YELLOW_CARDS,
    RED_CARDS
}
