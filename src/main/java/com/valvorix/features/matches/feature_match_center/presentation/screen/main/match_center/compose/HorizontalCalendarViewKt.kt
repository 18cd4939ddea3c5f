/*
 * Draws the match center's day strip. A calendar button on the left opens the full calendar, and a
 * snapping lazy row of day cells built from state.calendarItems follows it. When enabledCalendar
 * is false, the whole strip is drawn at half opacity, scrolling is off, and neither the button nor
 * the cells respond to taps. Tapping a day passes its dateMs up through onSelectedCalendarItem.
 * The caller owns both the scroll state and the selection, which comes back in as each model's
 * selected flag.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.common.horizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.resolve
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterHorizontalCalendarItemUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import compose.ThemeColors
import compose.TextStyles
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HorizontalCalendarView(
    modifier: Modifier = Modifier,
    state: MatchCenterMainState,
    scrollState: LazyListState,
    onSelectedCalendarItem: (Long) -> Unit,
    onShowFullCalendarClick: () -> Unit,
) {
    // With no items nothing is drawn at all, not even the calendar button.
    if (state.calendarItems.isEmpty()) return

    // The alpha is set on the outer Row, so the button and every day cell are dimmed together
    // while the calendar is disabled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .optional(!state.enabledCalendar) { alpha(0.5f) }
            .padding(8.dp)
    ) {
        // Remembered across recompositions. While it is false, the optional modifier drops the
        // clickable entirely, so taps in that window get no ripple and no callback.
        val canClickCalendarButton = remember { mutableStateOf(true) }
        // Coroutines launched here are cancelled when the strip leaves composition, along with the
        // flag they would reset.
        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .optional(state.enabledCalendar && canClickCalendarButton.value) {
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        // Block repeated clicks for a second after opening the full calendar
                        canClickCalendarButton.value = false
                        // The callback runs at once, and only the re-enabling waits. A second tap
                        // within 1000 ms finds no clickable attached.
                        onShowFullCalendarClick()
                        scope.launch {
                            delay(1000)
                            canClickCalendarButton.value = true
                        }
                    }
                }
                .size(48.dp)
                .border(
                    width = 1.dp,
                    color = ThemeColors.outline.resolve(),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
            )
        }
        // The scroll state comes from the caller, so it can scroll the strip to a day
        // programmatically. The snap fling makes a fling settle aligned to an item rather than
        // stop mid-cell.
        LazyRow(
            modifier = modifier.fillMaxWidth().wrapContentWidth(),
            state = scrollState,
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = scrollState),
            userScrollEnabled = state.enabledCalendar
        ) {
            // Keying by id keeps each cell's identity stable when the list changes. Ids must be
            // unique, because LazyRow rejects a key that is used twice.
            items(
                count = state.calendarItems.size,
                key = { index ->
                    state.calendarItems[index].id
                }
            ) { index ->
                horizontalSpacer(4.dp)
                CalendarItem(
                    enabled = state.enabledCalendar,
                    model = state.calendarItems[index],
                ) { date ->
                    onSelectedCalendarItem(date)
                }
                // Each cell gets a 4 dp gap before it, and the last one also gets a gap after it.
                // Three items therefore give four gaps, so the strip has equal padding at both
                // ends.
                if (index == state.calendarItems.lastIndex) horizontalSpacer(4.dp)
            }
        }
    }
}

/**
 * Draws one 48 dp day cell, with the day number above the day name.
 */
@Composable
private fun CalendarItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    model: MatchCenterHorizontalCalendarItemUIModel,
    onSelectedCalendarItem: (dateMs: Long) -> Unit
) {
    // A selected cell swaps to the accent background and its matching content color. Every other
    // cell uses the surface pair.
    val backgroundColor = if (model.selected) ThemeColors.accent.resolve() else ThemeColors.surface.resolve()
    val contentColor = if (model.selected) ThemeColors.onAccent.resolve() else ThemeColors.onSurface.resolve()
    Box(
        modifier = modifier.wrapContentSize()
    ) {
        // An already selected cell has no click handler, so tapping the current day again does not
        // fire the callback. A disabled strip drops the handler the same way.
        Column(
            modifier = Modifier
                .optional(!model.selected && enabled) {
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        onSelectedCalendarItem(model.dateMs)
                    }
                }
                .size(48.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = model.number,
                style = TextStyles.Primary(),
                color = contentColor,
                textAlign = TextAlign.Center,
            )
            Text(
                text = model.dayName,
                style = TextStyles.Secondary(),
                color = contentColor,
                textAlign = TextAlign.Center,
            )
        }
        // Marks days that have favorite matches with an 8 dp icon in the top-end corner, moved 4
        // dp inward and 5 dp down.
        if (model.hasFavoriteMatches) {
            Image(
                modifier = Modifier
                    .size(8.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = -4.dp, y = 5.dp),
                painter = painterResource(R.drawable.ic_favorite_indicator),
                contentDescription = null,
            )
        }
    }
}
