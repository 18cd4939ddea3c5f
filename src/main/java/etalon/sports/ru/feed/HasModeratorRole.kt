/*
 * Reports whether the fragment's current user holds the news moderator role by comparing role ids;
 * a missing user or role list yields false.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.user.model.UserRoleType

class HasModeratorRole(private val fragment: FeedFragment) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return fragment.user?.roleList?.any { it.id == UserRoleType.MODERATOR_NEWS.value } ?: false
    }
}
