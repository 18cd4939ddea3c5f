/*
 * Draws a playoff bracket one round at a time: a switcher between rounds and one card per duel.
 * Neither view holds state. The duel's isExpanded and the round's hasPrevious and hasNext come
 * from the models, and taps only report a request to fold, unfold or change round. The caller must
 * rebuild the models for anything on screen to change.
 */
package com.valvorix.common.common_ui.presentation.compose.common.playoff_duels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Duel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Round
import compose.TextStyles
import compose.ThemeColors

/**
 * A duel: both teams and their totals; a tap on the head folds or unfolds its matches, a tap on a
 * match opens it.
 */
@Composable
fun PlayoffDuel(duel: Duel, onTeamClick: (Any) -> Unit, onHeaderClick: (String?, Boolean) -> Unit) {
    // The card always uses FLAT, whatever its position in the list, with the padding inside the
    // background.
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.FLAT).padding(horizontal = 12.dp, vertical = 8.dp)) {
        // Only the two team rows form the head. A tap sends the duel id with the opposite of
        // isExpanded, so a folded duel reports (id, true).
        Column(modifier = Modifier.fillMaxWidth().clickable { onHeaderClick(duel.id, !duel.isExpanded) }) {
            DuelTeam(duel.homeTeamName, duel.homeTeamLogo, duel.homeScore)
            DuelTeam(duel.awayTeamName, duel.awayTeamLogo, duel.awayScore)
        }
        // Matches are drawn only while the model says the duel is expanded; folding removes them
        // from composition.
        if (duel.isExpanded) {
            // A tap on a match row passes match.id to onTeamClick, whose parameter is typed Any.
            // The date sits at the left and the score at the right.
            duel.matches.forEach { match ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onTeamClick(match.id) }.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(text = match.date, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
                    Text(text = match.score, style = TextStyles.caption, color = ThemeColors.textPrimary.color)
                }
            }
        }
    }
}

@Composable
private fun DuelTeam(name: String, logo: String, score: String) {
    // The name takes the free width, so the total always sits at the right end of the row.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AsyncImage(model = logo, contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text = name, modifier = Modifier.weight(1f), style = TextStyles.body, color = ThemeColors.textPrimary.color)
        Text(text = score, style = TextStyles.bold, color = ThemeColors.textPrimary.color)
    }
}

/**
 * The shown round's title between the arrows to the previous and the next round.
 */
@Composable
fun PlayoffRoundSwitcher(round: Round, onPreviousRoundClick: () -> Unit, onNextRoundClick: () -> Unit) {
    // The row has no padding of its own; its height comes from the IconButtons, which have a 48dp
    // minimum touch size.
    Row(modifier = Modifier.fillMaxWidth().applyMainBackground(round.backgroundMainType), verticalAlignment = Alignment.CenterVertically) {
        // A disabled arrow ignores taps, so neither callback is called when hasPrevious or hasNext
        // is false.
        IconButton(onClick = onPreviousRoundClick, enabled = round.hasPrevious) {
            Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        // The title is centred in the width left between the two arrows.
        Text(text = round.title, modifier = Modifier.weight(1f), style = TextStyles.title, color = ThemeColors.textPrimary.color, textAlign = TextAlign.Center)
        IconButton(onClick = onNextRoundClick, enabled = round.hasNext) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
