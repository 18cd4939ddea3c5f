package com.valvorix.common.common_models.domain.user

/**
 * A user's public profile. createdAt is the day the user registered, as "yyyy-MM-dd".
 */
data class UserProfile(
    val id: String,
    val name: String,
    val avatar: String?,
    val bio: String?,
    val country: String?,
    val createdAt: String,
)
