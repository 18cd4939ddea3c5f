/*
 * Runs TagsMainViewModel against the StubServer through the real teams and tournaments network
 * sources and TagsMainInteractorImpl. It checks what a tag id loads as: a team, a tournament, or
 * an error with no tabs. The navigator and user data source come from JDK dynamic proxies, so no
 * hand-written fakes are needed. Every test reads the first state that is no longer loading,
 * within ten seconds. The first test also collects the first side effect, started before that wait
 * so its collector is already running. Main is swapped for Unconfined for each test so work posted
 * to Main runs at once.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.TeamsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractorImpl
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TagsMainViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(tagId: String, anchor: String?): TagsMainViewModel {
        // The teams source is built from MapperModule's providers over the server's Apollo client,
        // as the app's mappers would be.
        val teams = MapperModule().run {
            TeamsNetworkSourceImpl(
                server.apolloClient(),
                provideTeamInfoMapper(),
                provideSeasonMapper(),
                provideTeamStandingsMapper(provideCommonMapper()),
                provideStatisticsMapper(),
            )
        }
        return TagsMainViewModel(
            tagId = tagId,
            startTab = null,
            tagTournamentTour = null,
            elementAnchorId = anchor,
            tabMatchesTimeMode = null,
            tagsMainInteractor = TagsMainInteractorImpl(teams, TournamentsNetworkSourceImpl(server.apolloClient()), ResultHandler()),
            appNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> Unit } as AppNavigator,
            eventMediator = EventMediator(),
            userDataLocalSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataLocalSource::class.java)) { _, _, _ -> "" } as UserDataLocalSource,
            tabUiMapper = TabUiMapper(FakeResourceManager()),
        )
    }

    @Test
    fun `a team's tag loads its name and team tabs, and switches to the tab its anchor names`() = runBlocking {
        val viewModel = viewModel(tagId = "101", anchor = "squad")
        // UNDISPATCHED runs the collector up to its first suspension immediately, so it is already
        // waiting on sideEffectFlow before the state wait below begins.
        val sideEffect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.container.sideEffectFlow.first() }

        val state = withTimeout(10_000) { viewModel.container.stateFlow.first { !it.isLoading } }
        // Team 101 loads in the team category with its name, and CALENDAR first among its tabs;
        // the squad anchor then yields ScrollToSquadTab as the first side effect.
        assertEquals(TagCategory.FOOTBALL_TEAM, state.tagCategory)
        assertEquals("Harbor City FC", state.tagObjectName)
        assertEquals(TagsTab.CALENDAR, state.tabs.first())
        assertEquals(TagsMainSideEffect.ScrollToSquadTab, withTimeout(10_000) { sideEffect.await() })
    }

    @Test
    fun `a tournament's tag loads as the tournament`() = runBlocking {
        // tag-t1 resolves to the tournament category and the tournament's name.
        val state = withTimeout(10_000) { viewModel(tagId = "tag-t1", anchor = null).container.stateFlow.first { !it.isLoading } }

        assertEquals(TagCategory.FOOTBALL_TOURNAMENT, state.tagCategory)
        assertEquals("Northern League", state.tagObjectName)
    }

    @Test
    fun `a tag the server does not know shows the error`() = runBlocking {
        // An unknown tag settles with hasError set and an empty tab list.
        val state = withTimeout(10_000) { viewModel(tagId = "nobody", anchor = null).container.stateFlow.first { !it.isLoading } }

        assertTrue(state.hasError)
        assertEquals(emptyList<TagsTab>(), state.tabs)
    }
}
