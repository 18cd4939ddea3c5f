package com.valvorix.features.match

import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.impl.MatchNewNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchSeasonNetworkSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * The network sources of the match screen on the stand-in server, built as the app's network
 * component builds them, and plain settings.
 */
internal object MatchTestKit {

    fun matchNetworkSource(server: StubServer): MatchNetworkSource = MapperModule().run {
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

    fun matchSeasonNetworkSource(server: StubServer) =
        MatchSeasonNetworkSourceImpl(server.apolloClient(), MapperModule().provideSeasonMapper())

    class Settings : SettingsLocalSource {
        override fun getLanguage() = "en"
        override fun getLanguageCode() = "en"
        override fun getCurrentSeasonId() = ""
        override fun getTimeZone() = ""
        override fun setShownSwipeMenuFlag(shown: Boolean) = Unit
        override fun getShownSwipeMenuFlag() = false
    }
}
