/*
 * Builds the match centre objects that the view-model and reducer tests share. commonMapper wraps
 * the short teaser mapper with a FakeResourceManager. repository connects
 * MatchCenterNetworkSourceImpl to the server's Apollo client through the mappers that MapperModule
 * provides, and gives it a new Settings and a new Favorites on every call. Settings and Favorites
 * hold their state only in memory, for the life of each instance. Favorites also acts as the get,
 * save and remove interactors for favourite matches, so a test can hand one instance to all three.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.MatchCenterNetworkSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.matches.feature_match_center.data.repository.MatchesRepositoryImpl
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper
import java.lang.reflect.Proxy

/**
 * What the match centre's tests build it from: its own mappers, and its repository on the stand-in
 * server, with the device's settings, favourites and the app's navigation replaced by plain ones.
 */
internal object MatchCenterTestKit {

    /**
     * Each call returns a new mapper; the teaser mapper and the common mapper each get their own
     * FakeResourceManager.
     */
    fun commonMapper() = CommonMatchCenterUIMapper(FakeResourceManager(), MatchShortTeaserUIMapper(FakeResourceManager(), DateTimeUIUtils))

    fun repository(server: StubServer) = MatchesRepositoryImpl(
        ResultHandler(),
        MapperModule().run {
            // The common mapper is made once and passed to both the info mapper and the helper
            // mapper, so they share it.
            val common = provideCommonMapper()
            MatchCenterNetworkSourceImpl(
                server.apolloClient(),
                provideTeaserMatchesInfoMapper(common, provideTeaserMatchesMapper(provideMatchHelperMapper(common))),
            ) { "en" }
        },
        Settings(),
        Favorites(),
    )

    /**
     * A dynamic proxy that implements AppNavigator and answers every call with Unit, with no other
     * effect; it is one instance shared by all tests.
     */
    val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> Unit } as AppNavigator

    /**
     * Every analytics event is dropped.
     */
    val analytics = object : AnalyticsTracker {
        override fun trackEvent(event: com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent) = Unit
    }

    /**
     * The swipe-menu flag starts false and holds whatever setShownSwipeMenuFlag last stored; the
     * other getters return fixed values, and setLanguage has no effect.
     */
    class Settings : SettingsLocalSource {
        private var swipeMenuShown = false
        override fun getLanguage() = "en"
        override fun setLanguage(language: String) = Unit
        override fun getLanguageCode() = "en"
        override fun getCurrentSeasonId() = ""
        override fun getTimeZone() = ""
        override fun setShownSwipeMenuFlag(shown: Boolean) { swipeMenuShown = shown }
        override fun getShownSwipeMenuFlag() = swipeMenuShown
    }

    /**
     * Keeps favourites in a list in the order they were saved; saving the same match twice stores
     * it twice, and removing a match id removes every copy.
     */
    class Favorites : FavoriteMatchesLocalDataSource, GetFavoriteMatchesInfoInteractor,
        SaveFavoriteMatchesInfoInteractor, RemoveFavoriteMatchesInfoInteractor {
        private val matches = mutableListOf<FavoriteMatch>()
        override suspend fun isMatchFavorite(matchId: String) = matches.any { it.matchId == matchId }
        /**
         * Returns a copy, so a caller's list does not change when favourites are saved or removed
         * later.
         */
        override suspend fun getFavoriteMatches(): List<FavoriteMatch> = matches.toList()
        override suspend fun saveFavoriteMatch(match: FavoriteMatch) { matches += match }
        override suspend fun removeFavoriteMatch(matchId: String) { matches.removeAll { it.matchId == matchId } }
        /**
         * The three execute overloads differ only in their parameters: with none they return the
         * list, with a FavoriteMatch they save it, and with a match id they remove it; each always
         * wraps its result in success.
         */
        override suspend fun execute() = success(getFavoriteMatches())
        override suspend fun execute(favoriteMatch: FavoriteMatch) = success(saveFavoriteMatch(favoriteMatch))
        override suspend fun execute(matchId: String) = success(removeFavoriteMatch(matchId))
    }
}
