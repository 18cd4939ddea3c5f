/*
 * Shows one user's screen: it reads a user id from the launching intent, asks the injected
 * presenter to load that user, and the presenter answers through the UserView callbacks,
 * showProfile or showEmptyState. Each callback swaps the matching fragment into R.id.container.
 * The features list gives BaseActivity the Koin modules that this screen's presenter and its
 * dependencies come from.
 */
package etalon.sports.ru.user.ui.presentation.screen

import android.os.Bundle
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.user.ui.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import presentation.EmptyStateFragment
import profile.ProfileFragment
import userdi.userDataModule
import userdi.userDomainModule
import userdi.userNetworkModule
import userdi.userPresentationModule
import userscreen.UserPresenter
import userscreen.UserView

class UserActivity : BaseActivity(), UserView {
    // Falls back to the last path segment of a deep link.
    private val userId: String by lazy {
        intent.getStringExtra(EXTRA_ID) ?:
        intent.data?.pathSegments?.lastOrNull() ?: ""
    }

    /**
     * parametersOf(this) passes this activity to the presenter as its UserView, so the presenter's
     * results come back through showProfile and showEmptyState.
     */
    private val presenter: UserPresenter by inject { parametersOf(this) }

    override val layoutResId: Int
        get() = R.layout.activity_user

    override val features: List<Module>
        get() = listOf(userPresentationModule, userDataModule, userDomainModule, userNetworkModule)

    override fun showEmptyState() {
        showFragment(EmptyStateFragment.newInstance(true))
    }

    override fun showProfile() {
        showFragment(ProfileFragment.newInstance(userId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.loadUser(userId)
    }

    /**
     * replace leaves only one fragment in the container, and since nothing is added to the back
     * stack, Back does not return to the earlier fragment.
     */
    private fun showFragment(fragment: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    companion object {
        private const val EXTRA_ID = "user_id"
    }
}
