/*
 * Checks that choosing a language on SelectLanguageViewModel does four things: saves it in
 * SettingsLocalSourceImpl, applies it through LanguageHelper, marks it selected in state and
 * navigates back once. Real settings and languages providers run on the Robolectric application
 * context. The test first waits for the language list to load. It then polls the navigator's
 * recorded calls before checking the other effects of the click.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language

import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.feature.feature_profile.RecordingNavigator
import com.valvorix.feature.feature_profile.await
import com.valvorix.feature.feature_profile.domain.interactor.settings.LanguagesProviderImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SelectLanguageViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * LanguageHelper is reached as a shared object, so a language set here would carry into later
     * tests. tearDown sets it back to the default locale's language before restoring Main.
     */
    @After
    fun tearDown() {
        LanguageHelper.setLanguage(Locale.getDefault().language)
        Dispatchers.resetMain()
    }

    @Test
    fun `the chosen language is kept in the settings, applied and the screen closes`() {
        val context = RuntimeEnvironment.getApplication()
        val navigator = RecordingNavigator()
        val viewModel = SelectLanguageViewModel(SettingsInteractorImpl(SettingsLocalSourceImpl(context)), LanguagesProviderImpl(context), navigator.navigator)
        val languages = viewModel.container.stateFlow.await { it.languages.isNotEmpty() }.languages
        assertEquals("Deutsch", languages.single { it.code == "de" }.name)

        viewModel.onLanguageClick("de")
        // Polls every 10 ms until goBack or another navigator call is recorded, and fails after 5
        // seconds.
        runBlocking { withTimeout(5_000) { while (navigator.calls.isEmpty()) delay(10) } }

        // A new SettingsLocalSourceImpl reads the value back, showing it was stored and not held
        // only by the interactor's instance.
        assertEquals("de", SettingsLocalSourceImpl(context).getLanguage())
        assertEquals("de", LanguageHelper.getLocale().language)
        // Exactly one entry may be selected after the click, and it has to be de.
        assertEquals(listOf("de"), viewModel.container.stateFlow.value.languages.filter { it.isSelected }.map { it.code })
        assertEquals(listOf("goBack"), navigator.calls)
    }
}
