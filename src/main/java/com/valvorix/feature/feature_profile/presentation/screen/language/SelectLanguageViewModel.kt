/*
 * Builds the list once, in the container's onCreate, from LanguagesProvider's codes. Each code
 * gets a name from languageName and is flagged when it matches SettingsInteractor's current
 * language. A click stores the new code, moves the flag to it and navigates back.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.language.LanguagesProvider
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.languageName
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

data class LanguageItem(val code: String, val name: String, val isSelected: Boolean)

data class SelectLanguageState(val languages: List<LanguageItem> = emptyList())

/**
 * The content languages that the app offers, the current one marked; choosing one sets it and
 * goes back.
 */
class SelectLanguageViewModel(
    private val settingsInteractor: SettingsInteractor,
    private val languagesProvider: LanguagesProvider,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<SelectLanguageState, Nothing> {

    override val container = container<SelectLanguageState, Nothing>(SelectLanguageState(), onCreate = {
        val current = settingsInteractor.getLanguage()
        reduce { SelectLanguageState(languagesProvider.getLanguages().map { LanguageItem(it, languageName(it), it == current) }) }
    })

    fun onLanguageClick(code: String) = intent {
        // The code is stored before this screen is left.
        settingsInteractor.setLanguage(code)
        // Afterwards exactly one row is marked, the one that was clicked.
        reduce { SelectLanguageState(state.languages.map { it.copy(isSelected = it.code == code) }) }
        navigator.goBack()
    }

    fun goBack() = navigator.goBack()
}
