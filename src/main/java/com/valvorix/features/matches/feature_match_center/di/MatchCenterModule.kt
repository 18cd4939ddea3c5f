/*
 * Says how the match centre's objects are built and wired. A single MatchesRepository, built from
 * the network source, result handler, settings and favourite matches store, feeds the day-loading
 * interactor and the two swipe-hint interactors. ResourceManager feeds the teaser mapper, which
 * feeds the common mapper. The favourite block, All and Live mappers build on that common mapper,
 * and the All and Live mappers each feed a reducer. The calendar strip and the full calendar
 * dialog have their own mapper chains, and every method builds a new object per call.
 */
package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource
import com.valvorix.core.core_network.source.MatchCenterNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.matches.feature_match_center.data.repository.MatchesRepositoryImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.SaveShownSwipeMenuPropertyInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.CheckShouldShowSwipeMenuInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.HorizontalCalendarMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchCenterPromoBlockUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesReducer
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.CalendarDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper.FullCalendarUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the match centre: its repository, interactors, mappers and reducers. Nothing
 * here is scoped; MatchCenterComponent shares the one AllMatchesInteractor itself.
 */
@Module
internal class MatchCenterModule {

    /**
     * Needs only the analytics tracker; the interactor turns screen and date events into tracker
     * calls.
     */
    @Provides
    fun provideAllMatchesAnalyticsInteractor(analytics: AnalyticsTracker) = AllMatchesAnalyticsInteractor(analytics)

    @Provides
    fun provideHorizontalCalendarMapper() = HorizontalCalendarMapper()

    /**
     * Each call wraps the given mapper in a new reducer. HorizontalCalendarFactory reaches this
     * method.
     */
    @Provides
    fun provideMatchCenterStateReducer(mapper: HorizontalCalendarMapper) = MatchCenterStateReducer(mapper)

    /**
     * MatchesRepositoryImpl takes resultHandler before networkSource, which is not this method's
     * parameter order. Keep the positional order when editing, because the arguments are passed by
     * position.
     */
    @Provides
    fun provideRepository(
        networkSource: MatchCenterNetworkSource,
        resultHandler: ResultHandler,
        settingsLocalSource: SettingsLocalSource,
        favoriteMatchesLocalDataSource: FavoriteMatchesLocalDataSource,
    ): MatchesRepository = MatchesRepositoryImpl(resultHandler, networkSource, settingsLocalSource, favoriteMatchesLocalDataSource)

    /**
     * The three interactors below share the MatchesRepository type. The two swipe-hint ones write
     * and read the same shown flag through it.
     */
    @Provides
    fun provideAllMatchesInteractor(repository: MatchesRepository) = AllMatchesInteractor(repository)

    @Provides
    fun provideCheckShouldShowSwipeMenuInteractor(repository: MatchesRepository) = CheckShouldShowSwipeMenuInteractor(repository)

    @Provides
    fun provideSaveShownSwipeMenuPropertyInteractor(repository: MatchesRepository) = SaveShownSwipeMenuPropertyInteractor(repository)

    /**
     * DateTimeUIUtils is passed as the Kotlin object itself, so it is not part of the Dagger graph
     * and cannot be replaced through it.
     */
    @Provides
    fun provideMatchShortTeaserUIMapper(resourceManager: ResourceManager) = MatchShortTeaserUIMapper(resourceManager, DateTimeUIUtils)

    /**
     * Combines the resource manager with the teaser mapper. The favourite block, All and Live
     * mappers below all take this common mapper.
     */
    @Provides
    fun provideCommonMatchCenterUIMapper(resourceManager: ResourceManager, matchShortTeaserUIMapper: MatchShortTeaserUIMapper) =
        CommonMatchCenterUIMapper(resourceManager, matchShortTeaserUIMapper)

    @Provides
    fun provideMatchCenterPromoBlockUIMapper(commonMapper: CommonMatchCenterUIMapper) = MatchCenterPromoBlockUIMapper(commonMapper)

    /**
     * The All list mapper takes the common mapper both directly and inside the favourite block
     * mapper, plus the date utilities object.
     */
    @Provides
    fun provideAllScreenUIMapper(commonMapper: CommonMatchCenterUIMapper, promoBlockMapper: MatchCenterPromoBlockUIMapper) =
        AllScreenUIMapper(commonMapper, promoBlockMapper, DateTimeUIUtils)

    /**
     * The All tab's reducer maps data through AllScreenUIMapper.
     */
    @Provides
    fun provideAllMatchesState(mapper: AllScreenUIMapper) = AllMatchesStateReducer(mapper)

    /**
     * The Live list mapper reuses the common mapper with DateTimeUIUtils. LiveMatchesReducer below
     * takes it.
     */
    @Provides
    fun provideMatchMapper(mapper: CommonMatchCenterUIMapper) = LiveScreenUIMapper(mapper, DateTimeUIUtils)

    @Provides
    fun provideLiveMatchesReducer(mapper: LiveScreenUIMapper) = LiveMatchesReducer(mapper)

    @Provides
    fun provideFullCalendarUIMapper() = FullCalendarUIMapper()

    /**
     * The full calendar dialog is created through the graph with its own mapper, which has no
     * dependencies.
     */
    @Provides
    fun provideCalendarDialog(calendarUiMapper: FullCalendarUIMapper) = CalendarDialog(calendarUiMapper)
}
