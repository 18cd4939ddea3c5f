/*
 * Maps the selected playoff round into screen rows: a top spacer, an optional round chips row, and
 * then the round's duels, with the duels named in expandedIds shown expanded.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match_new.MatchTableDetails
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapperFlags
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem

internal class PlayoffTableMapper(
    private val playoffDuelsUIMapper: PlayoffDuelMapperFlags,
) {
    fun mapItems(
        roundId: String,
        details: MatchTableDetails?,
        expandedIds: Set<String>,
    ): List<ScreenItem> {
        return if (details == null) emptyList()
        else {
            // Example: rounds r1 and r2 with roundId r2 give index 1; an id not among the rounds
            // gives -1 and no rows.
            val roundIndex = details.rounds.indexOfFirst { it.id == roundId }
            when {
                roundIndex == -1 -> emptyList()
                else -> {
                    val duelsItems = playoffDuelsUIMapper.mapDuels(
                        details.rounds[roundIndex],
                        expandedDuels = expandedIds
                    )
                    // A round with no duel rows produces nothing at all, not even the spacer or
                    // chips.
                    if (duelsItems.isEmpty()) emptyList()
                    else {
                        buildList {
                            add(
                                SpacerItem(
                                    id = "playoff_items_top_space",
                                    height = 16,
                                )
                            )
                            // Chips get every round plus the selected id, and they are skipped
                            // when the mapper returns null.
                            playoffDuelsUIMapper.mapRoundsChipsUIItem(
                                duelsRound = details.rounds,
                                roundId = roundId,
                                chipsType = BackgroundMainType.TOP_ROUNDED,
                            )?.also { add(it) }
                            addAll(duelsItems)
                        }
                    }
                }
            }
        }
    }
}
