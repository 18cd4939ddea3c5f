/*
 * Builds TagMatchesViewModel through its real DI component and checks the rows it emits against
 * responses from one StubServer shared by the class. Only the tab-matches network source talks to
 * the server. The other MatchesNetworkSource is a proxy that returns null from every call, so
 * these flows must not depend on it. Dependencies come from a proxy that answers each getter by
 * method name from the provided map, and any getter not in the map yields null. Each test waits on
 * items until the loading rows are gone and a filter panel passes a check, then reads match ids
 * from MatchTeaserUIModel rows.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen

import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_delegates.presentation.adapter.delegates.MatchesLoadingItem
import com.valvorix.common.common_delegates.presentation.adapter.delegates.ProgressItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterPanel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.MatchesNetworkSource
import com.valvorix.core.core_network.source.impl.TabMatchesNetworkSourceImpl
import com.valvorix.features.matches.feature_match_center.MatchCenterTestKit
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponent
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TagMatchesViewModelTest {
    /**
     * As a ClassRule, the server is started before the first test and stopped after the last one.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * The Unconfined main dispatcher starts view-model coroutines right away in the calling
     * thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(category: TagCategory, objectId: String): TagMatchesViewModel<*> {
        // The arguments are, in order: settings from MatchCenterTestKit, the null-returning
        // MatchesNetworkSource, the server-backed TabMatchesNetworkSourceImpl, a ResultHandler and
        // favorites from MatchCenterTestKit.
        val repository = MatchesRepositoryImpl(
            MatchCenterTestKit.Settings(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MatchesNetworkSource::class.java)) { _, _, _ -> null } as MatchesNetworkSource,
            MapperModule().run {
                // The mappers are nested by hand: the common mapper goes into the match-helper
                // mapper, which goes into the teaser mapper.
                TabMatchesNetworkSourceImpl(server.apolloClient(), provideSeasonMapper(), provideTeaserMatchesMapper(provideMatchHelperMapper(provideCommonMapper())))
            },
            ResultHandler(),
            MatchCenterTestKit.Favorites(),
        )
        // Each key must equal a getter name of TagMatchesDependencies, because the proxy looks
        // values up by method.name.
        val provided = mapOf(
            "getResourceManager" to FakeResourceManager(),
            "getMatchesRepository" to repository,
            "getNavigator" to MatchCenterTestKit.navigator,
            "getAnalytics" to MatchCenterTestKit.analytics,
            "getFavoritesInteractor" to ContentSubscriptionManagerImpl(),
        )
        val dependencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TagMatchesDependencies::class.java)) { _, method, _ ->
            provided[method.name]
        } as TagMatchesDependencies
        return TagMatchesComponent(dependencies).viewModel("tag", category, objectId, timeMode = null, tour = null)
    }

    /** The rows once loaded with a filter panel that passes [check]. */
    private suspend fun TagMatchesViewModel<*>.loaded(check: (FilterPanel) -> Boolean = { true }) = withTimeout(10_000) {
        // A row list counts as loaded only when no progress or loading placeholder remains and
        // some FilterPanel passes check. Waiting on a panel title lets the tests see a reload
        // after a filter change rather than the old rows.
        items.first { rows -> rows.none { it == ProgressItem || it == MatchesLoadingItem } && rows.filterIsInstance<FilterPanel>().any(check) }
    }

    /**
     * single() throws if the rows hold no panel or more than one.
     */
    private fun List<Any>.panel() = filterIsInstance<FilterPanel>().single()

    /**
     * The ids are returned as a set, so order and duplicates do not affect the comparisons.
     */
    private fun List<Any>.matchIds() = filterIsInstance<MatchTeaserUIModel>().map { it.matchId }.toSet()

    @Test
    fun `a team's tab lists its matches of the newest season, narrowed to a tournament and to its wins`() = runBlocking {
        val viewModel = viewModel(TagCategory.FOOTBALL_TEAM, "101")
        val all = viewModel.loaded()
        // Group 0 holds the season, and the newest season is the one picked first.
        assertEquals("2025/26", all.panel().filterGroups[0].title)
        assertEquals(setOf("1101", "1106", "1107", "1112", "3101", "3103"), all.matchIds())

        // The tournament entry is picked by its title from group 1.
        viewModel.onFilterSelected(all.panel().filterGroups[1].items.single { it.title == "Federation Cup" })
        // Once the reload finishes, group 1's title switches to the picked tournament.
        val cup = viewModel.loaded { it.filterGroups[1].title == "Federation Cup" }
        assertEquals(setOf("3101", "3103"), cup.matchIds())

        // 3101 was drawn and won on penalties; 3103 is still to be played.
        viewModel.onFilterSelected(cup.panel().filterGroups[2].items.single { it.id == "WIN" })
        // The test waits until group 2's title differs from its title before any result was
        // picked, which shows the result filter took effect.
        assertEquals(setOf("3101"), viewModel.loaded { it.filterGroups[2].title != all.panel().filterGroups[2].title }.matchIds())
    }

    @Test
    fun `a tournament's tab lists the matches of the round picked`() = runBlocking {
        val viewModel = viewModel(TagCategory.FOOTBALL_TOURNAMENT, "1")
        val all = viewModel.loaded()
        // With no round picked, all 12 of the tournament's matches load.
        assertEquals(12, all.matchIds().size)

        // Matching on BY_TOUR as well as the title picks the round itself and not a stage entry
        // with the same title.
        viewModel.onFilterSelected(all.panel().filterGroups[1].items.single { it.type == MatchesFilterType.BY_TOUR && it.title == "Round 2" })
        assertEquals(setOf("1104", "1105", "1106"), viewModel.loaded { it.filterGroups[1].title == "Round 2" }.matchIds())
    }

    @Test
    fun `a played or live match shows its score and one not started does not`() = runBlocking {
        // Teasers are keyed by match id so each can be looked up directly, and getValue throws if
        // an id is absent.
        val teasers = viewModel(TagCategory.FOOTBALL_TOURNAMENT, "1").loaded().filterIsInstance<MatchTeaserUIModel>().associateBy { it.matchId }

        // 1101 has ended, 1108 is being played and 1109 is still to be played.
        assertEquals(listOf(true, true, false), listOf("1101", "1108", "1109").map { teasers.getValue(it).isShowScore })
    }
}
