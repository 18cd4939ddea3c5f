/*
 * Reads player positions from server text in two ways. One way matches the full enum name,
 * ignoring case and surrounding spaces. The other way uses only the first letter of a short code.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * For example, mapPositionOfPlayer(" df ") trims to "df", takes 'd', uppercases it to 'D' and
 * gives DEFENDER. A null or blank code has no first letter, so it gives null, and
 * mapPosition(null) compares against null and finds nothing.
 */
class PlayersMapper(
    private val commonMapper: CommonMapper,
) {
    /**
     * A position given by name ("goalkeeper", "Defender" ...); anything else gives null.
     */
    fun mapPosition(position: String?): PlayersPosition? =
        PlayersPosition.entries.find { it.name.equals(position?.trim(), ignoreCase = true) }

    /**
     * A position given by its code; the first letter decides (G, D, M, F), so "GK", "DF", "MF" and
     * "FW" all map. An empty or unknown code gives null.
     */
    fun mapPositionOfPlayer(positionCode: String?): PlayersPosition? =
        when (positionCode?.trim()?.firstOrNull()?.uppercaseChar()) {
            'G' -> PlayersPosition.GOALKEEPER
            'D' -> PlayersPosition.DEFENDER
            'M' -> PlayersPosition.MIDFIELDER
            'F' -> PlayersPosition.FORWARD
            else -> null
        }
}
