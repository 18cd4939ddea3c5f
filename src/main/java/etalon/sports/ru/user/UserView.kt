package etalon.sports.ru.user

import etalon.sports.ru.user.domain.model.UserAuthorizedModel

interface UserView {
    fun onUserLoaded(user: UserAuthorizedModel?)
}
