/*
 * Builds the match statistics block as an ordered list of UI items: a spacer, a title, a team
 * header with card counts, one bar row per statistic and, outside preview mode, a button.
 * mapMatchStatistics first asks filterStatisticsItems for the rows. That either maps every item or
 * keeps the highlighted types plus fillers up to five. mapStatisticsItems then computes each row's
 * bar split, colours, formatted values and title. The preview flag decides both which rows appear
 * and which item carries the rounded bottom corners.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsSimpleWidget
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import compose.ThemeColors
import compose.ThemeTokens

class MatchStatisticsMapper(
    private val resourceManager: ResourceManager,
) {
    private companion object

    // Equal non-zero values keep both team colours; otherwise the weaker side is shown neutral.
    private fun getBarColors(
        homeValue: Int,
        awayValue: Int,
    ): Pair<ThemeTokens, ThemeTokens> = if (homeValue != 0 && homeValue >= awayValue) {
        // Only reached when home is non-zero and at least away, so this test holds just for equal
        // values, e.g. 4 vs 4; 4 vs 1 gives the neutral away colour.
        if (awayValue != 0 && homeValue <= awayValue) {
            ThemeColors.primary() to ThemeColors.secondary()
        } else {
            ThemeColors.primary() to ThemeColors.neutral()
        }
    } else {
        // Reached when home is zero or smaller than away, e.g. 2 vs 7 keeps only the away colour.
        ThemeColors.neutral() to ThemeColors.secondary()
    }

    /**
     * The when has no else branch, so a new enum constant fails to compile until it gets a string
     * here; the chosen resource id is then resolved through the resource manager.
     */
    private fun getTypeTitle(type: MatchStatisticsItemType): String = when (type) {
        MatchStatisticsItemType.POSSESSION -> R.string.possession
        MatchStatisticsItemType.SHOTS -> R.string.shots
        MatchStatisticsItemType.SHOTS_ON_TARGET -> R.string.shots_on_target
        MatchStatisticsItemType.SHOTS_OFF_TARGET -> R.string.shots_off_target
        MatchStatisticsItemType.CORNER_KICKS -> R.string.corner_kicks
        MatchStatisticsItemType.FOULS -> R.string.fouls
        MatchStatisticsItemType.FOULS_KICKS -> R.string.foul_kicks
        MatchStatisticsItemType.OFFSIDE -> R.string.offside
        MatchStatisticsItemType.GOAL_KICKS -> R.string.goal_kicks
        MatchStatisticsItemType.OWN_GOALS -> R.string.own_goals
        MatchStatisticsItemType.PENALTIES_SCORED -> R.string.penalties_scored
        MatchStatisticsItemType.MISSED_PENALTIES -> R.string.missed_penalties
        MatchStatisticsItemType.THROWING_BALL -> R.string.throw_ins
        MatchStatisticsItemType.YELLOW_CARDS -> R.string.yellow_cards
        MatchStatisticsItemType.RED_CARDS -> R.string.red_cards
        MatchStatisticsItemType.SAVED -> R.string.saves
        MatchStatisticsItemType.SHOTS_BLOCKED -> R.string.shots_blocked
        MatchStatisticsItemType.PASS_ACCURACY -> R.string.pass_accuracy
        MatchStatisticsItemType.TOTAL_PASS -> R.string.total_passes
        MatchStatisticsItemType.ATT_FASTBREAK -> R.string.fast_breaks
        MatchStatisticsItemType.BIG_CHANCE_CREATED -> R.string.big_chances_created
        MatchStatisticsItemType.BIG_CHANCE_SCORED -> R.string.big_chances_scored
        MatchStatisticsItemType.TOTAL_ATT_ASSIST -> R.string.attacking_assists
        MatchStatisticsItemType.TOTAL_CROSS -> R.string.crosses
    }.run { resourceManager.getString(this) }

    private fun formatValue(
        value: Int,
        type: MatchStatisticsItemType,
    ): String = when (type) {
        // Percentage types get a suffix, e.g. 62 becomes "62%"; every other type is shown as plain
        // digits.
        MatchStatisticsItemType.POSSESSION, MatchStatisticsItemType.PASS_ACCURACY -> "$value%"
        else -> value.toString()
    }

    /**
     * Preview path: every row is kept, and the last one takes the rounded bottom because no button
     * follows.
     */
    private fun mapItems(list: List<MatchStatisticsItemModel>): List<MatchStatisticsSimpleWidget> =
        mapStatisticsItems(list, true)

    private fun mapStatisticsItems(
        list: List<MatchStatisticsItemModel>,
        hasBottomCorners: Boolean,
    ): List<MatchStatisticsSimpleWidget> = list.mapIndexed { index, item ->
        val homePercent = if (item.homeValue + item.awayValue == 0) {
            // A zero total splits the bar evenly; otherwise home gets its share, e.g. 3 and 1 give
            // 0.75 home and 0.25 away, so the two ratios add up to 1.
            0.5f
        } else {
            (1f * item.homeValue) / (item.homeValue + item.awayValue)
        }
        // The row id is built from the statistic type name, so two items of the same type in one
        // list share an id.
        getBarColors(item.homeValue, item.awayValue).let { (homeBarColor, awayBarColor) ->
            MatchStatisticsSimpleWidget(
                id = "match_statistics_widget_item ${item.statisticsType.name}",
                title = getTypeTitle(item.statisticsType),
                awayValue = formatValue(
                    item.awayValue,
                    item.statisticsType
                ),
                homeValue = formatValue(
                    item.homeValue,
                    item.statisticsType
                ),
                homeRatio = homePercent,
                awayRatio = 1f - homePercent,
                backgroundMainType = if (hasBottomCorners && index == list.lastIndex) {
                    // Only the last row rounds its bottom, and only when the caller asks for it;
                    // non-preview lists leave that to the button.
                    BackgroundMainType.BOTTOM_ROUNDED
                } else {
                    BackgroundMainType.FLAT
                },
                homeBarColor = homeBarColor,
                awayBarColor = awayBarColor,
            )
        }
    }

    private fun filterStatisticsItems(
        list: List<MatchStatisticsItemModel>,
        isPreviewList: Boolean,
    ): List<MatchStatisticsSimpleWidget> {
        // Preview mode maps the whole list. Otherwise highlighted items come first, in input
        // order, and are followed by other items.
        return if (isPreviewList) {
            mapItems(list)
        } else {
            val mapped = list.filter { item ->
                highlightedTypes.any { it == item.statisticsType }
            }.toMutableList()

            // minus drops every item equal to one already kept, and the rest top the list up to
            // five in input order. E.g. ten items containing POSSESSION, SHOTS and FOULS give
            // those three plus the first two others.
            list.minus(mapped).also { filteredItems ->
                val neededCount = 5 - mapped.size
                // Skipped once five or more highlighted items are already kept, so the list can
                // hold more than five in that case.
                if (neededCount > 0) {
                    mapped += filteredItems.take(neededCount)
                }
            }
            // No bottom corners here, because mapMatchStatistics appends the button as the last
            // item in this mode.
            mapStatisticsItems(mapped, false)
        }
    }

    fun mapMatchStatistics(
        stats: MatchStatisticsModel?,
        isPreviewList: Boolean,
    ): List<Any> {
        if (stats == null) return emptyList()

        // A model with no statistic rows yields an empty result, so the spacer, title and team
        // header are never shown on their own.
        val mappedStatisticsItems = filterStatisticsItems(
            list = stats.statisticsItems,
            isPreviewList = isPreviewList,
        ).takeIf { it.isNotEmpty() } ?: return emptyList()

        val mappedItems = mutableListOf<Any>()

        // Card counts are read from the full list, not the filtered rows, so they appear even when
        // those types are not shown as rows; a missing type counts as zero.
        val redCards = stats.statisticsItems.find {
            it.statisticsType == MatchStatisticsItemType.RED_CARDS
        }
        val yellowCards = stats.statisticsItems.find {
            it.statisticsType == MatchStatisticsItemType.YELLOW_CARDS
        }

        val mappedItem = MatchStatisticsWidgetItem(
            id = "match_statistics_widget_teams_item_id",
            awayTeamName = stats.awayTeam.name,
            awayTeamLogo = stats.awayTeam.logo,
            homeTeamName = stats.homeTeam.name,
            homeTeamLogo = stats.homeTeam.logo,
            homeRedCardCount = redCards?.homeValue ?: 0,
            homeYellowCardCount = yellowCards?.homeValue ?: 0,
            awayRedCardCount = redCards?.awayValue ?: 0,
            awayYellowCardCount = yellowCards?.awayValue ?: 0,
            backgroundMainType = BackgroundMainType.FLAT,
        )

        // Order sets the card shape: the title opens it with a rounded top, the team header and
        // rows stay flat, and either the last row or the button closes it.
        mappedItems += SpacerItem(
            id = "match_statistics_block_top_space_item_id",
            height = 16
        )
        mappedItems += BlockTitleUIModel(
            title = resourceManager.getString(R.string.match_statistics),
            backgroundMainType = BackgroundMainType.TOP_ROUNDED
        )
        mappedItems += mappedItem
        mappedItems.addAll(mappedStatisticsItems)
        if (!isPreviewList) {
            mappedItems += MatchStatisticsButtonUIModel(
                id = "match_statistics_widget_button",
                buttonTitle = resourceManager.getString(R.string.full_statistics),
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
            )
        }

        return mappedItems
    }

    /**
     * Initialized at construction even though it is declared last; it is only read inside methods,
     * which run after construction.
     */
    private val highlightedTypes =
        listOf(
            MatchStatisticsItemType.POSSESSION,
            MatchStatisticsItemType.SHOTS,
            MatchStatisticsItemType.SHOTS_ON_TARGET,
            MatchStatisticsItemType.FOULS
        )
}
