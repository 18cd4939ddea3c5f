/*
 * Starts the profile screen for the given user id through the dialog host's intent.
 */
package etalon.sports.ru.feed

class UserIdHandler(private val fragment: FeedFragment) : (String) -> Unit {
    override fun invoke(p: String) {
        fragment.apply {
            startActivity(dialogHost.profileIntent(p))
        }
    }
}
