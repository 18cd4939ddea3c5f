/*
 * Declared back to front, so ordinal order runs goalkeeper to forward.
 */
package com.valvorix.common.common_models.domain.match

/**
 * A player's line on the pitch.
 */
enum class PlayersPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD
}
