package etalon.sports.ru.user

interface UserView {
    fun showUserProfile()

    fun showAuthorizedFragment()
}
