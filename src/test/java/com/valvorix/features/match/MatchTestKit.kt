/*
 * Builds the match screen's network sources on StubServer and supplies a fixed settings source for
 * the match feature tests.
 */
package com.valvorix.features.match

import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.impl.MatchSeasonNetworkSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * The network sources of the match screen on the stand-in server, built as the app's network
 * component builds them, and plain settings.
 */
internal object MatchTestKit {

    fun matchNetworkSource(server: StubServer): MatchNetworkSource = server.matchNetworkSource()

    /**
     * The season source gets its mapper from MapperModule, the same provider the network component
     * uses.
     */
    fun matchSeasonNetworkSource(server: StubServer) =
        MatchSeasonNetworkSourceImpl(server.apolloClient(), MapperModule().provideSeasonMapper())

    /**
     * Reports English for both language and language code, and returns empty strings for season id
     * and time zone. It returns false for the swipe-menu flag and drops every write.
     */
    class Settings : SettingsLocalSource {
        override fun getLanguage() = "en"
        override fun setLanguage(language: String) = Unit
        override fun getLanguageCode() = "en"
        override fun getCurrentSeasonId() = ""
        override fun getTimeZone() = ""
        override fun setShownSwipeMenuFlag(shown: Boolean) = Unit
        override fun getShownSwipeMenuFlag() = false
    }
}
