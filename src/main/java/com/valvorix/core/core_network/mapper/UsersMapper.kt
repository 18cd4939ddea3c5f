/*
 * Copies a UserProfileFragment into a UserProfile, passing the fields positionally, so they must
 * follow UserProfile's constructor order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.user.UserProfile
import com.valvorix.core.core_network.fragment.UserProfileFragment

class UsersMapper {
    fun map(user: UserProfileFragment): UserProfile =
        UserProfile(user.id, user.name, user.avatar, user.bio, user.country, user.createdAt)
}
