/*
 * Dagger module that wires the match table feature's data and presentation layers. The repository
 * is built from network sources, settings and a result handler and is wrapped by the interactor,
 * while the two row mappers feed MatchTableTabUIMapper, which in turn feeds the screen state
 * reducer. ResultHandler, the network and settings sources, ResourceManager and DateFormat2 are
 * not provided here, so they must come from the component's dependencies. No provider is scoped,
 * so Dagger creates a fresh object for every request.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsDisplayType
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsUIMapper
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_table.data.GetMatchTableTabDataInteractorImpl
import com.valvorix.features.match.feature_match_table.data.MatchTableTabRepositoryImpl
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabInteractor
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabRepository
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableItemsMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableTabUIMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.PlayoffTableMapper
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class FeatureMatchTableModule {

    /**
     * The interactor depends on the repository interface, so it gets whatever
     * provideMatchTableTabRepository returns.
     */
    @Provides
    fun provideMatchTableTabInteractor(repository: MatchTableTabRepository): MatchTableTabInteractor = GetMatchTableTabDataInteractorImpl(repository)

    @Provides
    fun providePlayoffTableMapper(playoffDuelsUIMapper: PlayoffDuelMapperFlags) = PlayoffTableMapper(playoffDuelsUIMapper)

    @Provides
    fun provideMatchTableItemsMapper(tableItemsUIMapper: TableItemsUIMapper) = MatchTableItemsMapper(tableItemsUIMapper)

    @Provides
    fun provideMatchTableScreenStateReducer(matchTableTabUIMapper: MatchTableTabUIMapper) = MatchTableScreenStateReducer(matchTableTabUIMapper)

    @Provides
    fun provideMatchTableTabRepository(
        resultHandler: ResultHandler,
        matchNetworkSource: MatchNetworkSource,
        matchSeasonNetworkSource: MatchSeasonNetworkSource,
        settingsLocalSource: SettingsLocalSource,
    ): MatchTableTabRepository {
        // Named arguments keep each source matched to its parameter even though they are listed in
        // a different order from this function's parameters.
        return MatchTableTabRepositoryImpl(
            resultHandler = resultHandler,
            matchNetworkSource = matchNetworkSource,
            settingsLocalSource = settingsLocalSource,
            matchSeasonNetworkSource = matchSeasonNetworkSource,
        )
    }

    @Provides
    fun provideMatchTableTabUIMapper(
        matchTableComponentUIMapper: MatchTableItemsMapper,
        matchPlayoffComponentUIMapper: PlayoffTableMapper,
    ): MatchTableTabUIMapper {
        // Table rows come from the MatchTableItemsMapper and playoff rows from the
        // PlayoffTableMapper provided above.
        return MatchTableTabUIMapper(
            matchTableComponentUIMapper = matchTableComponentUIMapper,
            matchPlayoffComponentUIMapper = matchPlayoffComponentUIMapper,
        )
    }

    @Provides
    fun providePlayoffDuelsUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateFormat2,
    ): PlayoffDuelMapperFlags {
        // The date formatter is the DateTimeUIUtils object itself rather than an injected binding.
        return PlayoffDuelMapperFlags(
            dateFormatter = DateTimeUIUtils,
            dateFormat = dateFormat,
            resourceManager = resourceManager,
        )
    }

    @Provides
    fun provideTableItemsUIMapper(resourceManager: ResourceManager): TableItemsUIMapper {
        // The display type is likewise passed as the TableItemsDisplayType reference directly, not
        // taken from the graph.
        return TableItemsUIMapper(
            resourceManager = resourceManager,
            tableItemsDisplayType = TableItemsDisplayType,
        )
    }
}
