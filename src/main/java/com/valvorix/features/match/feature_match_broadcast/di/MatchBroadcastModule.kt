/*
 * Dagger module that wires the match broadcast feature from the network layer up to screen state.
 * The repository implementation is built from the network source and result handler, and the use
 * case wraps that repository. Two different classes are named MatchBroadcastUIMapper here. The
 * common_ui one is imported under the MatchBroadcastMessageUIMapper alias and is fed into the
 * feature's own mapper. The state reducer sits on top of that feature mapper. None of the
 * providers carries a scope annotation, so Dagger builds a new instance for each injection
 * request.
 */
package com.valvorix.features.match.feature_match_broadcast.di

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper as MatchBroadcastMessageUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastRepositoryImpl
import com.valvorix.features.match.feature_match_broadcast.data.MatchBroadcastUseCaseImpl
import com.valvorix.features.match.feature_match_broadcast.domain.GetMatchBroadcastDataInteractor
import com.valvorix.features.match.feature_match_broadcast.domain.MatchBroadcastRepository
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastUIMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class MatchBroadcastModule {

    @Provides
    fun provideMatchBroadcastUseCase(
        matchBroadcastRepository: MatchBroadcastRepository
    ): GetMatchBroadcastDataInteractor {
        return MatchBroadcastUseCaseImpl(matchBroadcastRepository = matchBroadcastRepository)
    }

    /**
     * The return type is the shared common_ui mapper reached through the import alias, not the
     * feature mapper of the same simple name; swapping the imports would bind the wrong class.
     */
    @Provides
    fun provideMatchBroadcastMessageUIMapper(
        resourceManager: ResourceManager
    ): MatchBroadcastMessageUIMapper {
        return MatchBroadcastMessageUIMapper(resourceManager = resourceManager)
    }

    /**
     * Binds the MatchBroadcastRepository interface to its implementation so that
     * provideMatchBroadcastUseCase can request the interface alone.
     */
    @Provides
    fun provideMatchBroadcastRepository(
        networkSource: MatchNetworkSource,
        resultHandler: ResultHandler,
    ): MatchBroadcastRepository {
        return MatchBroadcastRepositoryImpl(
            matchNetworkSource = networkSource,
            resultHandler = resultHandler
        )
    }

    /**
     * The reducer takes the feature-level mapper, so building it also pulls in
     * provideMatchBroadcastUIMapper and, through it, provideMatchBroadcastMessageUIMapper.
     */
    @Provides
    fun provideMatchBroadcastStateHolder(
        matchBroadcastUIMapper: MatchBroadcastUIMapper
    ): MatchBroadcastStateReducer {
        return MatchBroadcastStateReducer(matchBroadcastUIMapper = matchBroadcastUIMapper)
    }

    /**
     * Dagger satisfies the second parameter from provideMatchBroadcastMessageUIMapper above.
     */
    @Provides
    fun provideMatchBroadcastUIMapper(
        resourceManager: ResourceManager,
        matchBroadcastMessageUIMapper: MatchBroadcastMessageUIMapper
    ): MatchBroadcastUIMapper {
        return MatchBroadcastUIMapper(
            resourceManager = resourceManager,
            matchBroadcastMessageUIMapper = matchBroadcastMessageUIMapper
        )
    }
}
