package org.talnotix.mu

import android.app.Application
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.language.LanguageHelper
import dagger.Lazy
import etalon.sports.ru.base.module.baseModule
import javax.inject.Provider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.talnotix.mu.di.DaggerAppComponent

class App : Application(), AppComponentProvider {
    override lateinit var dependencies: Map<Class<*>, @JvmSuppressWildcards Provider<*>>

    lateinit var appServices: Lazy<AppServices>

    override fun onCreate() {
        super.onCreate()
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
    }
}
