/*
 * Draws the widgets of the match screen in Jetpack Compose, each public function taking one UI
 * model and laying its fields out as a row or a column. Each model carries a BackgroundMainType,
 * which goes to applyMainBackground, so the code that builds the models decides how each block is
 * rounded. The shared helpers (WidgetRow, TeamLogo, PrimaryText, SecondaryText, WidgetButton) give
 * the widgets the same padding, logo size and text styles. No state is held here, and taps go up
 * through callbacks; the ones that open something pass an id taken from the model, such as a
 * match, tag or team id.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsSimpleWidget
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingMatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingTeamInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryButtonItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryItem
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationUIModel
import com.valvorix.common.common_utils.date.DateFormat2
import compose.TextStyles
import compose.ThemeColors

/**
 * One row of a widget block, with the block background its position asks for.
 */
@Composable
internal fun WidgetRow(
    type: BackgroundMainType,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so a clickable passed in (as WidgetButton
    // does) covers the whole row. The background is applied before the padding, so it fills the
    // padded area as well. Children are centred vertically with 8 dp between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(type)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

@Composable
internal fun TeamLogo(url: String, size: Int = 24) {
    // Coil loads the image from the url asynchronously into a square of size dp, which is 24
    // unless the caller gives another size. With no content description, accessibility services
    // skip it.
    AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(size.dp))
}

@Composable
internal fun PrimaryText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    // Kept to one line with an ellipsis, so a long name in a weighted slot is cut short instead of
    // pushing its neighbours aside. SecondaryText sets no line limit and may wrap.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyles.body,
        color = ThemeColors.textPrimary.color,
        textAlign = textAlign,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
internal fun SecondaryText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, style = TextStyles.caption, color = ThemeColors.textSecondary.color, textAlign = textAlign)
}

@Composable
fun BlockTitle(item: BlockTitleUIModel) {
    WidgetRow(type = item.backgroundMainType) {
        Text(text = item.title, style = TextStyles.title, color = ThemeColors.textPrimary.color)
    }
}

/**
 * The small print under a widget, such as where its data comes from.
 */
@Composable
fun CommonMatchViews(data: MatchProviderUIModel) {
    WidgetRow(type = data.backgroundMainType) { SecondaryText(text = data.title) }
}

/**
 * The head of the statistics widget: both teams with their red and yellow card counts.
 */
@Composable
fun MatchStatisticsWidget(item: MatchStatisticsWidgetItem) {
    // Both names take weight 1f, so they split the width left over after the logos and counts
    // evenly, and the two card counts stay together in the middle. Each count reads yellow/red, so
    // a home side with two yellows and no red shows "2/0".
    WidgetRow(type = item.backgroundMainType) {
        TeamLogo(item.homeTeamLogo)
        PrimaryText(text = item.homeTeamName, modifier = Modifier.weight(1f))
        SecondaryText(text = "${item.homeYellowCardCount}/${item.homeRedCardCount}")
        SecondaryText(text = "${item.awayYellowCardCount}/${item.awayRedCardCount}")
        PrimaryText(text = item.awayTeamName, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
        TeamLogo(item.awayTeamLogo)
    }
}

/**
 * One statistics line: the title, both values and a bar split by the teams' shares.
 */
@Composable
fun SimpleStatisticsWidget(item: MatchStatisticsSimpleWidget) {
    // This is a Column with its own padding rather than a WidgetRow, because the values line and
    // the bar line are stacked one above the other.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(item.backgroundMainType)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            PrimaryText(text = item.homeValue)
            // The title takes all the width between the two values and is centred, which pushes
            // the values to the outer edges.
            SecondaryText(text = item.title, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
            PrimaryText(text = item.awayValue)
        }
        // Each bar has weight 1f, so home and away each get half the width, less the 4 dp gap, and
        // each ratio fills only its own half.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            StatisticsBar(ratio = item.homeRatio, color = item.homeBarColor.color)
            StatisticsBar(ratio = item.awayRatio, color = item.awayBarColor.color)
        }
    }
}

@Composable
private fun RowScope.StatisticsBar(ratio: Float, color: androidx.compose.ui.graphics.Color) {
    Box(modifier = Modifier.weight(1f).height(4.dp).background(ThemeColors.backgroundSecondary.color, RoundedCornerShape(2.dp))) {
        // The filled part is ratio times the track's width, clamped to 0..1: 0.7 fills 70 percent,
        // 1.4 fills all of it and -0.2 leaves it empty. Both fills grow from the start edge of
        // their own track.
        Box(modifier = Modifier.fillMaxWidth(ratio.coerceIn(0f, 1f)).height(4.dp).background(color, RoundedCornerShape(2.dp)))
    }
}

/**
 * The button under a widget that opens its full version.
 */
@Composable
fun StatisticsWidgetHeader(statisticsWidgetHeader: MatchStatisticsButtonUIModel, onShowMoreStatisticsClick: () -> Unit) {
    // Draws the same row and text as MeetingsHistoryButton; only the model fields differ.
    WidgetButton(text = statisticsWidgetHeader.buttonTitle, type = statisticsWidgetHeader.backgroundMainType, onClick = onShowMoreStatisticsClick)
}

@Composable
fun MeetingsHistoryButton(item: MeetingsHistoryButtonItem, onClick: () -> Unit) {
    WidgetButton(text = item.text, type = item.type, onClick = onClick)
}

@Composable
private fun WidgetButton(text: String, type: BackgroundMainType, onClick: () -> Unit) {
    // The clickable is passed in as the row's modifier, ahead of the background and padding, so
    // the whole padded row is the tap target.
    WidgetRow(type = type, modifier = Modifier.clickable(onClick = onClick)) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyles.label,
            color = ThemeColors.accent.color,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The summary of the teams' meetings: wins of each side and draws.
 */
@Composable
fun MeetingsHistory(item: MeetingsHistoryItem) {
    WidgetRow(type = item.type) {
        TeamLogo(item.homeTeamIconUrl)
        PrimaryText(text = item.homeTeamName, modifier = Modifier.weight(1f))
        // The middle column puts the meeting count above a line of home wins, draws and away wins.
        // With 6 meetings, 3 home wins, 2 draws and 1 away win, it shows 6 above "3 / 2 / 1".
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            PrimaryText(text = item.totalMatches)
            SecondaryText(text = "${item.homeWinsValue} / ${item.drawsValue} / ${item.awayWinsValue}")
        }
        PrimaryText(text = item.awayTeamName, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
        TeamLogo(item.awayTeamIconUrl)
    }
}

/**
 * The list of past meetings; a tap on one opens that match.
 */
@Composable
fun MeetingMatch(item: MeetingMatchItem, onClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(item.type).padding(horizontal = 12.dp, vertical = 8.dp)) {
        SecondaryText(text = item.title)
        // Each past match is its own clickable row and passes match.id to onClick; the title above
        // the list is not clickable.
        item.matches.forEach { match ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick(match.id) }.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The info column has a fixed width of 80 dp, so the team columns line up from one
                // row to the next.
                SecondaryText(text = match.info, modifier = Modifier.width(80.dp))
                MeetingTeam(match.homeInfo, Modifier.weight(1f))
                MeetingTeam(match.awayInfo, Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun MeetingTeam(team: MeetingTeamInfoUIModel, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        TeamLogo(team.iconUrl, size = 16)
        // The full name is used only when the short name is empty.
        PrimaryText(text = team.shortName.ifEmpty { team.name }, modifier = Modifier.weight(1f))
        PrimaryText(text = team.score)
    }
}

/**
 * What is known about the match: its state or start, the stadium, attendance and the referees; a
 * tap on the stadium or a referee opens their tag.
 */
@Composable
fun AboutMatchWidgetViews(data: AboutMatchItemUIModel, onTagClick: (String) -> Unit) {
    val match = data.match
    Column(
        modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.ROUNDED).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The formatted time is shown only when matchTime is set and isShowMatchTime is true. With
        // no time, or with the time hidden, the state text is shown instead.
        val time = match.matchTime?.takeIf { match.isShowMatchTime }?.let { DateFormat2().format(it, "d MMMM, HH:mm") }
        PrimaryText(text = time ?: match.state)
        if (match.officialInfo.isNotEmpty()) {
            // A tap on the official info line opens the stadium tag. The line is left out when its
            // text is empty.
            SecondaryText(text = match.officialInfo, modifier = Modifier.clickable { onTagClick(match.stadiumTagId) })
        }
        if (match.spectatorsText.isNotEmpty()) SecondaryText(text = match.spectatorsText)
        // Referees are listed in this order: the main referee if present, then every assistant,
        // then the additional referee if present. listOfNotNull drops the missing ones, and a null
        // referees value produces no rows.
        data.referees?.let { referees ->
            (listOfNotNull(referees.referee) + referees.assistants + listOfNotNull(referees.additionalReferee)).forEach { referee ->
                Row(
                    modifier = Modifier.clickable { onTagClick(referee.id) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TeamLogo(referee.photo)
                    PrimaryText(text = referee.name)
                }
            }
        }
    }
}

/**
 * The two team switches of the teams information widget.
 */
@Composable
fun MatchTeamsInformationWidgetViews(data: TeamsInformationUIModel, onTeamInfoClick: (String) -> Unit) {
    WidgetRow(type = data.backgroundMainType) {
        // Each switch takes half the row. A switch is shown as selected when its team id equals
        // selectedTeamId, and a tap passes that team's id up. The team2 switch is drawn before the
        // team1 switch.
        TeamSwitch(data.team2Name, data.team2Logo, data.team2Id == data.selectedTeamId, Modifier.weight(1f)) { onTeamInfoClick(data.team2Id) }
        TeamSwitch(data.team1Name, data.team1Logo, data.team1Id == data.selectedTeamId, Modifier.weight(1f)) { onTeamInfoClick(data.team1Id) }
    }
}

@Composable
internal fun TeamSwitch(name: String, logo: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The selected switch gets the secondary background. The click is added after the background
    // and before the padding, so the rounded, padded area is the tap target.
    Row(
        modifier = modifier
            .background(
                if (selected) ThemeColors.backgroundSecondary.color else ThemeColors.background,
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TeamLogo(logo)
        PrimaryText(text = name)
    }
}

/**
 * The tags of the selected team (country, tournament, rank); a tag with a target opens it.
 */
@Composable
fun MatchTeamsInformationItems(data: TeamsInformationComponentsUIModel, onInfoClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED).padding(12.dp)) {
        data.tags.forEach { tag ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = tag.tagId != null) { tag.tagId?.let(onInfoClick) }
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // When there is no image, a 24 dp spacer (the default logo size) takes its place,
                // so titles stay aligned with the tags that have a logo.
                tag.imageUrl?.let { TeamLogo(it) } ?: Spacer(modifier = Modifier.size(24.dp))
                PrimaryText(text = tag.title)
            }
        }
    }
}
