/*
 * Draws the rows of the match squad widget: the header with the field/list switch, the foldable
 * group titles, the team switch, one row per player or coach, the data source note and the
 * previous-match note. Each row is laid out by WidgetRow from the match widget views, so the
 * background type given for each row decides whether it rounds the top, the bottom or neither.
 * None of these views keep state. Each tap hands back the model, or a copy with the new choice
 * set, and the caller must pass the updated model back in for the new selection to show.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadLineUpTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadStartingInPrevMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import compose.TextStyles
import compose.ThemeColors

/**
 * The title of the squad widget and, when a line-up can be drawn, the switch between the field
 * and the list; a tap reports the header with the tapped view chosen.
 */
@Composable
fun MatchSquadHeader(model: MatchSquadHeaderUIModel, onClickViewType: (MatchSquadHeaderUIModel) -> Unit) {
    // Only the title takes the free width (weight 1f), so the view-type chips stay packed at the
    // right end of the row.
    WidgetRow(type = BackgroundMainType.TOP_ROUNDED) {
        Text(text = model.title, modifier = Modifier.weight(1f), style = TextStyles.title, color = ThemeColors.textPrimary.color)
        // Without a line-up there is nothing to switch between, so the header shows only the
        // title.
        if (model.hasLineUp) {
            // There is one chip per MatchSquadViewType entry, in declaration order, and every type
            // other than FIELD gets the list label.
            MatchSquadViewType.entries.forEach { viewType ->
                val title = stringResource(if (viewType == MatchSquadViewType.FIELD) R.string.squad_view_field else R.string.squad_view_list)
                // The chip of the selected view type gets the secondary background. A tap returns
                // a copy of the header with selectedViewType set to that chip's type, even when
                // that chip is already selected.
                Text(
                    text = title,
                    modifier = Modifier
                        .background(
                            if (viewType == model.selectedViewType) ThemeColors.backgroundSecondary.color else ThemeColors.background,
                            RoundedCornerShape(8.dp),
                        )
                        .clickable { onClickViewType(model.copy(selectedViewType = viewType)) }
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = TextStyles.label,
                    color = ThemeColors.textPrimary.color,
                )
            }
        }
    }
}

/**
 * The title of a group of players (line-up, substitutes, injured); a tap folds or unfolds it.
 */
@Composable
fun MatchSquadLineUpGroup(model: MatchHeaderUIModel, onClickLineUpGroup: (MatchHeaderUIModel) -> Unit) {
    // The whole row is the tap target and the model goes back unchanged, so the caller keeps track
    // of which groups are folded.
    WidgetRow(type = BackgroundMainType.FLAT, modifier = Modifier.clickable { onClickLineUpGroup(model) }) {
        Text(text = model.title, style = TextStyles.label, color = ThemeColors.textSecondary.color)
    }
}

/**
 * The switch between the two teams' line-ups; a tap reports the model with the tapped team chosen.
 */
@Composable
fun MatchSquadLineUpTeams(model: MatchSquadLineUpTeamsUIModel, onClickLineUpTeam: (MatchSquadLineUpTeamsUIModel) -> Unit) {
    WidgetRow(type = BackgroundMainType.FLAT) {
        // A team counts as chosen when its id equals selectedTeamId, so if neither id matches,
        // both switches show as unselected. The two switches split the row into equal halves.
        TeamSwitch(model.homeTeamName, model.homeTeamIcon, model.homeTeamId == model.selectedTeamId, Modifier.weight(1f)) {
            onClickLineUpTeam(model.copy(selectedTeamId = model.homeTeamId))
        }
        TeamSwitch(model.awayTeamName, model.awayTeamIcon, model.awayTeamId == model.selectedTeamId, Modifier.weight(1f)) {
            onClickLineUpTeam(model.copy(selectedTeamId = model.awayTeamId))
        }
    }
}

/**
 * One player or coach of a line-up: number, photo, name and position.
 */
@Composable
fun MatchSquadLineUpPlayer(
    model: MatchPlayerUIModel,
    onClickPlayer: (MatchPlayerUIModel) -> Unit,
    onClickCoach: (MatchPlayerUIModel) -> Unit,
) {
    // Only a player marked BorderDrawItemType.BOTTOM closes the block with rounded bottom corners;
    // any other border type draws a flat row.
    val type = if (model.borderDrawItemType == BorderDrawItemType.BOTTOM) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT
    // A tap goes to onClickCoach when isCoach is set and to onClickPlayer otherwise, with the same
    // model in both cases.
    WidgetRow(
        type = type,
        modifier = Modifier.clickable { if (model.isCoach) onClickCoach(model) else onClickPlayer(model) },
    ) {
        SecondaryText(text = model.playerNumber)
        TeamLogo(model.photoUrl, size = 32)
        Column(modifier = Modifier.weight(1f)) {
            PrimaryText(text = model.name)
            // The position shows only when subtitle is empty; for example, subtitle "" and
            // position "Defender" prints "Defender".
            SecondaryText(text = model.subtitle.ifEmpty { model.position })
        }
    }
}

/**
 * The source note is drawn through CommonMatchViews, so it looks the same as the note under the
 * other match widgets.
 */
@Composable
fun MatchSquadLineUpProvider(model: MatchProviderUIModel) {
    CommonMatchViews(data = model)
}

/**
 * The note that the line-up shown is the one of the team's previous match.
 */
@Composable
fun MatchSquadStartingInPrevMatch(model: MatchSquadStartingInPrevMatchUIModel) {
    // The background type comes from the model, so the caller decides whether the note opens,
    // closes or sits inside a block.
    WidgetRow(type = model.backgroundMainType) {
        Row { SecondaryText(text = model.title) }
    }
}
