/*
 * Holds an auth response: whether the user is new, plus a session with its token and an optional
 * user given as a UserShortDataFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class AuthResult(
    val newUser: Boolean,
    val session: Session,
) : Fragment.Data {

    data class Session(
        val token: String,
        val user: User?,
    )

    data class User(
        val __typename: String,
        val userShortDataFragment: UserShortDataFragment,
    )
}
