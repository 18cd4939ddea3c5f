/*
 * Checks ProfileEditViewModel's validation and saving against profiles read through the
 * StubServer. The first test enters a blank name, then a name one character over NAME_MAX_LENGTH.
 * It waits for the matching NameError each time and confirms the server still holds the original
 * name. The second test changes name and bio with surrounding spaces and waits for isSaved. It
 * then reads the profile back to see both values stored trimmed and isChanged reset.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit

import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.StubServer
import com.valvorix.feature.feature_profile.RecordingNavigator
import com.valvorix.feature.feature_profile.await
import com.valvorix.feature.feature_profile.profileInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own interactor
     * over the one shared server.
     */
    private val profiles = server.profileInteractor()

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `a blank or too long name is refused and not sent`() = runBlocking {
        val viewModel = ProfileEditViewModel("u2", profiles, RecordingNavigator().navigator)
        assertEquals("Rob", viewModel.container.stateFlow.await { !it.isLoading }.name)

        viewModel.onNameChange("   ")
        viewModel.onSaveClick()
        // Waiting for EMPTY before changing the name again makes sure that error is actually
        // observed and not replaced by the next one before the flow is read.
        viewModel.container.stateFlow.await { it.nameError == NameError.EMPTY }
        // NAME_MAX_LENGTH + 1 characters is the shortest name that has to be refused as TOO_LONG.
        viewModel.onNameChange("R".repeat(ProfileEditViewModel.NAME_MAX_LENGTH + 1))
        viewModel.onSaveClick()
        viewModel.container.stateFlow.await { it.nameError == NameError.TOO_LONG }

        // The name is read back from the server, which proves neither refused save reached it.
        assertEquals("Rob", profiles.getProfile("u2").getOrThrow().name)
    }

    @Test
    fun `changed name and bio are saved trimmed on the server`() = runBlocking {
        val viewModel = ProfileEditViewModel("u1", profiles, RecordingNavigator().navigator)
        viewModel.container.stateFlow.await { !it.isLoading }

        viewModel.onNameChange("  Mia K ")
        viewModel.onBioChange(" Season ticket holder ")
        viewModel.onSaveClick()
        val state = viewModel.container.stateFlow.await { it.isSaved }

        // isChanged is false right after saving, which shows the saved values became the new
        // baseline for comparison.
        assertEquals(false, state.isChanged)
        val saved = profiles.getProfile("u1").getOrThrow()
        assertEquals("Mia K" to "Season ticket holder", saved.name to saved.bio)
    }
}
