/*
 * Sets up the process when the app starts: the Dagger graph injects its fields, the saved language
 * is applied, Koin starts for the older screens, crash handling is installed and the lifecycle
 * observer is added. It also gives WorkManager its configuration and exposes the dependency map to
 * AppComponentProvider callers.
 */
package org.talnotix.mu

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.language.LanguageHelper
import dagger.Lazy
import etalon.sports.ru.AppLifecycle
import etalon.sports.ru.base.module.baseModule
import etalon.sports.ru.base.ui.otherView.CrashActivity
import etalon.sports.ru.worker.local.worker.LocalNotificationWorkerFactory
import javax.inject.Provider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.talnotix.mu.di.DaggerAppComponent

open class App : Application(), AppComponentProvider, Configuration.Provider {
    /**
     * Keyed by class and set only by the injection in onCreate; reading it earlier throws.
     */
    override lateinit var dependencies: Map<Class<*>, @JvmSuppressWildcards Provider<*>>

    /**
     * A dagger Lazy, so AppServices is built on its first get, here in onCreate, and the same
     * instance is kept after that.
     */
    lateinit var appServices: Lazy<AppServices>

    /**
     * Builds a new configuration on each read, always with the local notification worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(LocalNotificationWorkerFactory()).build()

    override fun onCreate() {
        super.onCreate()
        // Must run first: appServices and dependencies are lateinit and are set only by this
        // injection.
        DaggerAppComponent.builder().setContext(this).build().inject(this)
        // The content language that the user chose applies from the start.
        LanguageHelper.setLanguage(appServices.get().settings.getLanguage())
        // The older screens find their objects in Koin, whose context is the process's: an App made
        // again in the same process (as each test makes one) starts it anew.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(baseModule)
        }
        // A crash opens the older screens' crash popup.
        CaocConfig.Builder.create().errorActivity(CrashActivity::class.java).apply()
        // Installed after the config above, which names the activity it opens on a crash.
        CustomActivityOnCrash.install(this)
        // Added last, once Koin and the crash handler are in place.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle())
    }
}
