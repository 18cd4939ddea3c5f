package etalon.sports.ru.user

class UserPresenter(private val view: UserView) {

    /** No id names the signed-in user, whose own page is shown; any other id, that user's profile. */
    fun onCreate(userId: String) = if (userId.isEmpty()) view.showAuthorizedFragment() else view.showUserProfile()
}
