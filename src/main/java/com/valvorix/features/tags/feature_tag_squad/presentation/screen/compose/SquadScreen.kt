/*
 * Draws the squad tab as one lazy list: an optional banner, the three view buttons, then the rows
 * of the selected view. The ranking dialog is drawn on top when the state holds one. Every user
 * action goes to SquadViewModel, and everything drawn comes only from SquadState, so each change
 * appears on the next recomposition. Each view wraps its rows in loaded, which shows a spinner or
 * a retry error while its data is not ready. The line-up and statistics views are extension
 * functions on the list scope, so they add items to the same list instead of nesting lists.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.common.SelectorView
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAd
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonIdModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearSelectionModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.BottomSheetStats
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFilter
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
import compose.TextStyles
import compose.ThemeColors

/**
 * The buttons over the line-up by position, the squad statistics or the best players.
 */
@Composable
fun SquadScreen(state: SquadState, viewModel: SquadViewModel) {
    // The saved index and offset set the start position only when the list state is first
    // remembered.
    val listState = rememberLazyListState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
    // Keyed on Unit, the effect runs once per entry into composition. Its dispose hook saves the
    // list position into the state for the next time the screen is built.
    DisposableEffect(Unit) {
        onDispose { viewModel.saveScrollState(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // The banner row exists only once a banner is set.
        state.headerBanner?.let { item { MatchBannerAd(it.adUnitId, "squad_header_banner") } }
        item {
            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                // One button per SquadButtonType, in declaration order; the selected one is drawn
                // in the accent colour.
                SquadButtonType.entries.forEach { type ->
                    TextButton(onClick = { viewModel.onButtonSelect(type) }) {
                        val color = if (type == state.selectedButtonType) ThemeColors.accent else ThemeColors.textSecondary
                        Text(stringResource(type.title), color = color.color, style = TextStyles.label)
                    }
                }
            }
        }
        // Each branch adds the rows of one view; the other views' data stays in the state
        // untouched.
        when (state.selectedButtonType) {
            SquadButtonType.LINE_UP -> lineUp(state, viewModel)
            SquadButtonType.STATISTICS -> statistics(state, viewModel)
            SquadButtonType.BEST -> {
                // The best view uses its own filter, so its season picker can differ from the
                // statistics one.
                seasonPicker(state.seasons, state.bestPlayersFilter, viewModel)
                loaded(state.bestLoad, { viewModel.loadData(SquadButtonType.BEST) }) {
                    // Each leader row is labelled with the statistic's name instead of a rank.
                    items(state.best) { StatRow(stringResource(it.attribute.title()), it, viewModel) }
                }
            }
        }
    }
    // The dialog sits outside the list, and a null bottomSheetStats shows none.
    state.bottomSheetStats?.let { StatsSheet(it, viewModel) }
}

private fun LazyListScope.lineUp(state: SquadState, viewModel: SquadViewModel) {
    // The year picker appears only for a non-empty year list; its options carry year ids wrapped
    // in YearSelectionModel.
    state.selectedYears?.takeIf { it.isNotEmpty() }?.let { years ->
        item { Picker(state.selectedYear?.name.orEmpty(), years.map { SquadItem(it.name, YearSelectionModel(it.id)) }, viewModel::onYearSelect) }
    }
    loaded(state.lineUpLoad, { viewModel.loadData(SquadButtonType.LINE_UP) }) {
        // Adds one header and its players for each group, in the order of lineUpGroups.
        state.lineUpGroups.forEach { (position, players) ->
            val onColumnClick: (Any) -> Unit =
                if (position == PlayersPosition.GOALKEEPER) viewModel::onGoalkeepersHeaderItemClick else viewModel::onOutfieldersHeaderItemClick
            // The header's column clicks go to the goalkeeper or the outfielder sort, matching its
            // group.
            item { Header(stringResource(position.title()), onColumnClick) }
            items(players) { PlayerRow(it, viewModel) }
        }
        // The on-loan section shows only when there are loaned players. Its header has no click
        // handler, so its columns do not sort.
        if (state.loanedPlayers.isNotEmpty()) {
            item { Header(stringResource(R.string.squad_on_loan), null) }
            items(state.loanedPlayers) { PlayerRow(it, viewModel) }
        }
    }
}

private fun LazyListScope.statistics(state: SquadState, viewModel: SquadViewModel) {
    // The statistics view takes its picker title from the statistics filter.
    seasonPicker(state.seasons, state.statisticsFilter, viewModel)
    loaded(state.statisticsLoad, { viewModel.loadData(SquadButtonType.STATISTICS) }) {
        item {
            Row(modifier = Modifier.padding(16.dp)) {
                // Each squad figure takes an equal share of the row's width, and a click on it
                // goes to the view model.
                state.squadStats.forEach { model ->
                    Column(modifier = Modifier.weight(1f).clickable { viewModel.onPlayersStatClick(model) }) {
                        Text(model.value.toString(), color = ThemeColors.textPrimary.color, style = TextStyles.h3)
                        // The type is cast to PlayersStatType, so every figure's type must be one.
                        Text(stringResource((model.type as PlayersStatType).title), color = ThemeColors.textSecondary.color, style = TextStyles.caption)
                    }
                }
            }
        }
        item {
            Row {
                // The options list every statistic with its attribute as the item value, which
                // selectStat then reads.
                Picker(stringResource(state.selectedStat.title()), PlayerStatAttribute.entries.map { SquadItem(stringResource(it.title()), it) }, viewModel::onBottomSheetDialogStatSelect)
                // Opens the full ranking of the statistic currently picked.
                TextButton(onClick = { viewModel.onBottomSheetDialogOpen(state.selectedStat) }) {
                    Text(stringResource(R.string.squad_full_ranking), color = ThemeColors.accent.color, style = TextStyles.label)
                }
            }
        }
        item {
            OutlinedTextField(
                value = state.statSearch,
                onValueChange = viewModel::onStatSearch,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.squad_search)) },
            )
        }
        // Rows come from statRows, already narrowed to the picked statistic and the search text,
        // and are labelled by rank.
        items(state.statRows) { StatRow(it.rank.toString(), it, viewModel) }
    }
}

/**
 * Shows no picker when seasons are null or empty. The title falls back to the first season when
 * the filter's id matches none, for example the empty id of a default filter.
 */
private fun LazyListScope.seasonPicker(seasons: List<Season>?, filter: SquadFilter, viewModel: SquadViewModel) = seasons?.firstOrNull()?.let { first ->
    val title = (seasons.find { it.id == filter.selectedSeasonId } ?: first).name
    item { Picker(title, seasons.map { SquadItem(it.name, SeasonIdModel(it.id)) }, viewModel::onSeasonSelect) }
}

/**
 * A LOADING or ERROR state is a single placeholder item, and only NONE runs the view's own rows.
 * Retry reloads just that one view.
 */
private fun LazyListScope.loaded(load: LoadUIStateType, onRetry: () -> Unit, content: LazyListScope.() -> Unit) = when (load) {
    LoadUIStateType.LOADING -> item { LoadingView(Modifier.height(120.dp)) }
    LoadUIStateType.ERROR -> item { ErrorView(Modifier.height(160.dp), onRetry) }
    LoadUIStateType.NONE -> content()
}

/**
 * Every picker on this screen goes through here with the same padding.
 */
@Composable
private fun Picker(title: String, items: List<SquadItem>, onSelect: (SquadItem) -> Unit) =
    SelectorView(SelectorItem(title, title, items), onSelect, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))

@Composable
private fun Header(title: String, onColumnClick: ((Any) -> Unit)?) {
    // The column headings are 64 dp wide, like the value cells in Line, so each value sits under
    // its heading.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp)) {
        Text(title, modifier = Modifier.weight(1f), color = ThemeColors.textSecondary.color, style = TextStyles.label)
        // Matches come before goals, the same order as the values in PlayerRow. Clicking one
        // passes its attribute to the sort toggle.
        listOf(PlayerStatAttribute.MATCHES_PLAYED, PlayerStatAttribute.GOALS).forEach { column ->
            Text(
                stringResource(column.title()),
                modifier = Modifier.width(64.dp).clickable(enabled = onColumnClick != null) { onColumnClick?.invoke(column) },
                color = ThemeColors.textSecondary.color,
                style = TextStyles.caption,
            )
        }
    }
}

/**
 * Shows the shirt number, the name with nationality, then matches and goals under the header's two
 * columns.
 */
@Composable
private fun PlayerRow(player: TeamSquad.Player, viewModel: SquadViewModel) = Line(
    player.number.toString(), "${player.name} · ${player.nationality}", { viewModel.onPersonClick(player.id) },
    player.matches.toString(), player.goals.toString(),
)

/**
 * The value is cut to a whole number, so 2.7 shows as 2.
 */
@Composable
private fun StatRow(label: String, stat: PlayerRankingStat, viewModel: SquadViewModel) =
    Line(label, stat.name, { viewModel.onPersonClick(stat.playerId) }, stat.value.toInt().toString())

@Composable
private fun Line(label: String, name: String, onClick: () -> Unit, vararg values: String) {
    // The whole row is clickable and opens the player through onPersonClick.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The label keeps at least 32 dp, so numbers and ranks line up.
        Text(label, modifier = Modifier.widthIn(min = 32.dp).padding(end = 8.dp), color = ThemeColors.textSecondary.color, style = TextStyles.body)
        Text(name, modifier = Modifier.weight(1f), color = ThemeColors.textPrimary.color, style = TextStyles.body)
        // Any number of 64 dp value cells follow the name, which takes the leftover width.
        values.forEach { Text(it, modifier = Modifier.width(64.dp), color = ThemeColors.textPrimary.color, style = TextStyles.body) }
    }
}

/**
 * Dismissing the dialog tells the view model; the dialog stays as long as bottomSheetStats is set.
 */
@Composable
private fun StatsSheet(sheet: BottomSheetStats, viewModel: SquadViewModel) = Dialog(onDismissRequest = viewModel::onBottomSheetDialogDismiss) {
    Column(modifier = Modifier.background(ThemeColors.cardBackground.color).padding(vertical = 16.dp)) {
        val attribute = sheet.attribute
        // No attribute yet means the ranking is still loading.
        if (attribute == null) {
            LoadingView(Modifier.height(120.dp))
        } else {
            Text(stringResource(attribute.title()), Modifier.padding(horizontal = 16.dp), ThemeColors.textPrimary.color, style = TextStyles.title)
            // Every row of the ranking is drawn at once in a column, not lazily.
            sheet.stats.forEach { StatRow(it.rank.toString(), it, viewModel) }
        }
    }
}

/**
 * A player without a position falls under the other-positions title.
 */
private fun PlayersPosition?.title() = when (this) {
    PlayersPosition.GOALKEEPER -> R.string.position_goalkeeper
    PlayersPosition.DEFENDER -> R.string.position_defender
    PlayersPosition.MIDFIELDER -> R.string.position_midfielder
    PlayersPosition.FORWARD -> R.string.position_forward
    null -> R.string.squad_position_other
}

/**
 * Each statistic maps to its title string; the when lists every attribute, so a new attribute
 * needs a title here.
 */
private fun PlayerStatAttribute.title() = when (this) {
    PlayerStatAttribute.GOALS -> R.string.table_goals
    PlayerStatAttribute.ASSISTS -> R.string.squad_assists
    PlayerStatAttribute.MATCHES_PLAYED -> R.string.squad_matches
    PlayerStatAttribute.MINUTES_PLAYED -> R.string.squad_minutes
    PlayerStatAttribute.YELLOW_CARDS -> R.string.yellow_cards
    PlayerStatAttribute.RED_CARDS -> R.string.red_cards
}
