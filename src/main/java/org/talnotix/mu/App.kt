package org.talnotix.mu

import android.app.Application
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.language.LanguageHelper
import dagger.Lazy
import javax.inject.Provider
import org.talnotix.mu.di.DaggerAppComponent

class App : Application(), AppComponentProvider {
    override lateinit var dependencies: Map<Class<*>, @JvmSuppressWildcards Provider<*>>

    lateinit var appServices: Lazy<AppServices>

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.builder().setContext(this).build().inject(this)
        // The content language that the user chose applies from the start.
        LanguageHelper.setLanguage(appServices.get().settings.getLanguage())
    }
}
