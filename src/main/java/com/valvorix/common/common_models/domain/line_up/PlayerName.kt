/*
 * Holds the parts of a player's name, each defaulting to empty.
 */
package com.valvorix.common.common_models.domain.line_up

/**
 * A player's name parts; a part that is not known is empty.
 */
data class PlayerName(
    val firstName: String = "",
    val lastName: String = "",
    val shortName: String = "",
) {
    /**
     * One known part is enough to make the name non-empty.
     */
    fun isEmpty(): Boolean = firstName.isEmpty() && lastName.isEmpty() && shortName.isEmpty()
}
