/*
 * Runs OnboardingViewModel end to end with the real reducer, mappers, local user store and auth
 * interactor. The subscription, purchase and push interactors are anonymous objects that return
 * fixed results. Every navigator call and the save-shown step are appended by name to calls, so
 * assertions check both what ran and in what order. The user always has an active subscription, so
 * the offer page never shows up. Coroutines launched UNDISPATCHED subscribe to flows before the
 * actions that emit into them, so no event is missed.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import com.valvorix.core.core_settings.domain.models.PushSettings
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingItem
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    /**
     * This is a shared log of navigator method names and saveShown markers. JUnit 4 creates a new
     * class instance per test, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * The Unconfined main dispatcher starts view-model coroutines right away in the calling
     * thread. resetMain in tearDown restores the normal dispatcher.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** A subscriber, signed in as [userId] or signed out, with all push categories on or some off. */
    private fun viewModel(eventMediator: EventMediator, userId: String = "", allPush: Boolean = false): OnboardingViewModel {
        // The id is saved in the Robolectric application's real local storage, which
        // GetCurrentUserIdInteractorImpl then reads.
        val userDataLocalSource = UserDataLocalSourceImpl(RuntimeEnvironment.getApplication()).apply { saveUserId(userId) }
        val appTypeHolder = AppTypeHolder(AppType.VALVORIX_UA, "app", "Fans")
        // The navigator is a JDK dynamic proxy that records each called method's name. This lets
        // the tests see which navigation happened without a real navigator.
        return OnboardingViewModel(
            navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, _ ->
                calls += method.name
            } as AppNavigator,
            eventMediator = eventMediator,
            stateReducer = OnboardingStateReducer(
                SubscriptionProductsUIMapper(FakeResourceManager(), appTypeHolder, DateFormat2()),
                OnboardingCommonUIMapper(appTypeHolder, FakeResourceManager()),
            ),
            getCurrentUserIdInteractor = GetCurrentUserIdInteractorImpl(userDataLocalSource),
            getSubscriptionProductsInteractor = object : GetSubscriptionProductsInteractor {
                // error() throws IllegalStateException if this is ever called. Because
                // hasUserActiveAnySubscriptionInteractor always returns true, the flows tested
                // here do not reach it.
                override suspend fun execute() = error("A subscriber gets no offer")
            },
            purchaseSubscriptionInteractor = object : PurchaseSubscriptionInteractor {
                override suspend fun execute(offerId: String) = success(Unit)
            },
            hasUserActiveAnySubscriptionInteractor = object : HasActiveSubscriptionInteractor { override suspend fun execute() = success(true) },
            getPushSettingsInteractor = object : GetPushSettingsInteractor {
                // allPush only toggles matchesEnabled and the other three categories are always
                // on. So allPush = false leaves exactly one category off, which keeps the push
                // page.
                override suspend fun execute() = success(PushSettings(newsEnabled = true, matchesEnabled = allPush, commentsEnabled = true, transfersEnabled = true))
            },
            saveOnboardingIsShownInteractor = object : SaveOnboardingIsShownInteractor {
                // It logs saveShown before returning, which lets the tests assert that saving
                // comes before openMainScreen.
                override suspend fun execute() = success(Unit).also { calls += "saveShown" }
            },
            authInteractor = AuthInteractorImpl(),
        )
    }

    @Test
    fun `signed out, the sign-in page comes first, skip moves to the next page, and on the last page saves, opens the main screen and starts the session`() = runBlocking {
        val eventMediator = EventMediator()
        // UNDISPATCHED runs the body up to its first suspension at once. The start_session
        // subscription therefore exists before the view model is built, so its event cannot be
        // missed.
        val sessionStart = async(start = CoroutineStart.UNDISPATCHED) { eventMediator.subscribe("start_session").first() }
        val viewModel = viewModel(eventMediator)
        // The test waits for the first state that has pages, since loading fills them in later.
        // The 5 s limit stops a hang from blocking the run.
        val pages = withTimeout(5_000) { viewModel.container.stateFlow.first { it.pages.isNotEmpty() } }.pages
        // The user is signed out and has one push category off and an active subscription, so the
        // pages are sign-in then push, with no offer.
        assertEquals(listOf(OnboardingItem.Authorization::class, OnboardingItem.PushNotifications::class), pages.map { it::class })

        // The test subscribes to side effects before calling skipPage so that the SelectPage
        // effect is caught.
        val selectPage = async(start = CoroutineStart.UNDISPATCHED) { viewModel.container.sideEffectFlow.first() }
        viewModel.skipPage()
        // From page 0, skip asks the pager to move to index 1 instead of finishing. The empty
        // calls list shows nothing was saved or navigated yet.
        assertEquals(OnboardingSideEffect.SelectPage(1), withTimeout(5_000) { selectPage.await() })
        assertEquals(emptyList<String>(), calls)

        // The view model learns of the page change only through onPageSelected, as the pager would
        // report it. Waiting for index 1 makes the next skip act on the last page.
        viewModel.onPageSelected(1)
        withTimeout(5_000) { viewModel.container.stateFlow.first { it.selectedPageIndex == 1 } }
        // Skipping on the last page finishes onboarding: the shown flag is saved, the main screen
        // opens and start_session is posted.
        viewModel.skipPage()
        withTimeout(5_000) { sessionStart.await() }
        assertEquals(listOf("saveShown", "openMainScreen"), calls)
    }

    @Test
    fun `a signed-in user with all push on and no offer goes to the main screen`() = runBlocking {
        val eventMediator = EventMediator()
        val sessionStart = async(start = CoroutineStart.UNDISPATCHED) { eventMediator.subscribe("start_session").first() }
        // Only the first state is read. With no page to show, the view model finishes on its own,
        // which the session event and calls confirm.
        viewModel(eventMediator, userId = "u1", allPush = true).container.stateFlow.first()
        withTimeout(5_000) { sessionStart.await() }
        assertEquals(listOf("saveShown", "openMainScreen"), calls)
    }
}
