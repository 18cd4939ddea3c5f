/*
 * Runs MatchCenterNetworkSourceImpl against the local Python server, which the StubServer class
 * rule starts once for the whole class. The source gets that server's Apollo client and the teaser
 * mappers from MapperModule, plus a locale provider that always returns en. Each test loads one
 * day's tournaments and checks the mapped result.
 */
package com.valvorix.core.core_network.source.impl

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset

class MatchCenterNetworkSourceImplTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val source = MapperModule().run {
        val common = provideCommonMapper()
        MatchCenterNetworkSourceImpl(
            server.apolloClient(),
            provideTeaserMatchesInfoMapper(common, provideTeaserMatchesMapper(provideMatchHelperMapper(common))),
        ) { "en" }
    }

    @Test
    fun `the matches of a day come by tournament with their scores`() = runBlocking {
        // The stand-in's first round was played six days before it started, 18:00-20:00 UTC.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(6).toString()

        val response = source.loadTournaments(day, "UTC", "", MatchState.MATCH_NOT_STARTED)

        val league = response.tournaments.single()
        assertEquals("Northern League", league.tournament.name)
        assertEquals(listOf("1101", "1102", "1103"), league.matches.map { it.id })
        val first = league.matches.first()
        assertEquals(MatchState.MATCH_ENDED, first.state)
        assertEquals("Harbor City FC" to 2, first.homeTeam.team.name to first.homeTeam.score)
        assertEquals("Redmill Rovers" to 1, first.awayTeam.team.name to first.awayTeam.score)
    }

    @Test
    fun `a day without matches gives no tournaments`() = runBlocking {
        // A fixed past day on which the server has no matches, so both the live count and the
        // tournament list are expected to be empty.
        val response = source.loadTournaments("2001-01-01", "UTC", "", MatchState.MATCH_NOT_STARTED)

        assertEquals(0, response.liveMatchesCount)
        assertEquals(emptyList<Any>(), response.tournaments)
    }
}
