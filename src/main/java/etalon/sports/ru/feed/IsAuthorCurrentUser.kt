/*
 * True when the id equals the current user's id; with no user it is false.
 */
package etalon.sports.ru.feed

class IsAuthorCurrentUser(private val fragment: FeedFragment) : (String) -> Boolean {
    override fun invoke(p: String) = p == fragment.user?.id
}
