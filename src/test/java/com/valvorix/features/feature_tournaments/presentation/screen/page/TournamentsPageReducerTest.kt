/*
 * Checks how TournamentsPageReducer turns loaded tournaments into page rows, and how a search
 * fills the bottom sheet's rows. Both tests read one shared state, built by showLoading and then
 * setTournaments. FakeResourceManager returns section titles as "res" followed by the string
 * resource id, which is how the expected rows are written.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page

import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsPageItemMapper
import com.valvorix.features.feature_tournaments.presentation.model.TournamentItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsCountryItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsEmptyItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsSectionItem
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TournamentsPageReducerTest {
    private val reducer = TournamentsPageReducer(TournamentsPageItemMapper(FakeResourceManager()))
    private val northern = Tournament("1", "t1", "Northern League", "", isExpandable = false)
    private val cup = Tournament("3", "t3", "Federation Cup", "", isExpandable = false)
    private val england = Team.Country("en", "England", "")
    /**
     * The third recommended list is empty, so its section should be dropped from renderItems. The
     * countries list adds the countries section.
     */
    private val loaded = reducer.setTournaments(
        reducer.showLoading(TournamentsPageState()),
        RecommendedTournaments(listOf(northern), listOf(cup), emptyList()),
        listOf(england),
    )

    @Test
    fun `loaded tournaments come under their titles, empty groups left out, and nothing loaded shows the empty row`() {
        assertEquals(
            listOf(
                TournamentsSectionItem("res${R.string.tournaments_top}"), TournamentItem(northern),
                TournamentsSectionItem("res${R.string.tournaments_international_clubs}"), TournamentItem(cup),
                TournamentsSectionItem("res${R.string.tournaments_countries}"), TournamentsCountryItem(england),
            ),
            loaded.renderItems,
        )
        // Empty lists everywhere give the single empty row and no section titles, even without an
        // earlier showLoading.
        val nothing = reducer.setTournaments(TournamentsPageState(), RecommendedTournaments(emptyList(), emptyList(), emptyList()), emptyList())
        assertEquals(listOf(TournamentsEmptyItem), nothing.renderItems)
    }

    @Test
    fun `a search keeps the names that hold its text, whatever the case, and leaves the page's rows`() {
        // Upper-case "LEAG" matches "Northern League" but not "Federation Cup" or the country, so
        // only the top section remains in the sheet.
        val searched = reducer.changeInputText("LEAG", loaded)

        assertEquals(listOf(TournamentsSectionItem("res${R.string.tournaments_top}"), TournamentItem(northern)), searched.bottomSheetDialogRenderItems)
        assertEquals(loaded.renderItems, searched.renderItems)
        // Sending the same text again returns the very same state object, not an equal copy.
        assertSame(searched, reducer.changeInputText("LEAG", searched))
    }
}
