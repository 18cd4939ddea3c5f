/*
 * Draws two kinds of rows for a match centre list: a match teaser and an advert. The match row can
 * play a one-off swipe hint. A remembered Animatable drives a horizontal offset, and a
 * LaunchedEffect keyed by the match id runs the animation and then calls onSwiped, so the caller
 * can clear showSwipeAnimation. Everything else comes straight from the UI models and their show
 * flags. Taps are passed on as match ids, as the whole match model, or as a url opened through the
 * platform uri handler.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.horizontalSpacer
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.AdMatchTeaserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import compose.TextStyles
import compose.ThemeColors
import kotlin.math.roundToInt

/**
 * One match of a match centre list: both teams, then the score, live minute, start or status, and
 * the favourite and notification buttons. A click opens the match. With showSwipeAnimation the row
 * slides aside and back once to hint at the swipe, then onSwiped is called.
 */
@Composable
fun MatchTeaserItemView(
    modifier: Modifier = Modifier,
    item: MatchShortTeaserUIModel,
    onMatchClick: (matchId: String) -> Unit,
    showSwipeAnimation: Boolean = false,
    onSwiped: () -> Unit = {},
    onFavoriteClick: (match: MatchShortTeaserUIModel) -> Unit,
    onSubscribeClick: (matchId: String) -> Unit,
    onCalendarClick: () -> Unit = {},
) {
    // remember keeps the Animatable across recompositions, so the offset is not reset to 0 while
    // the animation runs.
    val swipeOffset = remember { Animatable(0f) }
    // The effect only exists while the flag is true. If the flag turns false part-way through, the
    // effect leaves composition, its coroutine is cancelled and onSwiped is not called.
    if (showSwipeAnimation) {
        // Keying the effect by matchId runs the hint once per match. It runs again if this row is
        // given a different match while the flag is still set.
        LaunchedEffect(item.matchId) {
            // The row moves left by SWIPE_HINT_OFFSET_PX and then back to 0, each step with the
            // default spring. The second animateTo waits until the first has finished, and
            // onSwiped runs only after the row is back in place.
            swipeOffset.animateTo(-SWIPE_HINT_OFFSET_PX)
            swipeOffset.animateTo(0f)
            onSwiped()
        }
    }
    // The offset is read inside the layout lambda, so the animation moves the row without
    // recomposing it. The offset comes before the background and clickable, so the colour and the
    // tap area move together with the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
            .background(ThemeColors.surface.color)
            .clickable { onMatchClick(item.matchId) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The team names take the free width while the result column is a fixed 96dp, so long
        // names are cut with an ellipsis instead of pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            TeamRow(icon = item.homeTeamIcon, name = item.homeTeamName, nameSecond = item.homeTeamNameSecond, won = item.showHomeWonDuel)
            TeamRow(icon = item.awayTeamIcon, name = item.awayTeamName, nameSecond = item.awayTeamNameSecond, won = item.showAwayWonDuel)
        }
        Column(modifier = Modifier.width(96.dp), horizontalAlignment = Alignment.End) {
            // Each show flag works on its own, so several lines can stack here, or none at all if
            // every flag is false.
            if (item.showScore) Text(text = item.score, color = ThemeColors.onSurface.color, style = TextStyles.bold)
            if (item.showLiveMinute) Text(text = item.liveMinute, color = ThemeColors.accent.color, style = TextStyles.caption)
            if (item.showDate) {
                // Only the date has a separate tap, which goes to onCalendarClick; taps elsewhere
                // in the row open the match.
                Text(
                    modifier = Modifier.clickable(onClick = onCalendarClick),
                    text = item.date,
                    color = ThemeColors.textSecondary.color,
                    style = TextStyles.caption,
                    textAlign = TextAlign.End,
                )
            }
            if (item.showStatus) Text(text = item.statusText, color = ThemeColors.textSecondary.color, style = TextStyles.caption)
        }
        horizontalSpacer(8.dp)
        // Each button is 32dp with 6dp padding inside its tap area, so the icon itself is 20dp.
        // The favourite tap sends the whole item, not just its id.
        Image(
            modifier = Modifier.size(32.dp).clickable { onFavoriteClick(item) }.padding(6.dp),
            painter = painterResource(if (item.isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite_inactive),
            contentDescription = null,
        )
        // The notification tap sends only the match id, and the icon follows isSubscribed.
        Image(
            modifier = Modifier.size(32.dp).clickable { onSubscribeClick(item.matchId) }.padding(6.dp),
            painter = painterResource(if (item.isSubscribed) R.drawable.ic_notification_active else R.drawable.ic_notification),
            contentDescription = null,
        )
    }
}

@Composable
private fun TeamRow(icon: String, name: String, nameSecond: String, won: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(modifier = Modifier.size(20.dp), model = icon, contentDescription = null)
        horizontalSpacer(8.dp)
        // nameSecond is added after a space when it is not empty; for example, "City" and "B" read
        // "City B". The team marked as won is shown in bold.
        Text(
            text = if (nameSecond.isEmpty()) name else "$name $nameSecond",
            color = ThemeColors.onSurface.color,
            style = if (won) TextStyles.bold else TextStyles.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * An advert among the matches: its image, title, description and button; a click opens its
 * targetUrl.
 */
@Composable
fun AdMatchTeaserItemView(
    modifier: Modifier = Modifier,
    item: AdMatchTeaserUiModel,
) {
    // The uri handler is read during composition, as composition locals must be, and the click
    // lambda only captures it.
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface.color)
            .clickable { uriHandler.openUri(item.targetUrl) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is 48dp with a 12dp gap after it, and the title and description take the
        // remaining width.
        AsyncImage(modifier = Modifier.size(48.dp), model = item.imageUrl, contentDescription = null)
        horizontalSpacer(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, color = ThemeColors.onSurface.color, style = TextStyles.bold)
            if (item.description.isNotEmpty()) {
                Text(text = item.description, color = ThemeColors.textSecondary.color, style = TextStyles.caption)
            }
        }
        // The button label is only styled text; the tap is handled by the whole row, which opens
        // targetUrl.
        if (item.buttonText.isNotEmpty()) {
            Text(text = item.buttonText, color = ThemeColors.accent.color, style = TextStyles.label.copy(fontWeight = FontWeight.Bold))
        }
    }
}

/**
 * The hint distance is in pixels, not dp, because it feeds IntOffset directly, so the same 120
 * looks shorter on denser screens.
 */
private const val SWIPE_HINT_OFFSET_PX = 120f
