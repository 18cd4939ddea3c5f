/*
 * Reads and changes the content language through SettingsLocalSource.
 */
package com.valvorix.feature.feature_profile.domain.interactor.settings

import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * The app's content language: kept in the settings and applied at once to the app's locale.
 */
interface SettingsInteractor {
    fun getLanguage(): String

    fun setLanguage(languageCode: String)
}

class SettingsInteractorImpl(private val settings: SettingsLocalSource) : SettingsInteractor {
    /**
     * Returns the stored code, or the language of LanguageHelper's locale when none was saved.
     */
    override fun getLanguage(): String = settings.getLanguage()

    override fun setLanguage(languageCode: String) {
        // The code is persisted first and then applied to the running app through LanguageHelper.
        settings.setLanguage(languageCode)
        LanguageHelper.setLanguage(languageCode)
    }
}
