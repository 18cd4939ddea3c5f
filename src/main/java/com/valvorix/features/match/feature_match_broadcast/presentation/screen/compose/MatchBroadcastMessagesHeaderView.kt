/*
 * Draws the header of the broadcast message list: a title, a selector bound to the model's
 * selector items, and, when the model asks for it, a two-way switcher between all and key
 * messages. It holds no state of its own. The model decides which selector items exist, whether
 * the switcher shows and which type is highlighted, and user picks are only passed up through the
 * two callbacks. A tap therefore changes nothing on screen until the caller recomposes with a new
 * model.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.ThemeColors
import com.valvorix.common.common_ui.presentation.compose.common.SelectorView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastHeaderItem

import compose.TextStyles
import compose.ThemeTokens

/**
 * onSortItemSelected receives the SquadItem chosen in the selector, and
 * onBroadcastSwitcherTypeSelected receives the type of the tapped switcher half.
 */
@Composable
internal fun MatchBroadcastMessagesHeaderView(
    modifier: Modifier = Modifier,
    model: MatchBroadcastHeaderItem,
    onSortItemSelected: (SquadItem) -> Unit,
    onBroadcastSwitcherTypeSelected: (BroadcastSwitcherType) -> Unit,
) {
    // The caller's modifier comes first, then the rounded-top background, then 8dp padding, so the
    // padding sits inside the background rather than around it.
    Column(
        modifier = modifier
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp)
    ) {
        Text(
            text = stringResource(R.string.match_broadcast_title),
            color = ThemeColors.color(ThemeTokens.titleText()),
            style = TextStyles.title,
        )
        VerticalSpacer(16.dp)
        SelectorView(items = model.selectorItem, onItemSelected = onSortItemSelected)
        // When the switcher is hidden, its 16dp gap is skipped too, leaving only the trailing 8dp
        // below the selector.
        if (model.showSwitcher) {
            VerticalSpacer(16.dp)
            BroadcastTypeSwitcher(model.broadcastSwitcherType, onBroadcastSwitcherTypeSelected)
        }
        VerticalSpacer(8.dp)
    }
}

// Pill-shaped switcher between all messages and key messages; the selected half gets a filled background
@Composable
private fun BroadcastTypeSwitcher(
    type: BroadcastSwitcherType,
    onSelected: (BroadcastSwitcherType) -> Unit,
) {
    // The border uses the same 30dp corner radius as each half's highlight, so the selected fill
    // lines up with the outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT)
            .border(1.dp, ThemeColors.color(ThemeTokens.border()), RoundedCornerShape(30.dp))
    ) {
        // Built once and reused by whichever half matches type; a half is highlighted only when
        // type equals its own value.
        val selectedBackground = Modifier.background(
            ThemeColors.color(ThemeTokens.selectedBackground()),
            RoundedCornerShape(30.dp)
        )
        // Order matters here: the highlight is drawn first, clip keeps the click ripple inside the
        // rounded shape, and padding after clickable keeps the padded area tappable. Equal weights
        // give each half exactly half the width.
        Row(
            modifier = (if (type == BroadcastSwitcherType.ALL) selectedBackground else Modifier)
                .weight(1f)
                .clip(RoundedCornerShape(30.dp))
                .clickable { onSelected(BroadcastSwitcherType.ALL) }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A single line with ellipsis stops a long label from wrapping, which would make this
            // half taller than the other; the colour follows the same type check as the
            // background.
            Text(
                text = stringResource(R.string.broadcast_type_all),
                modifier = Modifier.padding(vertical = 8.dp),
                color = if (type == BroadcastSwitcherType.ALL) {
                    ThemeColors.color(ThemeTokens.selectedText())
                } else {
                    ThemeColors.color(ThemeTokens.unselectedText())
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.label,
            )
        }
        // Mirror of the first half for KEY; a change to one half should be made to both so they
        // keep the same size and look.
        Row(
            modifier = (if (type == BroadcastSwitcherType.KEY) selectedBackground else Modifier)
                .weight(1f)
                .clip(RoundedCornerShape(30.dp))
                .clickable { onSelected(BroadcastSwitcherType.KEY) }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.broadcast_type_key),
                modifier = Modifier.padding(vertical = 8.dp),
                color = if (type == BroadcastSwitcherType.KEY) {
                    ThemeColors.color(ThemeTokens.selectedText())
                } else {
                    ThemeColors.color(ThemeTokens.unselectedText())
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.label,
            )
        }
    }
}
