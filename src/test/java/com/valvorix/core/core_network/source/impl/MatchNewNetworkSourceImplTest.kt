package com.valvorix.core.core_network.source.impl

import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test

class MatchNewNetworkSourceImplTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val source = MapperModule().run {
        val common = provideCommonMapper()
        val helper = provideMatchHelperMapper(common)
        val events = provideMatchEventsMapper(common)
        val statistics = provideMatchStatisticsMapper(common)
        val brackets = providePlayoffBracketsMapper(DateFormat2())
        MatchNewNetworkSourceImpl(
            server.apolloClient(),
            MatchHeaderMapper(helper),
            MatchHomeTabDataMapper(helper, statistics, events),
            provideMatchTeamMapper(provideMatchTeamMeetingsMapper(common), statistics, provideMatchTeamLastMatchesMapper(common, helper)),
            providePlayoffMatchTableMapper(provideMatchTableMapper(provideTableMapper(helper, brackets)), brackets),
            provideMatchInfoMapper(helper),
            provideMatchSquadMapper(helper, provideMatchSquadDataMapper(common, providePlayersMapper(common), events, DateFormat2())),
            provideLocaleMapper(),
        )
    }

    @Test
    fun `a match the server does not know fails with the query's name`() {
        val error = assertThrows(EmptyServerDataException::class.java) {
            runBlocking { source.loadMatchHeader("404") }
        }

        assertEquals("GetMatchHeaderQuery", error.message)
    }
}
