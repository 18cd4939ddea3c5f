/*
 * Draws three kinds of match centre list rows, all on the theme surface colour with the same 16 by
 * 12 dp padding. They are a tournament heading with logo and name, the favourites heading with a
 * fixed icon and title, and the favourites hint text. Only the tournament heading reads item data
 * and reacts to taps, passing its tagId to the caller. The favourites heading and hint take
 * nothing but a modifier and draw fixed resources.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_resources.R.drawable
import com.valvorix.common.common_strings.R.string
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.horizontalSpacer
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem
import compose.TextStyles
import compose.ThemeColors

/**
 * The heading of a tournament's matches: its logo and name; a click opens the tournament's tag.
 */
@Composable
fun MatchScreenTournamentHeaderView(
    modifier: Modifier = Modifier,
    item: TournamentHeaderItem,
    onTagClick: (tagId: String) -> Unit,
) {
    // Clicks are disabled when tagId is empty, so such a row looks the same but a tap calls
    // nothing. Modifier order matters: background, then clickable, then padding. As a result the
    // ripple and touch area cover the padded edges too, not just the logo and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface.color)
            .clickable(enabled = item.tagId.isNotEmpty()) { onTagClick(item.tagId) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo loads through Coil into a fixed 24 dp box, so the name keeps its position while
        // the image is loading or missing.
        AsyncImage(modifier = Modifier.size(24.dp), model = item.tournamentLogoUrl, contentDescription = null)
        horizontalSpacer(12.dp)
        // Limited to one line, so a long tournament name ends in an ellipsis instead of making the
        // row taller.
        Text(
            text = item.tournamentName,
            color = ThemeColors.onSurface.color,
            style = TextStyles.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The heading of the favourite matches block.
 */
@Composable
fun MatchCenterFavoriteHeaderView(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface.color)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed drawable at 20 dp, a little smaller than the 24 dp tournament logo. The 12 dp
        // gap to the title is the same in both headings.
        Image(modifier = Modifier.size(20.dp), painter = painterResource(drawable.ic_favorite), contentDescription = null)
        horizontalSpacer(12.dp)
        Text(text = stringResource(string.match_center_favorites), color = ThemeColors.onSurface.color, style = TextStyles.title)
    }
}

/**
 * Tells how to add a match to the favourite block, while it has none.
 */
@Composable
fun MatchCenterFavoritePromoView(modifier: Modifier = Modifier) {
    // A single Text with the row's background and padding set on it directly. It uses the
    // secondary text colour, so the hint is set apart from the headings.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface.color)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = stringResource(string.match_center_favorites_promo),
        color = ThemeColors.textSecondary.color,
        style = TextStyles.body,
    )
}
