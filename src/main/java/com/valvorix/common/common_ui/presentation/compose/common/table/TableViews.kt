/*
 * Draws the rows of a standings table: a title row, a row of column titles, one line per team and
 * an empty closing row, each on the main-background shape that its model gives. The caller passes
 * one ScrollState to the column titles and to every team line, so dragging any of them moves the
 * values of all of them together. The titles and the values share valueWidth, so the nth title
 * stays over the nth value. Result icons, for both the position change and the last results, are
 * looked up by type in the ResultsPainters map and skipped when no painter is found.
 */
package com.valvorix.common.common_ui.presentation.compose.common.table

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.ResultsPainters
import com.valvorix.common.common_ui.presentation.ui_model.table.Item
import com.valvorix.common.common_ui.presentation.ui_model.table.TableEmptyItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import compose.TextStyles
import compose.ThemeColors

/**
 * Width of every value column, used by both the column titles and the team values so that the
 * columns line up.
 */
private val valueWidth = 40.dp

/**
 * The title row of a standings table.
 */
@Composable
fun TableItemViews(data: TableHeaderItemUIModel) {
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.TOP_ROUNDED).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The same 24dp width as the position cell in TableTeamRow.
        Text(text = data.positionTitle, modifier = Modifier.width(24.dp), style = TextStyles.caption, color = ThemeColors.textSecondary.color)
        Text(text = data.teamTitle, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
    }
}

/**
 * The titles of the value columns; they scroll sideways with [state], together with the rows.
 */
@Composable
fun TableHeaderIndicators(state: ScrollState, data: TableHeaderIndicatorsItemUIModel) {
    // The 172dp start padding equals the fixed cells a team row has before its values: 12 padding
    // + 24 position + 4 + 20 + 4 logo + 108 name. Because horizontalScroll comes after the
    // padding, the titles scroll inside the padded area.
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.FLAT).padding(start = 172.dp, end = 12.dp)
            .horizontalScroll(state),
    ) {
        // One 40dp cell per title, so the titles line up with the values only when both lists are
        // in the same order.
        data.titles.forEach { title ->
            Text(text = title, modifier = Modifier.width(valueWidth), style = TextStyles.caption, color = ThemeColors.textSecondary.color, textAlign = TextAlign.Center)
        }
    }
}

/**
 * One team's line; the values scroll sideways with [state]. A tap opens the team.
 */
@Composable
fun TableTeamRow(
    state: ScrollState,
    data: TableTeamItemUIModel,
    resultsPainters: ResultsPainters,
    onTeamClick: (String) -> Unit,
) {
    // clickable comes before padding, so the padding is part of the tap and ripple area; the
    // highlight colour is drawn over the main background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(data.backgroundMainType)
            .background(if (data.isHighlighted) ThemeColors.backgroundSecondary.color else ThemeColors.background)
            .clickable { onTeamClick(data.teamId) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = data.position, modifier = Modifier.width(24.dp), style = TextStyles.body, color = ThemeColors.textPrimary.color)
        // No arrow is drawn when positionDiff is null or has no painter in the map.
        data.positionDiff?.let { diff ->
            resultsPainters.painters[diff]?.let { Image(painter = it, contentDescription = null, modifier = Modifier.size(8.dp)) }
        }
        // The 4dp padding on each side makes the logo cell 28dp wide.
        AsyncImage(model = data.logo, contentDescription = null, modifier = Modifier.padding(horizontal = 4.dp).size(20.dp))
        // A fixed 108dp on one line with an ellipsis, so a long name cannot push the values aside.
        Text(
            text = data.name,
            modifier = Modifier.width(108.dp),
            style = TextStyles.body,
            color = ThemeColors.textPrimary.color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Only this inner row scrolls: position, logo and name stay in place while the values and
        // results move with the shared state.
        Row(modifier = Modifier.horizontalScroll(state), verticalAlignment = Alignment.CenterVertically) {
            data.values.forEach { value ->
                Text(text = value, modifier = Modifier.width(valueWidth), style = TextStyles.body, color = ThemeColors.textPrimary.color, textAlign = TextAlign.Center)
            }
            // The last-result icons come after the values inside the same scrolling row.
            data.lastResults.forEach { result ->
                resultsPainters.painters[result.type]?.let { Image(painter = it, contentDescription = null, modifier = Modifier.padding(2.dp).size(12.dp)) }
            }
        }
    }
}

/**
 * The empty row that closes a table's card.
 */
@Composable
fun TableEmptyItem(data: TableEmptyItemUIModel) {
    // The background is applied after the size, so it fills the whole 12dp strip.
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.fillMaxWidth().height(12.dp).applyMainBackground(data.backgroundMainType))
}

/**
 * A full-width caption row holding data.title, on the background its model gives.
 */
@Composable
fun TableItem(data: Item) {
    Row(modifier = Modifier.fillMaxWidth().applyMainBackground(data.backgroundMainType).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(text = data.title, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
    }
}
