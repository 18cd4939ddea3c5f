/*
 * Compose widgets for the match main tab: the penalty-shootout header and rows, the events
 * timeline with its detail line, and the broadcast preview. Each widget draws a prepared UI model
 * and holds no state. Taps leave through callbacks, so selection and navigation live with the
 * caller. Backgrounds come from applyMainBackground with a BackgroundMainType, so corner shapes
 * are chosen by those types rather than drawn here.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineModel
import com.valvorix.features.match.feature_match_home.presentation.ui_models.BroadcastWidgetUiModel
import compose.TextStyles
import compose.ThemeColors

/**
 * The shootout header puts the home logo and name on the left and the away name and logo on the
 * right. Each name is weighted 1f, so both halves get equal width and the away name is
 * right-aligned.
 */
@Composable
internal fun PenaltyShootout(data: PenaltyShootoutHeaderModel) {
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.TOP_ROUNDED).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AsyncImage(model = data.homeTeamLogo, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = data.homeTeamName, modifier = Modifier.weight(1f), style = TextStyles.label, color = ThemeColors.textPrimary.color)
        Text(text = data.awayTeamName, modifier = Modifier.weight(1f), style = TextStyles.label, color = ThemeColors.textPrimary.color, textAlign = TextAlign.End)
        AsyncImage(model = data.awayTeamLogo, contentDescription = null, modifier = Modifier.size(24.dp))
    }
}

/**
 * One round of the shootout: each side's taker, whether they scored, and the score after it.
 */
@Composable
internal fun PenaltyShootoutPlayers(data: PenaltyShootoutLineModel) {
    // Unlike the header, this row takes its background type from the model, so the mapper decides
    // each row's shape.
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(data.backgroundMainType).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A missing icon is left out entirely rather than drawn blank, so that side's name then
        // starts at the row edge.
        data.iconFirst?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(16.dp)) }
        Text(text = data.nameFirst, modifier = Modifier.weight(1f), style = TextStyles.body, color = ThemeColors.textPrimary.color)
        // The score sits between two names of weight 1f, so it stays centered however long the
        // names are.
        Text(text = data.score, style = TextStyles.bold, color = ThemeColors.textPrimary.color)
        Text(text = data.nameSecond, modifier = Modifier.weight(1f), style = TextStyles.body, color = ThemeColors.textPrimary.color, textAlign = TextAlign.End)
        data.iconSecond?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(16.dp)) }
    }
}

/**
 * The match timeline: one line per event, the selected one detailed below; a tap selects an event.
 */
@Composable
internal fun MatchEventsWidget(data: MatchEventsWidgetItem, onPlayerClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.ROUNDED).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AsyncImage(model = data.homeTeamLogo, contentDescription = null, modifier = Modifier.size(20.dp))
            Text(text = data.homeTeamName, modifier = Modifier.weight(1f), style = TextStyles.label, color = ThemeColors.textPrimary.color)
            Text(text = data.awayTeamName, modifier = Modifier.weight(1f), style = TextStyles.label, color = ThemeColors.textPrimary.color, textAlign = TextAlign.End)
            AsyncImage(model = data.awayTeamLogo, contentDescription = null, modifier = Modifier.size(20.dp))
        }
        // Every event becomes a full-width row; selected rows get the secondary background and the
        // others get the plain one. Background and click come before the padding, so the tinted,
        // tappable area includes the 4dp vertical padding, and a tap reports event.id to
        // onPlayerClick.
        data.eventItems.forEach { event ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (event.isSelected) ThemeColors.backgroundSecondary.color else ThemeColors.background, RoundedCornerShape(6.dp))
                    .clickable { onPlayerClick(event.id) }
                    .padding(vertical = 4.dp),
                horizontalArrangement = if (event.isTeamFirst == false) Arrangement.End else Arrangement.Start,
            ) {
                // Rows align to the end only when isTeamFirst is false; true and null both align
                // to the start. The time column is fixed at 40dp so that the event texts line up.
                Text(text = event.time, modifier = Modifier.width(40.dp), style = TextStyles.caption, color = ThemeColors.textSecondary.color)
                // When the text is empty, the event type's name stands in, lowercased with
                // underscores turned into spaces; a type named A_B would show as "a b".
                Text(text = event.text.ifEmpty { event.type.name.lowercase().replace('_', ' ') }, style = TextStyles.body, color = ThemeColors.textPrimary.color)
            }
        }
        // The detail line appears only while selectedItem is non-null, and describe below builds
        // its text.
        data.selectedItem?.let { selected ->
            Text(
                text = selected.describe(),
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyles.body,
                color = ThemeColors.textPrimary.color,
            )
        }
    }
}

/**
 * Builds one line per event kind with string templates. Only Goal drops empty parts; in the other
 * kinds an empty field still leaves its comma or space. The when is an expression with no else
 * branch, so each subtype needs a branch here. For example, a Goal with time 45', scorer A, an
 * empty assistant and shootoutLabel, and team T gives "45' A, T".
 */
private fun MatchEventDetailedUIModel.describe(): String = when (this) {
    is MatchEventDetailedUIModel.Card -> "$time $playerName, $teamName"
    is MatchEventDetailedUIModel.Goal -> listOf("$time $scorer", assistant, shootoutLabel, teamName).filter { it.isNotEmpty() }.joinToString(", ")
    is MatchEventDetailedUIModel.Substitution -> "$time $playerInName / $playerOutName, $teamName"
    is MatchEventDetailedUIModel.PenaltyShootout -> "$label, $teamName"
    is MatchEventDetailedUIModel.MatchStart -> "$time $label"
    is MatchEventDetailedUIModel.MatchEnd -> "$label $teamName"
}

/**
 * The latest messages of the text broadcast and the button to the broadcast tab.
 */
@Composable
internal fun MatchBroadcastWidget(broadcastWidgetUiModel: BroadcastWidgetUiModel, onShowAllBroadcastClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.ROUNDED).padding(12.dp)) {
        // The title switches to the live string when isLive is true, which BroadcastWidgetUIMapper
        // sets only for MATCH_LIVE.
        Text(
            text = stringResource(if (broadcastWidgetUiModel.isLive) R.string.broadcast_live_title else R.string.broadcast_title),
            style = TextStyles.title,
            color = ThemeColors.textPrimary.color,
        )
        broadcastWidgetUiModel.messages.forEach { message ->
            Row(modifier = Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each message carries its own icon resource, and isBold picks the bold style for
                // that message.
                Image(painter = painterResource(message.iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
                Text(text = message.text, style = if (message.isBold) TextStyles.bold else TextStyles.body, color = ThemeColors.textPrimary.color)
            }
        }
        // Clickable is applied before the top padding, so the 8dp gap above the label is part of
        // the full-width tap target.
        Text(
            text = stringResource(R.string.broadcast_show_all),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onShowAllBroadcastClick).padding(top = 8.dp),
            style = TextStyles.label,
            color = ThemeColors.accent.color,
            textAlign = TextAlign.Center,
        )
    }
}
