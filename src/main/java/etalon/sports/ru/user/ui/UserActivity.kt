/*
 * Hosts the user screen. On creation it hands the user id to an injected presenter, and the
 * presenter calls back through UserView to place either a profile fragment or an authorization
 * fragment in the single container. The Koin modules listed in getModules supply that presenter.
 */
package etalon.sports.ru.user.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.user.UserPresenter
import etalon.sports.ru.user.UserView
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.ui.authorized.Auth
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserActivity : BaseActivity(), UserView {

    /**
     * Koin builds the presenter with this activity as its view, which lets the presenter call
     * showUserProfile or showAuthorizedFragment.
     */
    private val presenter: UserPresenter by inject { parametersOf(this) }

    // Falls back to the last path segment when opened from a link.
    private val userId: String by lazy {
        intent.getStringExtra(ARG_USER_ID)
                ?: intent.data?.pathSegments?.lastOrNull().orEmpty()
    }

    override fun getLayoutId(): Int = R.layout.activity_user

    override fun getModules() = listOf(
            userModule,
            userDataModule,
            userDomainModule
    )

    override fun showUserProfile() {
        showFragment(User.newInstance(userId))
    }

    override fun showAuthorizedFragment() {
        showFragment(Auth.newInstance(hasHeader = true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(userId)
    }

    /**
     * Replace removes whatever fragment is already in the container, so each call leaves only the
     * newly shown fragment there.
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    companion object {
        internal const val ARG_USER_ID = "user_id"
    }
}
