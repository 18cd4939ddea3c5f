/*
 * Holds a parsed author: an optional user with an id, a name and an optional avatar whose url is
 * untyped.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class AuthorFullInfoFragment(
    val user: User?
) : Fragment.Data {
    data class User(
        val id: String,
        val name: String,
        val avatar: Avatar?
    )

    data class Avatar(
        val url: Any
    )
}
