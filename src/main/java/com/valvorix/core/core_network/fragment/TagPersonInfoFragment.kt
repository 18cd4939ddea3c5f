/*
 * Holds a person tag from a GraphQL response: a required id and three optional localised name
 * objects.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A person tag. Each name is a localised value whose scalar type is not fixed, so readers
 * cast it.
 */
data class TagPersonInfoFragment(
    val id: String,
    val name: Name?,
    val firstName: Name?,
    val lastName: Name?,
) : Fragment.Data {
    data class Name(
        val value: Any?,
    )
}
