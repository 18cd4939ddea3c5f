/*
 * Builds the match statistics feature's objects by hand. A network source and a result handler
 * become the repository, the repository backs the interactor that serves as the use case, and
 * three match mappers combine into the UI mapper that the view state wraps. The class keeps no
 * state, and each provider builds a new instance on every call, so any sharing of instances is up
 * to whoever calls these methods.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_statistics.data.MatchStatisticsRepositoryImpl
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsInteractor
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsRepository
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsUseCase
import com.valvorix.features.match.feature_match_statistics.presentation.mapper.MatchStatisticsUIMapper
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsViewState

class MatchStatisticsModule {

    /**
     * The returned use case is a MatchStatisticsInteractor, so callers see only the interface and
     * not the concrete type.
     */
    fun provideMatchStatisticsUseCase(
        repository: MatchStatisticsRepository,
    ): MatchStatisticsUseCase = MatchStatisticsInteractor(repository)

    /**
     * The parameters arrive as handler first and source second, but the constructor takes them as
     * source first and handler second, so keep that positional order when editing.
     */
    fun provideMatchStatisticsRepository(
        resultHandler: ResultHandler,
        matchNewNetworkSource: MatchNetworkSource,
    ): MatchStatisticsRepository = MatchStatisticsRepositoryImpl(matchNewNetworkSource, resultHandler)

    /**
     * The view state receives the UI mapper through its constructor, so build the mapper first.
     */
    fun provideMatchStatisticsViewState(
        matchStatisticsUIMapper: MatchStatisticsUIMapper,
    ): MatchStatisticsViewState = MatchStatisticsViewState(matchStatisticsUIMapper)

    /**
     * Named arguments tie each sub-mapper to its constructor slot, so the two mapper parameters of
     * the same module cannot be swapped by position.
     */
    fun provideMatchStatisticsUIMapper(
        meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
        matchStatisticsWidgetUIMapper: MatchStatisticsMapper,
        matchTeamsLastMatchesUIMapper : LastFiveMatchesMapper,
    ): MatchStatisticsUIMapper = MatchStatisticsUIMapper(
        meetingsHistoryUIMapper = meetingsHistoryUIMapper,
        matchStatisticsWidgetUIMapper = matchStatisticsWidgetUIMapper,
        matchTeamsLastMatchesUIMapper = matchTeamsLastMatchesUIMapper,
    )

    fun provideMatchStatisticsWidgetUIMapper(
        resourceManager: ResourceManager,
    ): MatchStatisticsMapper = MatchStatisticsMapper(
        resourceManager = resourceManager,
    )

    /**
     * This mapper and the meetings history mapper both need a ResourceManager and a DateFormat2.
     */
    fun provideMatchTeamsLastMatchesUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateFormat2,
    ): LastFiveMatchesMapper = LastFiveMatchesMapper(
        resourceManager = resourceManager,
        dateFormat = dateFormat,
    )

    /**
     * The date format goes first here, whereas the last-five provider passes the resource manager
     * first.
     */
    fun provideMeetingsHistoryUIMapper(
        dateFormat: DateFormat2,
        resourceManager: ResourceManager,
    ): MeetingsHistoryUIMapper = MeetingsHistoryUIMapper(dateFormat, resourceManager)
}
