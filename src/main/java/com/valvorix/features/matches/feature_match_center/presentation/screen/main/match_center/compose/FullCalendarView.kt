/*
 * Draws a paged month calendar inside a fixed-height card with only its top corners rounded.
 * FullCalendarView creates a pager whose page count is read from state.pages. Header shows the
 * month and year of the pager's current page and moves the pager one page at a time. Each pager
 * page shows a row of day names above a 7-column grid. In that grid, blank EmptySpaceItem cells
 * come first, then one CalendarItem per day. A tap on a day that is not selected reports its
 * dateMs through onDateSelected, and onPageSelected reports each page index as that page's content
 * composes.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterCalendarItemUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.model.CalendarPageUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.state.FullCalendarState

import compose.TextStyles
import compose.ThemeTokens

/**
 * Full calendar for match center: month/year header with navigation, and a horizontally paged
 * layout where each page shows the day names and the days grid.
 *
 * @param modifier Modifier for the view.
 * @param onDateSelected Called when the user selects a date.
 * @param onPageSelected Called with the index of each page when it is composed.
 */
@Composable
internal fun FullCalendarView(
    modifier: Modifier = Modifier,
    state: FullCalendarState,
    onDateSelected: (dateMs: Long) -> Unit,
    onPageSelected: (pageIndex: Int) -> Unit
) {
    // The page count is a lambda, so the pager reads state.pages.size again whenever it needs the
    // count. initialPageIndex must be a valid index into state.pages.
    val pagerState =
        rememberPagerState(
            initialPage = state.initialPageIndex,
            pageCount = {state.pages.size}
        )
    // animateScrollToPage is a suspend function and the arrow click handlers are not coroutines,
    // so each click launches one in this scope. The scope is tied to this composition, so its jobs
    // are cancelled when the view leaves it.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .height(540.dp)
            .background(
                color = themeColor(ThemeTokens.cardBackground),
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(8.dp)

        // Reading pagerState.currentPage here makes the header recompose when the page changes,
        // and state.pages must not be empty. The arrows add or subtract 1, and Header disables
        // them at either end, so the target stays in range. For example, with 12 pages on index 11
        // the next arrow is dimmed and does nothing.
        Header(
            page = state.pages[pagerState.currentPage],
            pageIndex = pagerState.currentPage,
            pagesLastIndex = state.pages.lastIndex,
            onNextClick = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            },
            onPreviousClick = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            }
        )

        // Keying by page id lets a page keep its composed state if the pages list is reordered or
        // grows around it.
        HorizontalPager(
            state = pagerState,
            key = { page -> state.pages[page].id }
        ) { pageIndex ->

            val page = state.pages[pageIndex]

            Column(
                modifier = Modifier
                    .height(500.dp)
                    .fillMaxWidth()
            ) {
                DayNames(dayNames = state.dayNames)

                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Empty cells shift the first day to its weekday column
                    repeat(page.firstItemHorizontalPosition) {
                        // Each blank is a separate grid item so it fills exactly one column. For
                        // example, firstItemHorizontalPosition = 3 adds three blanks, which puts
                        // day 1 in the fourth column.
                        item {
                            EmptySpaceItem()
                        }
                    }

                    // Day cells follow the blanks, and the fixed 7 columns wrap them into week
                    // rows.
                    items(page.items) { day ->
                        CalendarItem(
                            model = day,
                            onDateSelected = onDateSelected
                        )
                    }
                }
            }

            // This call runs as part of this page's composition, not when scrolling settles. It
            // can therefore repeat for the same index on recomposition, and it can fire for a page
            // the pager composes while that page is only partly in view.
            onPageSelected(pageIndex)
        }
    }
}

@Composable
private fun Header(
    page: CalendarPageUIModel,
    pageIndex: Int,
    pagesLastIndex: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 16.dp)
            .height(40.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On the first page the previous arrow is dimmed to 0.3 alpha and gets no click modifier,
        // so the pager can never be sent to page -1.
        Image(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .optional(pageIndex == 0) { alpha(0.3f) }
                .optional(pageIndex != 0) {
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = onPreviousClick
                    )
                },
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null
        )

        // A weight of 1f gives the month and year column all the width left between the two 32 dp
        // arrows, which centres the text between them.
        Column(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.wrapContentHeight(),
                text = page.month,
                color = themeColor(ThemeTokens.onSurface),
                style = TextStyles.bold
            )

            Text(
                modifier = Modifier.wrapContentHeight(),
                text = page.year,
                color = themeColor(ThemeTokens.secondaryText),
                style = TextStyles.subtitle
            )
        }

        // This arrow mirrors the previous arrow. It is dimmed and has no click handler when
        // pageIndex equals pagesLastIndex, so a click never scrolls past the last page.
        Image(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .optional(pageIndex == pagesLastIndex) { alpha(0.3f) }
                .optional(pageIndex != pagesLastIndex) {
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = onNextClick
                    )
                },
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }
}

/**
 * Day names use their own grid with the same 7 fixed columns, 8 dp spacing and 16 dp horizontal
 * padding as the days grid, and each label is 40 dp wide like a day cell. This keeps each name
 * lined up over its column. A dayNames list longer than 7 would wrap onto a second row.
 */
@Composable
private fun DayNames(
    modifier: Modifier = Modifier,
    dayNames: List<String>,
) {
    LazyVerticalGrid(
        modifier = modifier.wrapContentHeight(),
        columns = GridCells.Fixed(7),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        items(dayNames) { dayName ->
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .width(40.dp),
                text = dayName,
                color = themeColor(ThemeTokens.secondaryText),
                textAlign = TextAlign.Center,
                style = TextStyles.bold
            )
        }
    }
}

/**
 * The blank cell is the same 40 x 56 dp as a day cell, so leading blanks take up the same space in
 * the first week row.
 */
@Composable
private fun EmptySpaceItem(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .width(40.dp)
            .height(56.dp)
    )
}

@Composable
private fun CalendarItem(
    modifier: Modifier = Modifier,
    model: MatchCenterCalendarItemUIModel,
    onDateSelected: (dateMs: Long) -> Unit
) {
    // Only a day that is not selected gets the click modifier, so tapping the current selection
    // shows no ripple and does not call onDateSelected.
    val itemModifier = modifier
        .width(40.dp)
        .height(56.dp)
        .optional(model.isSelected.not()) {
            clickableWithLightRipple(
                shape = RoundedCornerShape(8.dp),
                onClick = { onDateSelected(model.dateMs) }
            )
        }

    // The background is added after the click modifier in the chain. The selected day uses the
    // accent colour and the others use the surface colour, both with the same 8 dp corner radius
    // as the ripple.
    Column(
        modifier = if (model.isSelected) {
            itemModifier.background(themeColor(ThemeTokens.accent), shape = RoundedCornerShape(8.dp))
        } else {
            itemModifier.background(themeColor(ThemeTokens.surface), shape = RoundedCornerShape(8.dp))
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(9.dp)

        Text(
            text = model.number,
            color = if (model.isSelected) themeColor(ThemeTokens.onAccent) else themeColor(ThemeTokens.onSurface),
            style = TextStyles.bold
        )

        // Below the day number is either a favourite icon or a dot. The icon takes 5 + 14 = 19 dp
        // and the dot takes 10 + 4 = 14 dp, so both markers sit lower in the cell than the number.
        if (model.hasFavoriteMatches) {
            Spacer(5.dp)

            Image(
                modifier = Modifier.size(14.dp),
                painter = painterResource(R.drawable.ic_favorite),
                contentDescription = null
            )
        } else {
            // A day without favourite matches shows a small tinted 10 x 4 dp bar instead of the
            // icon.
            Spacer(10.dp)

            Spacer(
                modifier = Modifier
                    .width(10.dp)
                    .height(4.dp)
                    .background(
                        color = themeColor(ThemeTokens.dotTint),
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
    }
}
