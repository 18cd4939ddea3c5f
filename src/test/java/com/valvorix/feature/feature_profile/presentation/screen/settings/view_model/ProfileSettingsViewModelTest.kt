/*
 * Builds ProfileSettingsViewModel through its factory and runs a full account deletion. Settings,
 * user data, profiles and account deletion are real; subscriptions and analytics get fixed
 * answers. The user id u3 is written before the view model exists, and the test waits for that id
 * in state. It then clicks delete, confirms, and waits until the id is gone and deletion has
 * finished. It checks that no delete error was set, the local user id is now empty and the server
 * no longer returns u3's profile.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl
import com.valvorix.common.common_utils.result_api.isFailure
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import com.valvorix.feature.feature_profile.RecordingNavigator
import com.valvorix.feature.feature_profile.await
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.LanguagesProviderImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.AuthorizedStatusInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.DeleteAccountInteractorImpl
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsStateReducer
import com.valvorix.feature.feature_profile.profileInteractor
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `deleting the account removes the user on the server and signs out`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The id is saved before the view model is built. The same user source goes to several
        // providers, so they all see the stored id and its removal.
        val user = UserDataLocalSourceImpl(context).apply { saveUserId("u3") }
        val settings = SettingsLocalSourceImpl(context)
        val profiles = server.profileInteractor()
        val navigator = RecordingNavigator()
        val currentUser = GetCurrentUserIdInteractorImpl(user)
        // Analytics events are dropped here; nothing in this test checks them.
        val tracker = object : AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) = Unit
        }
        // Provider arguments are positional, so they must follow the factory constructor's
        // parameter order. Providers such as user and settings return the same object on every
        // get, so all pieces share that state.
        val viewModel = ProfileSettingsViewModelFactory(
            Provider { SettingsInteractorImpl(settings) },
            Provider { AnalyticsInteractorImpl(tracker) },
            Provider { navigator.navigator },
            Provider { ProfileSettingsStateReducer() },
            Provider { user },
            Provider { settings },
            Provider { AuthorizedStatusInteractorImpl(user) },
            Provider { DeleteAccountInteractorImpl(currentUser, profiles, user) },
            Provider { AuthInteractorImpl() },
            Provider { object : HasActiveSubscriptionInteractor { override suspend fun execute() = success(false) } },
            Provider { object : GetSubscriptionSettingsVariantInteractor { override suspend fun execute() = null } },
            Provider { currentUser },
            Provider { LanguagesProviderImpl(context) },
        ).create(ProfileSettingsViewModel::class.java)

        // The test calls load() itself and waits until u3 is in state, so the deletion acts on a
        // known user.
        viewModel.load()
        viewModel.container.stateFlow.await { it.userId == "u3" }
        // Deletion takes two calls, the click and then the confirm; the test only waits for the
        // result after the confirm.
        viewModel.onDeleteAccountClick()
        viewModel.onDeleteAccountConfirm()
        val state = viewModel.container.stateFlow.await { it.userId == null && !it.isDeleting }

        assertEquals(null, state.deleteError)
        assertEquals("", user.getUserId())
        // Fetching the deleted profile from the server must now fail.
        assertTrue(profiles.getProfile("u3").isFailure())
    }
}
