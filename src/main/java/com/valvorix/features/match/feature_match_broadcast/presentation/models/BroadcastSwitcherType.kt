/*
 * The declared order puts ALL before KEY, which fixes their ordinal() and values() order.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.models

/**
 * Which broadcast messages are shown: all of them or only the key moments.
 */
enum class BroadcastSwitcherType {
    ALL,
    KEY,
}
