/*
 * Builds a SplashViewModel on each request for the given view. The Android application must be an
 * App, whose services supply the config source; preferences come from Koin.
 */
package etalon.sports.ru.splash.module

import etalon.sports.ru.splash.SplashView
import etalon.sports.ru.splash.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.talnotix.mu.App

fun splashModule() = module {
    factory { (view: SplashView) ->
        SplashViewModel(view, (androidApplication() as App).appServices.get().configRepository, get())
    }
}
