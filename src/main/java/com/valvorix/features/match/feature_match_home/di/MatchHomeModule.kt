/*
 * Wires for Dagger the objects behind the match home tab, along two chains. In the data chain,
 * GetMatchHomeTabDataInteractorImpl wraps MatchHomeTabDataRepositoryImpl, which is given two
 * network sources, a settings local source and a ResultHandler. In the presentation chain, UI
 * mappers end in MatchScreenStateReducer. Leaf mappers mostly need only a ResourceManager, and
 * composite mappers take them as parameters, so Dagger builds the leaves first: for example,
 * TagTeamInformationUIMapper feeds TeamsInformationUIMapper. No provider has a scope annotation,
 * so every injection point gets a fresh instance and no mapper instance is shared between
 * consumers.
 */
package com.valvorix.features.match.feature_match_home.di

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.AboutMatchUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBettingOddsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.features.match.feature_match_home.data.GetMatchHomeTabDataInteractorImpl
import com.valvorix.features.match.feature_match_home.data.MatchHomeTabDataRepositoryImpl
import com.valvorix.features.match.feature_match_home.domain.GetMatchHomeTabDataInteractor
import com.valvorix.features.match.feature_match_home.domain.MatchHomeTabDataRepository
import com.valvorix.features.match.feature_match_home.presentation.mapper.BroadcastWidgetUIMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeStateMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeTabTableUIMapper
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenStateReducer
import dagger.Module
import dagger.Provides

/**
 * Provider methods are instance members, so Dagger needs an instance of this module. Being
 * internal, it can only be included by components compiled in the same Kotlin module.
 */
@Module
internal class MatchHomeModule {

    @Provides
    fun providePenaltyShootLineUIMapper(): PenaltyShootoutMapper {
        return PenaltyShootoutMapper()
    }

    @Provides
    fun provideTableItemsUIMapper(resourceManager: ResourceManager): TableItemsUIMapper {
        // TableItemsDisplayType is passed by name as a value, so it is a Kotlin object used
        // directly rather than a binding resolved from the graph.
        return TableItemsUIMapper(
            resourceManager = resourceManager,
            tableItemsDisplayType = TableItemsDisplayType
        )
    }

    @Provides
    fun provideTeamInformationUIMapper(resourceManager: ResourceManager): TagTeamInformationUIMapper {
        return TagTeamInformationUIMapper(resourceManager = resourceManager)
    }

    @Provides
    fun provideAboutTeamsWidgetUIMapper(
        teamInformationUIMapper: TagTeamInformationUIMapper,
        resourceManager: ResourceManager
    ): TeamsInformationUIMapper {
        return TeamsInformationUIMapper(
            tagTeamInformationUIMapper = teamInformationUIMapper,
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideMatchStatisticsWidgetUIMapper(resourceManager: ResourceManager): MatchStatisticsMapper {
        return MatchStatisticsMapper(resourceManager = resourceManager)
    }

    @Provides
    fun providePersonNameUIMapper(): PersonNameUIMapper {
        return PersonNameUIMapper()
    }

    @Provides
    fun provideMatchEventsWidgetUIMapper(resourceManager: ResourceManager): MatchEventMapper {
        return MatchEventMapper(resourceManager = resourceManager)
    }

    @Provides
    fun provideAboutMatchWidgetUIMapper(resourceManager: ResourceManager): AboutMatchUIMapper {
        // DateTimeUIUtils is likewise handed over as an object reference and is not injected, so
        // replacing it means editing this provider.
        return AboutMatchUIMapper(
            resourceManager = resourceManager,
            dateTimeUIUtils = DateTimeUIUtils
        )
    }

    /**
     * Neither DateFormat2 nor ResourceManager has a provider in this module, so the component that
     * includes it has to bind them, or Dagger rejects the graph at compile time.
     */
    @Provides
    fun provideMeetingsHistoryUIMapper(
        dateFormat: DateFormat2,
        resourceManager: ResourceManager
    ): MeetingsHistoryUIMapper {
        return MeetingsHistoryUIMapper(
            dateFormat = dateFormat,
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideMatchHomeTabTableUIMapper(tableItemsUIMapper: TableItemsUIMapper): MatchHomeTabTableUIMapper {
        // Only the table item mapper is passed on, and its display type was already fixed when
        // that mapper was provided.
        return MatchHomeTabTableUIMapper(
            tableItemsUIMapper = tableItemsUIMapper
        )
    }

    @Provides
    fun provideMatchBroadcastMessageUIMapper(
        resourceManager: ResourceManager
    ): MatchBroadcastUIMapper {
        return MatchBroadcastUIMapper(
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideMatchBroadcastWidgetUIMapper(
        matchBroadcastMessageUIMapper: MatchBroadcastUIMapper
    ): BroadcastWidgetUIMapper {
        // Broadcast mapping has two levels: the message mapper from the provider above is injected
        // here, so changes to message formatting reach the widget through it.
        return BroadcastWidgetUIMapper(
            matchBroadcastMessageUIMapper = matchBroadcastMessageUIMapper
        )
    }

    @Provides
    fun provideMatchSquadCommonUIMapper(resourceManager: ResourceManager): MatchSquadCommonUIMapper {
        // Because this is unscoped, the two line-up mappers, the main squad mapper and the
        // bottom-sheet mapper each get their own MatchSquadCommonUIMapper, and none of them sees
        // state kept in another's copy.
        return MatchSquadCommonUIMapper(
            resourceManager = resourceManager
        )
    }

    /**
     * This returns MatchSquadLineUpMapper despite the provider's name. Dagger matches bindings by
     * return type, so method names have no effect on injection.
     */
    @Provides
    fun provideMatchSquadFieldUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper
    ): MatchSquadLineUpMapper {
        return MatchSquadLineUpMapper(
            resourceManager = resourceManager,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper,
            personNameUIMapper = personNameUIMapper
        )
    }

    /**
     * It takes the same three dependencies as the provider above but yields a distinct type, so
     * both bindings can coexist without qualifiers.
     */
    @Provides
    fun provideMatchSquadLineUpUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper
    ): MatchSquadLineUpUIMapper {
        return MatchSquadLineUpUIMapper(
            resourceManager = resourceManager,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper,
            personNameUIMapper = personNameUIMapper
        )
    }

    /**
     * matchSquadFieldUIMapper resolves to the MatchSquadLineUpMapper binding, so the main squad
     * mapper receives both line-up mappers plus a common mapper of its own.
     */
    @Provides
    fun provideMatchSquadMainUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        matchSquadFieldUIMapper: MatchSquadLineUpMapper,
        matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
        resourceManager: ResourceManager
    ): MatchSquadUIMapper {
        return MatchSquadUIMapper(
            matchSquadFieldUIMapper = matchSquadFieldUIMapper,
            matchSquadLineUpUIMapper = matchSquadLineUpUIMapper,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper,
            resourceManager = resourceManager
        )
    }

    /**
     * This is expression-bodied but behaves like the block-bodied providers; the betting odds
     * mapper needs no dependencies.
     */
    @Provides
    fun provideMatchBettingOddsUIMapper(): MatchBettingOddsMapper = MatchBettingOddsMapper()

    /**
     * There is one parameter per widget mapper, ten in all. Each must have a binding, so deleting
     * any provider above breaks compilation of this one.
     */
    @Provides
    fun provideMatchScreenUIMapper(
        penaltyShootLineUIMapper: PenaltyShootoutMapper,
        meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
        matchEventsWidgetUIMapper: MatchEventMapper,
        matchStatisticsWidgetUIMapper: MatchStatisticsMapper,
        aboutTeamsWidgetUIMapper: TeamsInformationUIMapper,
        aboutMatchWidgetUIMapper: AboutMatchUIMapper,
        matchHomeTabTableUIMapper: MatchHomeTabTableUIMapper,
        matchSquadMainUIMapper: MatchSquadUIMapper,
        matchBroadcastWidgetUIMapper: BroadcastWidgetUIMapper,
        matchBettingOddsUIMapper: MatchBettingOddsMapper
    ): MatchHomeStateMapper {
        // Named arguments bridge the renamed parameters, meetingsHistoryUIMapper to
        // meetingHistoryUIMapper and matchBroadcastWidgetUIMapper to broadcastWidgetUIMapper, so
        // reordering the constructor's parameters cannot swap mappers.
        return MatchHomeStateMapper(
            penaltyShootLineUIMapper = penaltyShootLineUIMapper,
            meetingHistoryUIMapper = meetingsHistoryUIMapper,
            matchEventsWidgetUIMapper = matchEventsWidgetUIMapper,
            matchStatisticsWidgetUIMapper = matchStatisticsWidgetUIMapper,
            aboutTeamsWidgetUIMapper = aboutTeamsWidgetUIMapper,
            aboutMatchWidgetUIMapper = aboutMatchWidgetUIMapper,
            matchHomeTabTableUIMapper = matchHomeTabTableUIMapper,
            broadcastWidgetUIMapper = matchBroadcastWidgetUIMapper,
            matchSquadMainUIMapper = matchSquadMainUIMapper,
            matchBettingOddsUIMapper = matchBettingOddsUIMapper
        )
    }


    /**
     * The common squad mapper goes to the bottom-sheet mapper, which formats player stats with it.
     */
    @Provides
    fun provideMatchPlayerStatsBottomSheetUIMapper(
        resourceManager: ResourceManager,
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        personNameUIMapper: PersonNameUIMapper
    ): MatchSquadWidgetMapper {
        return MatchSquadWidgetMapper(
            resourceManager = resourceManager,
            personNameUIMapper = personNameUIMapper,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper
        )
    }

    @Provides
    fun provideMatchScreenState(
        matchScreenUIMapper: MatchHomeStateMapper,
        matchPlayerStatsBottomSheetUIMapper: MatchSquadWidgetMapper
    ): MatchScreenStateReducer {
        // This is the top of the presentation chain. Since nothing is scoped, each reducer
        // requested triggers construction of the whole mapper tree beneath it.
        return MatchScreenStateReducer(
            matchScreenUIMapper = matchScreenUIMapper,
            matchPlayerStatsBottomSheetUIMapper = matchPlayerStatsBottomSheetUIMapper
        )
    }

    @Provides
    fun provideGetMatchHomeTabDataInteractor(
        repository: MatchHomeTabDataRepository
    ): GetMatchHomeTabDataInteractor {
        // This binds the interface to its implementation: code that injects
        // GetMatchHomeTabDataInteractor receives this Impl without naming it.
        return GetMatchHomeTabDataInteractorImpl(repository = repository)
    }

    /**
     * The network and settings sources are written with fully qualified names instead of imports.
     * Their bindings must come from the component graph, since this module provides none of them.
     */
    @Provides
    fun provideMatchHomeTabDataRepository(
        networkSource: com.valvorix.core.core_network.source.MatchNetworkSource,
        matchSeasonNetworkSource: com.valvorix.core.core_network.source.MatchSeasonNetworkSource,
        settingsLocalSource: com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource,
        resultHandler: ResultHandler
    ): MatchHomeTabDataRepository {
        // Named arguments let the order differ from the parameter list. Because the interactor
        // depends on this binding, a repository is created first every time the interactor is
        // requested.
        return MatchHomeTabDataRepositoryImpl(
            networkSource = networkSource,
            settingsLocalSource = settingsLocalSource,
            matchSeasonNetworkSource = matchSeasonNetworkSource,
            resultHandler = resultHandler
        )
    }
}
