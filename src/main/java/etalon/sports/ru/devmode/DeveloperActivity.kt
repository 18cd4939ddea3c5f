/*
 * Hosts the developer tools in one activity. onCreate puts the main developer fragment into
 * container m, and the DeveloperView callbacks swap that container for the settings or analytics
 * screen. Both swaps go on the back stack, so Back returns to the main fragment.
 */
package etalon.sports.ru.devmode

import android.os.Bundle

import le.DeveloperMainFragment
import le.DeveloperView

import me.AnalyticsFragment

import oe.SettingsScreens

import etalon.sports.ru.base.ui.BaseActivity

import org.koin.core.module.Module

internal class DeveloperActivity : BaseActivity(), DeveloperView {
    override fun getLayoutId(): Int = R.layout.activity_developer
    override fun getModules(): List<Module> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInitialFragment()
    }

    private fun showInitialFragment() {
        // No addToBackStack here, so Back from this first screen leaves the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.m, DeveloperMainFragment.newInstance())
            .commit()
    }

    override fun openSettingsScreen() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.m, SettingsScreens.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun openAnalyticsScreen() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.m, AnalyticsFragment.newInstance())
            .addToBackStack("AnalyticsFragment.newInstance()")
            .commit()
    }
}
