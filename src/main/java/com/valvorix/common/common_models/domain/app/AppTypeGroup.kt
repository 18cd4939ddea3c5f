/*
 * The two groups that every AppType entry falls into.
 */
package com.valvorix.common.common_models.domain.app

/**
 * FLAGMAN marks the general sports portals, CLUB the apps of a single club.
 */
enum class AppTypeGroup {
    FLAGMAN,
    CLUB
}
