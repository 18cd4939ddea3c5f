package com.valvorix.features.tags.feature_tag_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState

/**
 * Immutable screen state; every field has a default, so TagTableScreenState() is a valid initial
 * state with nothing loaded and no error.
 */
internal data class TagTableScreenState(
    val tagObjectId: String? = null,
    val loading: Boolean = false,
    val renderItems: List<Any> = emptyList(),
    val refreshEnabled: Boolean = true,
    val error: Throwable? = null,
    val currentStage: TableRow? = null,
    val tournamentSeasons: List<SeasonInfo>? = null,
    val adsHeaderBannerModel: AdsBannerModel? = null,
    val teamSeasonsAndTournaments: Map<String, List<SeasonTournament>>? = null,
    val teamHomeSeasonOrFirst: String? = null,
    val teamHomeTournamentOrFirst: SeasonTournament? = null,
    val table: List<TableRow> = emptyList(),
    val tableFiltersState: TableFiltersState = TableFiltersState(),
    val expandedPlayoffDuelsIds: List<String> = emptyList(),
)
