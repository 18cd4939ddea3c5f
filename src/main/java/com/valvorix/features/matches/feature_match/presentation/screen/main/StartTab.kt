/*
 * Names the four tabs a match screen can start on.
 */
package com.valvorix.features.matches.feature_match.presentation.screen.main

enum class StartTab {
    STATISTICS,
    TABLE,
    SQUAD,
    TEXT_BROADCAST
}
