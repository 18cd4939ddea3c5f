/*
 * Dagger module that wires the squad tab. The repository sits over the match network source, the
 * settings source and the result handler, and the interactor wraps that repository. A chain of UI
 * mappers sharing ResourceManager, the common squad mapper and the person-name mapper feeds the
 * screen state reducer. None of the @Provides methods is scoped, so Dagger calls the method again
 * for every injection point.
 */
package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper as MatchSquadMainUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_squad.data.MatchSquadRepositoryImpl
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadInteractor
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadInteractorImpl
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadRepository
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class MatchSquadModule {
    /**
     * Binds the interactor interface to its implementation over whatever MatchSquadRepository the
     * graph supplies.
     */
    @Provides
    fun provideMatchSquadInteractor(repository: MatchSquadRepository): MatchSquadInteractor =
        MatchSquadInteractorImpl(repository)

    /**
     * Dagger matches this method by its return type, MatchSquadWidgetMapper, not by its name. The
     * constructor takes the person-name mapper before the common mapper, an order that differs
     * from this method's parameter list.
     */
    @Provides
    fun provideMatchPlayerStatsBottomSheetUIMapper(
        resourceManager: ResourceManager,
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        personNameUIMapper: PersonNameUIMapper,
    ): MatchSquadWidgetMapper = MatchSquadWidgetMapper(resourceManager, personNameUIMapper, matchSquadCommonUIMapper)

    /**
     * Needs only ResourceManager. It is injected into the widget, line-up and main mappers, and
     * each of them receives its own unscoped instance.
     */
    @Provides
    fun provideMatchSquadCommonUIMapper(resourceManager: ResourceManager): MatchSquadCommonUIMapper =
        MatchSquadCommonUIMapper(resourceManager)

    /**
     * The bound type is MatchSquadLineUpMapper. Its constructor order is resources, common mapper,
     * name mapper.
     */
    @Provides
    fun provideMatchSquadFieldUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper,
    ): MatchSquadLineUpMapper = MatchSquadLineUpMapper(resourceManager, matchSquadCommonUIMapper, personNameUIMapper)

    /**
     * Uses the same constructor shape as MatchSquadLineUpMapper but binds the separate
     * MatchSquadLineUpUIMapper type.
     */
    @Provides
    fun provideMatchSquadLineUpUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper,
    ): MatchSquadLineUpUIMapper = MatchSquadLineUpUIMapper(resourceManager, matchSquadCommonUIMapper, personNameUIMapper)

    /**
     * MatchSquadMainUIMapper is the import alias for the common_ui MatchSquadUIMapper. The alias
     * keeps it apart from the feature's own MatchSquadUIMapper in this file.
     */
    @Provides
    fun provideMatchSquadMainUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        matchSquadFieldUIMapper: MatchSquadLineUpMapper,
        matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
        resourceManager: ResourceManager,
    ): MatchSquadMainUIMapper = MatchSquadMainUIMapper(
        matchSquadFieldUIMapper,
        matchSquadLineUpUIMapper,
        matchSquadCommonUIMapper,
        resourceManager,
    )

    /**
     * Dagger resolves the parameters by type. The constructor receives them in the order network
     * source, settings source, result handler.
     */
    @Provides
    fun provideMatchSquadRepository(
        resultHandler: ResultHandler,
        matchNewNetworkSource: MatchNetworkSource,
        settingsLocalSource: SettingsLocalSource,
    ): MatchSquadRepository = MatchSquadRepositoryImpl(matchNewNetworkSource, settingsLocalSource, resultHandler)

    /**
     * The reducer combines the feature-level UI mapper with the widget mapper.
     */
    @Provides
    fun provideMatchSquadState(
        matchSquadUIMapper: MatchSquadUIMapper,
        matchPlayerStatsBottomSheetUIMapper: MatchSquadWidgetMapper,
    ): MatchSquadScreenStateReducer = MatchSquadScreenStateReducer(matchSquadUIMapper, matchPlayerStatsBottomSheetUIMapper)

    /**
     * The feature MatchSquadUIMapper wraps the aliased common mapper.
     */
    @Provides
    fun provideMatchSquadUIMapper(matchSquadMainUIMapper: MatchSquadMainUIMapper): MatchSquadUIMapper =
        MatchSquadUIMapper(matchSquadMainUIMapper)

    /**
     * Has no dependencies. Because it is unscoped, each mapper that asks for it gets a new
     * instance.
     */
    @Provides
    fun providePersonNameUIMapper(): PersonNameUIMapper = PersonNameUIMapper()
}
