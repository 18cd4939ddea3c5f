/*
 * Builds a display name by trying the statistics name first and then the tag name.
 */
package com.valvorix.common.common_ui.presentation.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName

/**
 * Picks the name shown for a person from the statistics name and the tag name.
 */
class PersonNameUIMapper {

    /**
     * First and last name of [name], else its short name, then the same from [nameFull], else "".
     */
    fun formatName(name: PlayerName, nameFull: PlayerName): String =
        name.fullOrShort() ?: nameFull.fullOrShort() ?: ""

    /**
     * Order: both names, then the last name, the short name and the first name; e.g. an empty
     * first and last name with short name "A." gives "A.".
     */
    private fun PlayerName.fullOrShort(): String? = when {
        firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName $lastName"
        lastName.isNotEmpty() -> lastName
        shortName.isNotEmpty() -> shortName
        firstName.isNotEmpty() -> firstName
        else -> null
    }
}
