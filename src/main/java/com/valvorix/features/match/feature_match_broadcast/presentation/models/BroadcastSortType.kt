/*
 * The declared order puts NEW before OLD, which fixes their ordinal() and values() order.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.models

/**
 * The order of the broadcast messages: newest or oldest first.
 */
enum class BroadcastSortType {
    NEW,
    OLD,
}
