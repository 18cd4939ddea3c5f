/*
 * Renders the match squad screen from a MatchSquadScreenState and forwards every user action to
 * lambdas supplied by the caller. The only state it keeps is the list's scroll position.
 * MatchSquadScreen picks a view from the loading state, and when data is ready it hands the flat
 * renderItems list to MatchSquadScreenData, which draws each item in a LazyColumn according to its
 * concrete UI model type. The scroll position comes in as initialScrollState and goes back out
 * through onSaveScrollState, so the caller must store what it receives and pass it back for the
 * list to reopen where it was left.
 */
package com.valvorix.features.match.feature_match_squad.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.ErrorCommonView
import com.valvorix.common.common_ui.presentation.compose.common.NoDataCommonView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadHeader
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadFormationView
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpGroup
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpPlayer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpProvider
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadLineUpTeams
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchSquadStartingInPrevMatch
import com.valvorix.common.common_ui.presentation.compose.extensions.OnLifecycleStop
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadLineUpTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadStartingInPrevMatchUIModel
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

import compose.ThemeTokens

/**
 * @param state состояние экрана с данными для отображения
 * @param onPlayerClick обработка тапа на игрока
 * @param onRetryClick обработка повторной загрузки данных
 * @param onMatchSquadViewTypeClick обработка клика на тогл вида состава
 * @param onMatchSquadLineUpTeamClick обработка клика на тогл команды
 * @param onMatchSquadLineUpGroupClick обработка клика на тогл группы игроков
 * @param onBottomSheetPlayerClick обработка клика на игрока в боттом шите со статистикой
 * @param onBottomDialogDismiss обработка закрытия боттом шита
 * @param onSaveScrollState сохранение позиции скролла списка
 * @param onMatchSquadCoachClick обработка клика на тренера
 */
@Composable
fun MatchSquadScreen(
    state: MatchSquadScreenState,
    onPlayerClick: (playerId: String) -> Unit,
    onRetryClick: () -> Unit,
    onMatchSquadViewTypeClick: (MatchSquadHeaderUIModel) -> Unit,
    onMatchSquadLineUpTeamClick: (MatchSquadLineUpTeamsUIModel) -> Unit,
    onMatchSquadLineUpGroupClick: (MatchHeaderUIModel) -> Unit,
    onBottomSheetPlayerClick: (playerId: String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onMatchSquadCoachClick: (MatchPlayerUIModel) -> Unit,
) {
    // The nested scroll interop connection lets scrolling inside this Compose tree cooperate with
    // a scrolling parent in a surrounding Android View hierarchy, so the inner list's scroll can
    // be shared with that parent.
    Box(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize(),
    ) {
        // At most one of the data, no-data, loading and error views is shown at a time. Any
        // LoadUIStateType value other than the three listed draws nothing inside the box.
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // NONE with an empty item list means loading finished but there is nothing to
                // show, so the no-data placeholder replaces an empty list.
                if (state.renderItems.items.isNotEmpty()) {
                    MatchSquadScreenData(
                        initialScrollState = state.initialScrollState,
                        onSaveScrollState = onSaveScrollState,
                        renderItems = state.renderItems.items,
                        onPlayerClick = onPlayerClick,
                        onMatchSquadViewTypeClick = onMatchSquadViewTypeClick,
                        onMatchSquadLineUpTeamClick = onMatchSquadLineUpTeamClick,
                        onMatchSquadLineUpGroupClick = onMatchSquadLineUpGroupClick,
                        onMatchSquadCoachClick = onMatchSquadCoachClick
                    )
                } else {
                    NoDataCommonView(
                        iconId = R.drawable.ic_no_data,
                        noDataRes = StringsR.string.no_data
                    )
                }
            }

            LoadUIStateType.LOADING -> MatchStatisticsScreenLoading()
            // Retry is only forwarded to the caller. This screen never changes loadingState
            // itself, so the error view stays until the caller supplies a new state.
            LoadUIStateType.ERROR -> ErrorCommonView(onRetryClick = onRetryClick)
            else -> Unit
        }
    }
    // Placed after and outside the box, so the sheet is composed in every loading state, including
    // ERROR and LOADING. Its content comes only from bottomSheetRenderItems, and taps inside it go
    // to onBottomSheetPlayerClick rather than onPlayerClick.
    MatchPlayerStatsBottomSheetDialog(
        renderItems = state.bottomSheetRenderItems,
        onPlayerClick = onBottomSheetPlayerClick,
        onBottomDialogDismiss = onBottomDialogDismiss
    )
}

/**
 * Состояние загрузки: пока ничего не отображает.
 */
@Composable
fun MatchStatisticsScreenLoading(
    modifier: Modifier = Modifier
) {
}

/**
 * @param initialScrollState позиция списка при инициализации
 * @param onSaveScrollState сохранение позиции скролла при остановке жизненного цикла
 * @param modifier модификатор контейнера и спейсеров списка
 * @param renderItems элементы, отображаемые в списке
 * @param onPlayerClick обработка тапа на игрока
 * @param onMatchSquadViewTypeClick обработка клика на тогл вида состава
 * @param onMatchSquadLineUpTeamClick обработка клика на тогл команды
 * @param onMatchSquadLineUpGroupClick обработка клика на тогл группы игроков
 * @param onMatchSquadCoachClick обработка клика на тренера
 */
@Composable
fun MatchSquadScreenData(
    initialScrollState: ScrollPosition,
    onSaveScrollState: (ScrollPosition) -> Unit,
    modifier: Modifier = Modifier,
    renderItems: List<ScreenItem>,
    onPlayerClick: (playerId: String) -> Unit,
    onMatchSquadViewTypeClick: (MatchSquadHeaderUIModel) -> Unit,
    onMatchSquadLineUpTeamClick: (MatchSquadLineUpTeamsUIModel) -> Unit,
    onMatchSquadLineUpGroupClick: (MatchHeaderUIModel) -> Unit,
    onMatchSquadCoachClick: (MatchPlayerUIModel) -> Unit,
) {
    // The 8.dp horizontal padding applies to the whole list, so every row is inset by 8.dp on each
    // side of the surface-coloured background. This includes the fillMaxWidth MatchSpaceUIModel
    // spacers, which fill only the padded width.
    Box(
        modifier
            .fillMaxSize()
            .background(color = themeColor(ThemeTokens.surface))
            .padding(horizontal = 8.dp)
    ) {
        // The initial index and offset are used only when this state is first created. After that,
        // rememberLazyListState keeps and restores its own value, so a later change to
        // initialScrollState does not move the list. For example, index 5 with offset 120 opens
        // the list with item 5 scrolled 120 pixels past its top.
        val state = rememberLazyListState(
            initialFirstVisibleItemIndex = initialScrollState.firstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = initialScrollState.firstVisibleItemScrollOffset,
        )
        // The position is read from the list state when the stop callback runs, not at
        // composition, so it captures wherever the user last scrolled. Nothing is restored from it
        // unless the caller passes it back as initialScrollState.
        OnLifecycleStop {
            onSaveScrollState(
                ScrollPosition(
                    firstVisibleItemIndex = state.firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset,
                )
            )
        }
        // The list uses the remembered state created above, which is the same object the stop
        // callback reads its position from.
        LazyColumn(
            Modifier
                .fillMaxSize(),
            state = state
        ) {
            // Keys come from each item's itemId and must be unique within renderItems, because
            // LazyColumn rejects duplicate keys. Stable keys also keep each row's state and the
            // scroll anchor tied to the same item when the list is rebuilt, for example after a
            // team or group toggle.
            items(
                count = renderItems.size,
                key = { renderItems[it].itemId }
            ) {
                // Items are matched by runtime type in the order listed, and the first matching
                // branch wins. Any ScreenItem type that is not listed reaches the last branch and
                // throws during composition, so a new item type needs its own branch here. Player
                // rows pass only the player's id to onPlayerClick, while coach taps receive the
                // whole model. SpacerItem rows reuse this function's modifier parameter, so any
                // modifier passed in also applies to each of those spacers.
                when (val renderItem = renderItems[it]) {
                    is MatchSquadHeaderUIModel -> MatchSquadHeader(
                        model = renderItem,
                        onClickViewType = onMatchSquadViewTypeClick
                    )

                    is MatchHeaderUIModel -> MatchSquadLineUpGroup(
                        model = renderItem,
                        onClickLineUpGroup = onMatchSquadLineUpGroupClick
                    )

                    is MatchSquadLineUpTeamsUIModel -> MatchSquadLineUpTeams(
                        model = renderItem,
                        onClickLineUpTeam = onMatchSquadLineUpTeamClick
                    )

                    is MatchFormationsUIModel -> MatchSquadFormationView(
                        model = renderItem,
                        onMatchSquadPlayerClick = onPlayerClick
                    )

                    is MatchPlayerUIModel -> MatchSquadLineUpPlayer(
                        model = renderItem,
                        onClickPlayer = { onPlayerClick(it.playerId) },
                        onClickCoach = onMatchSquadCoachClick
                    )

                    is MatchProviderUIModel -> MatchSquadLineUpProvider(model = renderItem)

                    is MatchSquadStartingInPrevMatchUIModel -> MatchSquadStartingInPrevMatch(model = renderItem)

                    is SpacerItem -> Spacer(
                        modifier = modifier
                            .height(height = renderItem.height.dp)
                    )

                    is MatchSpaceUIModel -> {
                        // Unlike SpacerItem, this spacer always spans the full width and paints
                        // the block background the model asks for. The height is taken as dp from the
                        // model's value, for example 12 becomes 12.dp.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = renderItem.itemHeight.dp)
                                .applyMainBackground(renderItem.backgroundMainType)
                        )
                    }

                    else -> throw UnsupportedOperationException(
                        "Unknown item type ${renderItem::class} in MatchScreen LazyList"
                    )
                }
            }
        }
    }
}
