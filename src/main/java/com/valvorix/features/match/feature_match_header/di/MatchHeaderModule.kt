/*
 * Provides the match header's objects: the header interactor on the match network source, the
 * state reducer over a UI mapper, the share-link stub, and three favourite interactors on the
 * matches repository. Every method builds new objects on each call, and the component calls them
 * whenever the factory's providers are used.
 */
package com.valvorix.features.match.feature_match_header.di

import com.valvorix.common.common_bl.matches.data.CheckMatchFavoriteStatusInteractorImpl
import com.valvorix.common.common_bl.matches.data.RemoveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.SaveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_header.data.GetMatchHeaderInteractorImpl
import com.valvorix.features.match.feature_match_header.data.GetPageShareLinkInteractorImpl
import com.valvorix.features.match.feature_match_header.data.MatchHeaderRepositoryImpl
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class MatchHeaderModule {

    /**
     * Builds the repository, then the interactor, with a new ResultHandler each call, so loads
     * share no handler.
     */
    @Provides
    fun provideGetMatchHeaderInteractor(networkSource: MatchNetworkSource): GetMatchHeaderInteractor =
        GetMatchHeaderInteractorImpl(MatchHeaderRepositoryImpl(networkSource, ResultHandler()))

    /**
     * The UI mapper gets a new DateFormat2, which formats the start time shown before both scores
     * exist.
     */
    @Provides
    fun provideStateReducer(resourceManager: ResourceManager): MatchHeaderStateReducer =
        MatchHeaderStateReducer(MatchHeaderUIMapper(resourceManager, DateFormat2()))

    /**
     * Return types here are inferred as the concrete Impl classes, so Dagger binds those classes
     * rather than their interfaces.
     */
    @Provides
    fun provideGetPageShareLinkInteractor() = GetPageShareLinkInteractorImpl()

    /**
     * The check, save and remove interactors all wrap the repository passed in.
     */
    @Provides
    fun provideCheckMatchFavoriteStatusInteractor(repository: MatchesRepository) = CheckMatchFavoriteStatusInteractorImpl(repository)

    @Provides
    fun provideSaveFavoriteMatchesInfoInteractor(repository: MatchesRepository) = SaveFavoriteMatchesInfoInteractorImpl(repository)

    @Provides
    fun provideRemoveFavoriteMatchesInfoInteractor(repository: MatchesRepository) = RemoveFavoriteMatchesInfoInteractorImpl(repository)
}
