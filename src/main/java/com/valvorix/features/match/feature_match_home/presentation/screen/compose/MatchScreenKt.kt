/*
 * Renders the match home screen with Jetpack Compose from a MatchScreenState. MatchScreen chooses
 * the item list, a skeleton placeholder or an error view by loading state, and composes the
 * player-stats bottom sheet beside them whatever that state is. MatchScreenData lays the flat list
 * of render items out in a LazyColumn, sends each item to a shared widget by its runtime type, and
 * routes user actions to the callbacks passed down from MatchScreen. The list starts at a saved
 * ScrollPosition and hands its current position back through onSaveScrollState, so the caller
 * keeps it between visits. The standings header and team rows share one ScrollState created above
 * the list.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.ThemeTokens
import com.valvorix.common.common_ui.presentation.compose.common.CommonErrorView
import com.valvorix.common.common_ui.presentation.compose.common.match.AboutMatchWidgetViews
import com.valvorix.common.common_ui.presentation.compose.common.match.BlockTitle
import com.valvorix.common.common_ui.presentation.compose.common.match.CommonMatchViews
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadFormationView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpPlayer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadStartingInPrevMatch
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInformationItems
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsInformationWidgetViews
import com.valvorix.common.common_ui.presentation.compose.common.match.MeetingMatch
import com.valvorix.common.common_ui.presentation.compose.common.match.MeetingsHistory
import com.valvorix.common.common_ui.presentation.compose.common.match.MeetingsHistoryButton
import com.valvorix.common.common_ui.presentation.compose.common.match.SimpleStatisticsWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.StatisticsWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.table.TableHeaderIndicators
import com.valvorix.common.common_ui.presentation.compose.common.table.TableItemViews
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTeamRow
import com.valvorix.common.common_ui.presentation.compose.extensions.OnLifecycleEvent
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.loadingPlaceholder
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ResultsPainters
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadLineUpTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadStartingInPrevMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsSimpleWidget
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingMatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryButtonItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryItem
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAdViews
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeState
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import com.valvorix.features.match.feature_match_home.presentation.ui_models.BroadcastWidgetUiModel
import com.valvorix.features.match.feature_match_home.presentation.ui_models.TableButtonUIModel
/**
 * Entry composable for the screen; it holds no state of its own. Every callback is forwarded
 * unchanged, either to MatchScreenData or to the bottom sheet, so the caller decides what each
 * click does.
 */
@Composable
fun MatchScreen(
    state: MatchScreenState,
    onTeamClick: (teamId: String) -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onMatchEventSelected: (eventId: String) -> Unit,
    onPlayerClick: (playerId: String) -> Unit,
    onTagClick: (tagId: String) -> Unit,
    onInfoWidgetTeamSelected: (teamId: String) -> Unit,
    onInformationWidgetItemClick: (item: Any) -> Unit,
    onFullTableClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onSquadViewTypeClick: (viewType: MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (teamId: String) -> Unit,
    onSquadTeamClick: (teamId: String) -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onSquadPlayerClick: (playerId: String) -> Unit,
    onSquadCoachClick: (coachId: String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onBettingOddsClick: (url: String) -> Unit,
) {
    // The nested scroll interop connection passes Compose scroll deltas on to a View-based
    // scrolling parent, so a surrounding View layout can react while the list or skeleton scrolls.
    Box(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize(),
    ) {
        // Only NONE shows content. A loadingState outside the three listed values draws nothing
        // inside the Box, but the bottom sheet below is still composed.
        when (state.loadingState) {
            // NONE means data is ready, so the saved scroll position and the render items from
            // state go to the list together with every list-related callback.
            LoadUIStateType.NONE -> MatchScreenData(
                initialScrollState = state.initialScrollState,
                renderItems = state.renderItems,
                onTeamClick = onTeamClick,
                onPlayerClick = onPlayerClick,
                onMatchClick = onMatchClick,
                onTagClick = onTagClick,
                onShowMoreStatisticsClick = onShowMoreStatisticsClick,
                onMatchEventSelected = onMatchEventSelected,
                onInfoWidgetTeamSelected = onInfoWidgetTeamSelected,
                onInformationWidgetItemClick = onInformationWidgetItemClick,
                onSaveScrollState = onSaveScrollState,
                onFullTableClick = onFullTableClick,
                onSquadViewTypeClick = onSquadViewTypeClick,
                onSquadGroupHeaderClick = onSquadGroupHeaderClick,
                onSquadTeamClick = onSquadTeamClick,
                onShowAllBroadcastClick = onShowAllBroadcastClick,
                onSquadPlayerClick = onSquadPlayerClick,
                onSquadCoachClick = onSquadCoachClick,
                onBettingOddsClick = onBettingOddsClick,
            )

            // While loading, a fixed skeleton is shown instead of the list, so no render items are
            // read in this state.
            LoadUIStateType.LOADING -> MatchScreenLoading()
            // The retry action is the only callback the error view gets. Triggering a reload is up
            // to the caller.
            LoadUIStateType.ERROR -> CommonErrorView(onLoadRetry = onRetryClick)
            else -> {} // Do nothing
        }
    }
    // Placed outside the Box and the when, so this dialog is part of the composition in every
    // loading state. What it shows depends only on bottomSheetRenderItems, and dismissal is
    // reported through onBottomDialogDismiss.
    MatchPlayerStatsBottomSheetDialog(
        renderItems = state.bottomSheetRenderItems,
        onPlayerClick = onPlayerClick,
        onBottomDialogDismiss = onBottomDialogDismiss,
    )
}

/**
 * Builds the scrolling list of match widgets. The shape of the screen comes entirely from the
 * order and types of renderItems.items, and any item type missing from the when below stops
 * composition with an exception.
 */
@Composable
private fun MatchScreenData(
    initialScrollState: ScrollPosition,
    modifier: Modifier = Modifier,
    renderItems: MatchHomeState,
    onTeamClick: (teamId: String) -> Unit,
    onPlayerClick: (playerId: String) -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    onTagClick: (tagId: String) -> Unit,
    onShowMoreStatisticsClick: () -> Unit,
    onMatchEventSelected: (eventId: String) -> Unit,
    onInfoWidgetTeamSelected: (teamId: String) -> Unit,
    onInformationWidgetItemClick: (item: Any) -> Unit,
    onFullTableClick: () -> Unit,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onSquadViewTypeClick: (viewType: MatchSquadViewType) -> Unit,
    onSquadGroupHeaderClick: (teamId: String) -> Unit,
    onSquadTeamClick: (teamId: String) -> Unit,
    onShowAllBroadcastClick: () -> Unit,
    onSquadPlayerClick: (playerId: String) -> Unit,
    onSquadCoachClick: (coachId: String) -> Unit,
    onBettingOddsClick: (url: String) -> Unit,
) {
    // Maps result types (win, lose, draw) and table position changes (down, up, stayed) to their
    // icons in one map keyed by values of two different enums. Only the team rows receive it, and
    // the map is rebuilt on each recomposition of this function.
    val resultsPainters = ResultsPainters(
        mapOf(
            MatchResultIndicatorUIModel.Type.WIN to painterResource(id = R.drawable.ic_match_result_win),
            MatchResultIndicatorUIModel.Type.LOSE to painterResource(id = R.drawable.ic_match_result_lose),
            MatchResultIndicatorUIModel.Type.DRAW to painterResource(id = R.drawable.ic_match_result_draw),
            TablePositionDiffIndicatorType.DOWN to painterResource(id = R.drawable.ic_table_position_down),
            TablePositionDiffIndicatorType.UP to painterResource(id = R.drawable.ic_table_position_up),
            TablePositionDiffIndicatorType.STAYED to painterResource(id = R.drawable.ic_table_position_stayed),
        ),
    )
    // The 8dp horizontal padding insets every list item, including full-width spacers, from the
    // screen edges.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
    ) {
        // Created here, outside the LazyColumn, so the standings header and every team row get the
        // same ScrollState instance. Its position is kept while rows scroll out of view and come
        // back.
        val tableSyncScrollState = rememberScrollState()
        // The index and offset only seed the state when it is first created. After that the state
        // keeps its own position across recompositions, so changing initialScrollState later does
        // not move the list.
        val scrollState = rememberLazyListState(
            initialScrollState.firstVisibleItemIndex,
            initialScrollState.firstVisibleItemScrollOffset,
        )
        // Stores the current list position so it can be restored later
        OnLifecycleEvent {
            // Reads the index and offset at the moment the lifecycle callback runs, not at
            // composition. For example, a list scrolled to item 5 with 120px hidden reports
            // ScrollPosition(5, 120), which a later MatchScreen can pass back as
            // initialScrollState.
            onSaveScrollState.invoke(
                ScrollPosition(
                    scrollState.firstVisibleItemIndex,
                    scrollState.firstVisibleItemScrollOffset,
                ),
            )
        }
        // The list is addressed by index into renderItems.items. itemId keys must be unique within
        // the list, because LazyColumn rejects duplicate keys. Using the item class as contentType
        // lets compositions be reused only between items of the same type.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            flingBehavior = limitedScrollSpeedFlingBehavior(),
            content = {
                items(
                    count = renderItems.items.size,
                    key = { i -> renderItems.items[i].itemId },
                    contentType = { i -> renderItems.items[i]::class },
                ) { i ->
                    when (val item = renderItems.items[i]) {
                        is SpacerItem -> {
                            // Height comes straight from item.height as dp, so a value of 12
                            // produces a 12dp gap.
                            Spacer(modifier = modifier.height(item.height.dp))
                        }

                        is PenaltyShootoutHeaderModel -> PenaltyShootout(
                            data = item,
                        )

                        is PenaltyShootoutLineModel -> PenaltyShootoutPlayers(
                            data = item,
                        )

                        is MatchProviderUIModel -> CommonMatchViews(data = item)
                        is MatchEventsWidgetItem -> MatchEventsWidget(
                            data = item,
                            onPlayerClick = onMatchEventSelected,
                        )

                        is MatchStatisticsWidgetItem -> MatchStatisticsWidget(
                            item = item,
                        )

                        is MatchStatisticsSimpleWidget -> SimpleStatisticsWidget(
                            item = item,
                        )

                        is MeetingsHistoryItem -> MeetingsHistory(
                            item = item,
                        )

                        is MeetingMatchItem -> MeetingMatch(item, onMatchClick)

                        is MeetingsHistoryButtonItem -> MeetingsHistoryButton(
                            item = item,
                            onClick = onShowMoreStatisticsClick,
                        )

                        is BlockTitleUIModel -> BlockTitle(item)

                        is MatchStatisticsButtonUIModel -> StatisticsWidgetHeader(
                            statisticsWidgetHeader = item,
                            onShowMoreStatisticsClick = onShowMoreStatisticsClick,
                        )

                        is TeamsInformationUIModel -> MatchTeamsInformationWidgetViews(
                            data = item,
                            onTeamInfoClick = onInfoWidgetTeamSelected,
                        )

                        is TeamsInformationComponentsUIModel -> MatchTeamsInformationItems(
                            data = item,
                            onInfoClick = onTagClick,
                        )

                        is AboutMatchItemUIModel -> AboutMatchWidgetViews(
                            data = item,
                            onTagClick = onTagClick,
                        )

                        is TableHeaderItemUIModel -> TableItemViews(data = item)
                        is TableHeaderIndicatorsItemUIModel -> TableHeaderIndicators(
                            state = tableSyncScrollState,
                            data = item,
                        )

                        is TableTeamItemUIModel -> TableTeamRow(
                            state = tableSyncScrollState,
                            data = item,
                            resultsPainters = resultsPainters,
                            onTeamClick = onTeamClick,
                        )

                        is TableButtonUIModel -> FullTableButton(
                            onClick = onFullTableClick,
                        )

                        is BroadcastWidgetUiModel -> MatchBroadcastWidget(
                            broadcastWidgetUiModel = item,
                            onShowAllBroadcastClick = onShowAllBroadcastClick,
                        )

                        is MatchSpaceUIModel -> {
                            // A full-width spacer drawn with the given main background type.
                            // Adjacent rounded blocks can look joined or separated depending on
                            // item.itemHeight and backgroundMainType.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(item.itemHeight.dp)
                                    .backgroundMain(item.backgroundMainType),
                            )
                        }

                        is MatchSquadHeaderUIModel -> MatchSquadHeader(
                            model = item,
                            onClickViewType = { onSquadViewTypeClick(it.selectedViewType) },
                        )

                        is MatchHeaderUIModel -> MatchSquadLineUpGroup(
                            model = item,
                            onClickLineUpGroup = { onSquadGroupHeaderClick(it.id) },
                        )

                        is MatchSquadLineUpTeamsUIModel -> MatchSquadLineUpTeams(
                            model = item,
                            onClickLineUpTeam = { onSquadTeamClick(it.selectedTeamId.orEmpty()) },
                        )

                        is MatchFormationsUIModel -> MatchSquadFormationView(
                            model = item,
                            onMatchSquadPlayerClick = onSquadPlayerClick,
                        )

                        is MatchPlayerUIModel -> MatchSquadLineUpPlayer(
                            model = item,
                            onClickPlayer = { onSquadPlayerClick(it.playerId) },
                            onClickCoach = { onSquadCoachClick(it.playerId) },
                        )

                        is MatchSquadStartingInPrevMatchUIModel -> MatchSquadStartingInPrevMatch(
                            model = item,
                        )

                        is MatchBannerAdUIModel -> MatchBannerAdViews(
                            bannerUrl = item.bannerUrl,
                            id = item.id,
                        )

                        is MatchBettingOddsModel -> {
                            // Clicks carry a URL string to onBettingOddsClick. Opening the URL is
                            // left to the caller.
                            MatchBettingOddsWidget(
                                model = item,
                                onBettingOddsClick = onBettingOddsClick,
                            )
                        }

                        else -> throw UnsupportedOperationException(
                            "Unknown item type ${item::class} in MatchScreen LazyList",
                        )
                    }
                }
            },
        )
    }
}

/**
 * Static skeleton shown while the match loads. It reads no state, and its block sizes are fixed dp
 * values. A modifier placed before backgroundMain acts as outer spacing, and one placed after it
 * as inner padding.
 */
@Composable
private fun MatchScreenLoading(
    modifier: Modifier = Modifier,
) {
    // The skeleton column scrolls with its own ScrollState, so on short screens the placeholder
    // blocks stay reachable. loadingPlaceholder applies to the whole column, and all blocks are
    // spaced 8dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .loadingPlaceholder(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Outer padding before the background shrinks the painted card. From 240x150dp, 8dp on
        // each side and 16dp top and bottom leave a 224x118dp card, and the inner 8dp padding
        // leaves 208x102dp for content.
        Box(
            modifier = Modifier
                .width(240.dp)
                .height(150.dp)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(8.dp),
        ) {
            // The three bars and two gaps stack to 20 + 8 + 30 + 8 + 20 = 86dp, which fits inside
            // the 102dp content height above.
            Column {
                // First text bar, 100dp wide and 20dp tall, painted in the primary placeholder
                // color.
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                        .width(100.dp)
                        .background(
                            color = ThemeTokens.placeholderPrimary.toColor(),
                        ),
                )
                // 8dp gap between the first and second bars.
                Spacer(modifier = Modifier.height(8.dp))
                // Middle bar, taller at 30dp but the same 100dp width as the first.
                Spacer(
                    modifier = Modifier
                        .height(30.dp)
                        .width(100.dp)
                        .background(
                            color = ThemeTokens.placeholderPrimary.toColor(),
                        ),
                )
                // 8dp gap before the last bar.
                Spacer(modifier = Modifier.height(8.dp))
                // Last bar, 20dp tall and widened to 150dp.
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                        .width(150.dp)
                        .background(
                            color = ThemeTokens.placeholderPrimary.toColor(),
                        ),
                )
            }
        }
        // Second card spans the full width. The outer 8dp horizontal padding keeps it inside the
        // screen, and the inner 8dp horizontal and 16dp vertical padding hold two placeholder rows
        // and a button-like bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(horizontal = 8.dp, vertical = 16.dp),
        ) {
            // Two identical rows. Each has 1dp of padding above and below outside its background,
            // so together they take 2 × (40 + 2) = 84dp.
            repeat(2) {
                // The padding comes before the background, so the 1dp vertical space stays
                // unpainted and separates the two rounded secondary-color rows.
                Row(
                    modifier = Modifier
                        .padding(vertical = 1.dp)
                        .fillMaxWidth()
                        .background(
                            color = ThemeTokens.placeholderSecondary.toColor(),
                            shape = RoundedCornerShape(8.dp),
                        ),
                ) {
                    // Empty 200dp by 40dp spacer that sets the row height to 40dp and moves the
                    // divider 200dp from the start.
                    Spacer(
                        modifier = Modifier
                            .height(40.dp)
                            .width(200.dp),
                    )
                    // Thin 2dp divider in the primary placeholder color, matching the 40dp row
                    // height.
                    Spacer(
                        modifier = Modifier
                            .height(40.dp)
                            .width(2.dp)
                            .background(
                                color = ThemeTokens.placeholderPrimary.toColor(),
                            ),
                    )
                }
            }
            // 20dp gap between the rows and the bar below.
            Spacer(modifier = Modifier.height(height = 20.dp))
            // Padding comes before width and background, so the 40dp bar is inset 50dp from each
            // side of the card's content area.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .height(40.dp)
                    .fillMaxWidth()
                    .background(
                        color = ThemeTokens.placeholderSecondary.toColor(),
                    ),
            )
        }
        // Third card, 200dp tall. The 16dp vertical outer padding leaves 168dp painted, and the
        // 8dp inner padding leaves 152dp of content height, in which the 150dp block below is
        // centered.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxWidth is followed by 40dp of horizontal padding before the background, so the
            // rounded 150dp block is painted 40dp in from each side of the content area.
            Spacer(
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .background(
                        color = ThemeTokens.placeholderSecondary.toColor(),
                        shape = RoundedCornerShape(16.dp),
                    ),
            )
        }
    }
}
