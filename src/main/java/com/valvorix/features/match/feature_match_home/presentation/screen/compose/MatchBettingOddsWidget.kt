/*
 * Draws a one-row betting-odds strip for a match: an advertiser logo, three odds cells and a gift
 * icon, with an optional divider below. The logo and gift fade in and out over 300 ms as
 * model.hasAd changes, while the odds cells are always shown. The logo, the gift and the odds row
 * each hand model.adUrl to the same onBettingOddsClick callback, and only when that URL is not
 * empty. The composables keep no state of their own, so each recomposition redraws from the model
 * alone.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableIf
import com.valvorix.common.common_ui.presentation.compose.extensions.iconTouchArea
import com.valvorix.common.common_ui.presentation.compose.extensions.shapedClickableIf
import com.valvorix.common.common_ui.presentation.compose.extensions.toPx
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsModel
import com.valvorix.common.common_utils.ui.dark_mode.DarkModeChecker

import compose.TextStyles
import compose.ThemeColors

/**
 * Keeps no state, so the caller decides what happens with the URL. With an empty adUrl, no tap in
 * the strip calls the callback.
 */
@Composable
fun MatchBettingOddsWidget(
    model: MatchBettingOddsModel,
    onBettingOddsClick: (url: String) -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .applyMainBackground(model.backgroundMainType)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hidden content is removed once the fade ends, so the weighted odds row below can
            // widen into the freed space.
            AnimatedVisibility(
                visible = model.hasAd,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                BettingOddsLogo(
                    model = model,
                    onBettingOddsClick = onBettingOddsClick
                )
            }

            // weight(1f) gives the odds row whatever width is left after the 60 dp logo, the gift
            // icon and the 8 dp gaps.
            MatchBettingOdds(
                modifier = Modifier.weight(1f),
                model = model,
                onBettingOddsClick = onBettingOddsClick
            )

            AnimatedVisibility(
                visible = model.hasAd,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                BettingGiftIcon(
                    model = model,
                    onBettingOddsClick = onBettingOddsClick
                )
            }
        }

        // The divider sits outside the padded, backgrounded row, so it runs the full width under
        // the background.
        if (model.showDivider) {
            Divider(
                color = ThemeColors.divider.toColor(),
                thickness = 1.dp
            )
        }
    }
}

@Composable
private fun MatchBettingOdds(
    modifier: Modifier,
    model: MatchBettingOddsModel,
    onBettingOddsClick: (String) -> Unit
) {
    // The whole odds row is a single tap target, and it is active only while adUrl is non-empty.
    Row(
        modifier = modifier
            .shapedClickableIf(model.adUrl.isNotEmpty(), RoundedCornerShape(8.dp)) {
                onBettingOddsClick(model.adUrl)
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The cells always appear in home, draw, away order, and each pairs a label resource with
        // its odds text. The middle cell takes its value from adOdds. Each cell gets weight 1f, so
        // the three share the width equally after the two 4 dp gaps.
        listOf(
            StringsR.string.betting_odds_home_win to model.oddsFirst,
            StringsR.string.betting_odds_draw to model.adOdds,
            StringsR.string.betting_odds_away_win to model.oddsSecond
        ).forEach { item ->
            BettingOddsItem(
                titleRes = item.first,
                odds = item.second,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun BettingOddsItem(
    @StringRes titleRes: Int,
    odds: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .background(
                ThemeColors.backgroundSecondary.toColor(),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The label comes from a string resource, so it follows the device locale, while the odds
        // value next to it is shown exactly as the model supplies it.
        Text(
            text = stringResource(titleRes),
            style = TextStyles.caption,
            color = ThemeColors.textSecondary.toColor()
        )

        // The weighted spacer pushes the odds to the cell's right edge, whatever the label's
        // length. An empty odds string leaves only the label.
        Spacer(Modifier.weight(1f))

        Text(
            text = odds,
            style = TextStyles.caption,
            color = ThemeColors.textPrimary.toColor()
        )
    }
}

@Composable
private fun BettingOddsLogo(model: MatchBettingOddsModel, onBettingOddsClick: (String) -> Unit) {
    val lightModeLogo = model.adLogo
    // The bookmaker gives one logo, shown in both themes
    val darkModeLogo = model.adLogo
    val context = LocalContext.current
    // The image is requested at its on-screen size of 60 by 20 dp in pixels, so Coil decodes no
    // larger bitmap than it draws.
    val imageRequest: ImageRequest =
        ImageRequest.Builder(context)
            .data(
                if (isSystemInDarkTheme() || DarkModeChecker.isDarkMode()) {
                    darkModeLogo
                } else {
                    lightModeLogo
                },
            )
            .size(width = 60.dp.toPx(), height = 20.dp.toPx())
            .build()

    // Crop fills the fixed 60 by 20 dp box, so a logo with another aspect ratio is cut at its
    // edges. The null content description leaves the logo unannounced by accessibility services.
    AsyncImage(
        modifier = Modifier
            .size(width = 60.dp, height = 20.dp)
            .clickableIf(model.adUrl.isNotEmpty()) {
                onBettingOddsClick(model.adUrl)
            },
        model = imageRequest,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun BettingGiftIcon(model: MatchBettingOddsModel, onBettingOddsClick: (String) -> Unit) {
    val color =
        if (isSystemInDarkTheme() || DarkModeChecker.isDarkMode()) {
            // The bookmaker's text colour tints the gift in both themes; without one the bundled
            // betting_gift_icon resource is the tint.
            model.adTextColor?.let { Color(it) }
        } else {
            model.adTextColor?.let { Color(it) }
        }

    // The gift is always the bundled ic_gift drawable, and only its tint comes from the model.
    Icon(
        painter = painterResource(R.drawable.ic_gift),
        contentDescription = null,
        modifier = Modifier
            .clickableIf(model.adUrl.isNotEmpty()) {
                onBettingOddsClick(model.adUrl)
            }
            .iconTouchArea(),
        tint = color ?: colorResource(R.color.betting_gift_icon)
    )
}
