/*
 * Declares the three linkable tabs as enum constants, in this order.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen

/**
 * The tabs of the club app's team screen that a link can open.
 */
enum class ClubAppTeamTabType {
    STATISTICS,
    LINE_UP,
    TRANSFERS
}
