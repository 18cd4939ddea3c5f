/*
 * Models a player with a required id and display name value, optional name parts, and an optional
 * tag carrying a type name, an id and an optional person info fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A player as the statistics feed gives him; tag links him to his person page.
 */
data class StatPlayerFragment(
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: DisplayName,
    val tag: Tag?,
) : Fragment.Data {
    data class DisplayName(
        val value: String,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val fragment: TagPersonInfoFragment?,
    )
}
