package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A user's public profile; createdAt is the registration day as "yyyy-MM-dd".
 */
data class UserProfileFragment(
    val id: String,
    val name: String,
    val avatar: String?,
    val bio: String?,
    val country: String?,
    val createdAt: String,
) : Fragment.Data
