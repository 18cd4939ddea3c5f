/*
 * Draws the last-matches widget of a match: a switch between two sides, then a block with a strip
 * of results, one row per match and a link to all results. The selector only reports the value of
 * the tapped switch through onItemClick. The block draws whatever MatchTeamsLastFiveItem it is
 * given, so neither view keeps state and the caller must supply the item for the chosen side.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.match_new.LastFiveMatchModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.match.LastFiveTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveSelectorItem
import compose.TextStyles
import compose.ThemeColors

/**
 * The switch between the two teams whose last matches are shown.
 */
@Composable
fun MatchTeamsLastFiveSelector(item: MatchTeamsLastFiveSelectorItem, onItemClick: (String) -> Unit) {
    // The first switch stands for the item's leagueId and the second for its tag. Each switch is
    // selected when selectedTeamId equals its value, and a tap reports that value.
    WidgetRow(type = item.backgroundMainType) {
        TeamSwitch(item.teamName, item.logo, item.selectedTeamId == item.leagueId, Modifier.weight(1f)) { onItemClick(item.leagueId) }
        // The second switch gets an empty logo url and uses title as its label.
        TeamSwitch(item.title, "", item.selectedTeamId == item.tag, Modifier.weight(1f)) { onItemClick(item.tag) }
    }
}

/**
 * The results of the selected team's last matches, then the matches themselves; a tap on a team
 * or a match opens it.
 */
@Composable
fun MatchTeamsLastFive(
    item: MatchTeamsLastFiveItem,
    onItemClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onAllMatchesClick: () -> Unit,
) {
    // The 12dp padding is applied after the background, so the block colour reaches the edges and
    // the content sits inset within it.
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(item.backgroundMainType).padding(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // There is one letter per result, the first letter of the State enum name: WIN gives
            // "W", DRAW gives "D" and LOSS gives "L". The when has no else branch, so a new State
            // value will not compile until it is given a colour here.
            item.matchesStatuses.forEach { state ->
                Text(
                    text = state.name.take(1),
                    style = TextStyles.smallBold,
                    color = when (state) {
                        LastFiveMatchModel.State.WIN -> ThemeColors.accent.color
                        LastFiveMatchModel.State.DRAW -> ThemeColors.textSecondary.color
                        LastFiveMatchModel.State.LOSS -> ThemeColors.textHint.color
                    },
                )
            }
        }
        // A tap on a row opens its match by id. A tap on a team inside the row goes to onItemClick
        // instead, because the inner clickable takes the event first.
        item.matches.forEach { match ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onMatchClick(match.id) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SecondaryText(text = match.date)
                // After the date, the home and away sides share the remaining width equally.
                LastFiveTeam(match.homeTeam, Modifier.weight(1f), onItemClick)
                LastFiveTeam(match.awayTeam, Modifier.weight(1f), onItemClick)
            }
        }
        // The all-results link is always drawn, even when matches and matchesStatuses are empty.
        Text(
            text = stringResource(R.string.last_five_all_results),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onAllMatchesClick),
            style = TextStyles.label,
            color = ThemeColors.accent.color,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws one side of a match row: logo, name and score. The name takes the free width and is cut to
 * one line with an ellipsis, so the score always stays in view.
 */
@Composable
private fun LastFiveTeam(team: LastFiveTeamUIModel, modifier: Modifier, onTeamClick: (String) -> Unit) {
    Row(
        modifier = modifier.clickable { onTeamClick(team.id) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        TeamLogo(team.logoUrl, size = 16)
        PrimaryText(text = team.name, modifier = Modifier.weight(1f))
        PrimaryText(text = team.score)
    }
}
