/*
 * Single Activity that builds the CommonMain component in onCreate, injects itself and keeps the
 * component for the main fragments to inject from in onAttach. It hands the start intent, and each
 * later one, to NavigationDispatcher. Back presses go to the top screen or the router. The
 * Cicerone navigator is bound only between onResumeFragments and onPause, so router commands
 * issued in between are held until it is bound again.
 */
package com.valvorix.common.common_main.presentation.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.di.common_main_module.CommonMainInjector
import com.valvorix.common.common_main.navigation.AnimatedFragmentNavigator
import com.valvorix.common.common_main.navigation.NavigationDispatcher
import com.valvorix.common.common_main.presentation.feedback.Feedback
import com.valvorix.common.common_main.presentation.screen.view_model.MainViewModel
import com.valvorix.common.common_main.presentation.update.UpdateManager
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.core.core_ads.presentation.control.AdsConfig
import com.valvorix.core.core_ads.presentation.control.AdsControl
import com.valvorix.core.core_ads.presentation.control.AdsHandler
import dagger.Lazy

/**
 * The app's single Activity: it hosts the Cicerone navigation of all screens and opens the start
 * screen, or the screen of the link it was started with.
 */
class MainActivity : AppCompatActivity() {

    lateinit var router: Router

    lateinit var mainViewModel: Lazy<MainViewModel>

    lateinit var adsConfig: AdsConfig

    lateinit var adsHandler: AdsHandler

    lateinit var languageHelper: LanguageHelper

    lateinit var screen: Lazy<Screen>

    internal lateinit var navigationDispatcher: Lazy<NavigationDispatcher>

    lateinit var feedback: Lazy<Feedback>

    lateinit var adsControl: AdsControl

    lateinit var darkModeDetector: DarkModeDetector

    lateinit var updateManager: UpdateManager

    lateinit var appTypeHolder: AppTypeHolder

    /** Injects the main fragments too. */
    lateinit var component: CommonMainInjector

    private lateinit var navigatorHolder: NavigatorHolder

    /**
     * Built on first use in onResumeFragments, after setContentView has put main_container in
     * place.
     */
    private val navigator by lazy { object : AnimatedFragmentNavigator(this, R.id.main_container) {} }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Component and injection come before super.onCreate, because fragments restored there
        // read component in their onAttach.
        val dependencies = findFeatureDependencies(CommonMainDependencies::class.java)
        component = CommonMainComponent.builder().commonMainDependencies(dependencies).build()
        component.inject(this)
        navigatorHolder = dependencies.getNavigatorHolder()
        // Set before super.onCreate so AppCompat creates this Activity in the detected mode.
        AppCompatDelegate.setDefaultNightMode(
            if (darkModeDetector.isDarkMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The screen on top handles the press first, when it is one that can.
        onBackPressedDispatcher.addCallback(this) {
            val screen = supportFragmentManager.findFragmentById(R.id.main_container)
            // No fragment, one that is not a BackPressHandler, or one returning false all lead to
            // router.exit().
            if ((screen as? BackPressHandler)?.onBackPressed() != true) router.exit()
        }
        // Only on a fresh start; after recreation the restored fragments already show where the
        // intent led.
        if (savedInstanceState == null) navigationDispatcher.get().dispatch(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent that arrives while the Activity lives is dispatched every time.
        navigationDispatcher.get().dispatch(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Bound once fragments have resumed; Cicerone then applies any commands it held while
        // unbound.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Unbound before super.onPause, so no navigation is applied while the Activity is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
