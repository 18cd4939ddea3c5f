/*
 * Renders the match header from a MatchHeaderScreenState: the tournament name, both teams with
 * logos, the score and status, and a row of subscribe, favorite and share buttons.
 * MatchHeaderScreen chooses between content, error and loading. MatchHeaderContent lays out the
 * loaded data, and HeaderTeam draws one side and reports taps with that team's id. Nothing here
 * keeps state: every tap goes out through the callbacks, and the icons change only when a new
 * state arrives.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderData
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import compose.TextStyles
import compose.ThemeColors

@Composable
internal fun MatchHeaderScreen(
    state: MatchHeaderScreenState,
    onTeamClick: (id: String) -> Unit,
    onSubscribeClick: (matchId: String, currentState: Boolean) -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Rendered data wins over an error, so a state that holds both shows the content. A failed
    // refresh therefore does not hide a header already on screen. The error view appears only when
    // there is no data, and loading is the remaining case.
    val data = state.renderedData
    // The error and loading views share one full-width 140dp box, so the header keeps the same
    // height while it switches between them.
    val area = Modifier.fillMaxWidth().height(140.dp)
    when {
        // Share is offered only when shareLink is non-empty; an empty link hides the button.
        data != null -> MatchHeaderContent(
            data = data,
            canShare = state.shareLink.isNotEmpty(),
            onTeamClick = onTeamClick,
            onSubscribeClick = onSubscribeClick,
            onFavoriteClick = onFavoriteClick,
            onShareClick = onShareClick,
        )
        state.error != null -> ErrorView(modifier = area, onRetryClick = onRetryClick)
        else -> LoadingView(modifier = area)
    }
}

@Composable
private fun MatchHeaderContent(
    data: MatchHeaderData,
    canShare: Boolean,
    onTeamClick: (id: String) -> Unit,
    onSubscribeClick: (matchId: String, currentState: Boolean) -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = data.tournamentName, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both teams take weight 1f, so they split the width left over by the score column
            // equally and the score stays centered.
            HeaderTeam(team = data.homeTeam, onTeamClick = onTeamClick, modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = data.score, style = TextStyles.h1, color = ThemeColors.textPrimary.color)
                Text(text = data.status, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
            }
            HeaderTeam(team = data.awayTeam, onTeamClick = onTeamClick, modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // The current subscription flag goes out with the match id, so the handler can decide
            // whether to subscribe or unsubscribe. The bell tint changes only once a new state
            // reports a different isSubscribed.
            IconButton(onClick = { onSubscribeClick(data.matchId, data.isSubscribed) }) {
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = null,
                    tint = if (data.isSubscribed) ThemeColors.accent.color else ThemeColors.textHint.color,
                )
            }
            IconButton(onClick = onFavoriteClick) {
                // The heart is filled when isFavorite and outlined otherwise, always in the accent
                // tint.
                Icon(
                    imageVector = if (data.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    tint = ThemeColors.accent.color,
                )
            }
            if (canShare) {
                IconButton(onClick = onShareClick) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null, tint = ThemeColors.textSecondary.color)
                }
            }
        }
    }
}

@Composable
private fun HeaderTeam(team: MatchHeaderData.Team, onTeamClick: (id: String) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.clickable { onTeamClick(team.id) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(model = team.logo, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(
            text = team.name,
            style = TextStyles.label,
            color = ThemeColors.textPrimary.color,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
