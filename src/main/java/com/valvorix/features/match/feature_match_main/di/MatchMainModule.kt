/*
 * Dagger bindings for the match main screen. They wire the tab interactor to the chat check, give
 * the pages provider string resources and create the state reducer. None of them is scoped.
 */
package com.valvorix.features.match.feature_match_main.di

import com.valvorix.common.common_bl.chats.domen.CheckEntityHasChatInteractor
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_main.data.GetMatchTabsInteractorImpl
import com.valvorix.features.match.feature_match_main.domain.GetMatchTabsInteractor
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPagesProvider
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainStateReducer
import dagger.Module
import dagger.Provides

@Module
class MatchMainModule {

    /**
     * Exposes the implementation through its domain interface, so callers depend only on
     * GetMatchTabsInteractor.
     */
    @Provides
    fun provideMatchTabsInteractor(
        checkEntityHasChatInteractor: CheckEntityHasChatInteractor,
    ): GetMatchTabsInteractor =
        GetMatchTabsInteractorImpl(checkEntityHasChatInteractor = checkEntityHasChatInteractor)

    /**
     * The provider needs only ResourceManager, which it uses to resolve tab titles.
     */
    @Provides
    fun provideMatchMainPagesProvider(
        resourceManager: ResourceManager,
    ): MatchMainPagesProvider =
        MatchMainPagesProvider(resourceManager = resourceManager)

    /**
     * Being unscoped, each injection gets a new reducer. The reducer has no fields, so separate
     * instances behave the same.
     */
    @Provides
    fun provideMatchMainScreenStateReducer() = MatchMainStateReducer()
}
