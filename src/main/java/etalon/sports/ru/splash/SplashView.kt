/*
 * What the splash screen must do: move on, or start a given Intent.
 */
package etalon.sports.ru.splash

import android.content.Intent

interface SplashView {
    fun openNextScreen()

    fun launchIntent(intent: Intent)
}
