/*
 * Draws the onboarding page that offers a paid subscription from one
 * OnboardingItem.PaySubscription state and three callbacks. OnboardingPaySubscriptionView stacks,
 * in one centred Column, the header from SubscriptionHeader, the plan tiles, a bottom block with
 * the subscribe button and an optional free-trial note, and a skip link. The state's
 * uiModel.hasFreeTrial flag is read in two places: it adds a third benefit row to the header and
 * shows the note under the button. Neither composable keeps state of its own, so plan choice,
 * purchase and leaving the page are all handled by the caller through the callbacks.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R.drawable
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.common.pay_subscription.SubscriptionPlanTiles
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingItem
import compose.TextStyles
import compose.ThemeTokens

/**
 * Each tap only invokes the matching callback; nothing here changes state. The screen therefore
 * changes only when the caller supplies a new state.
 */
@Composable
fun OnboardingPaySubscriptionView(
    state: OnboardingItem.PaySubscription,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
    onSubscriptionButtonClick: () -> Unit,
    onSkipPageClick: () -> Unit,
) {
    // The 80dp top inset pushes the header down from the top edge, while the 16dp side insets also
    // bound the full-width button and rows below.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 80.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(16.dp)
        // The same hasFreeTrial value drives the header's extra row and the note under the button,
        // so the two always appear or disappear together.
        SubscriptionHeader(premiumTitle = state.premiumTitle, hasFreeTrial = state.uiModel.hasFreeTrial)
        // Plan tiles are drawn between the header and the button block. Selecting a tile only
        // reports the plan through onSubscriptionPlanClick. Purchasing happens separately
        // through the button.
        SubscriptionPlanTiles(
            products = state.uiModel.plans,
            onSubscriptionClick = onSubscriptionPlanClick,
            withHeader = false,
        )
        // The Box fills the space the Column gives it and centres the fixed-height block inside
        // it, rather than letting the block hug the tiles.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Bottom-aligned block with the subscribe button and the optional free-trial note
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(205.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(24.dp)
                // The bottom padding sits inside the 60dp height, so the drawn button is 60 - 12 =
                // 48dp tall with a 12dp gap below it. With zero contentPadding, the two 20dp icons
                // fill the content area directly.
                Button(
                    onClick = onSubscriptionButtonClick,
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = themeColor(ThemeTokens.accentBackground),
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Image(
                            painter = painterResource(drawable.iconSubscriptionRefresh),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                        Image(
                            painter = painterResource(drawable.iconSubscriptionExcess),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                    },
                )
                // The note uses uiModel.freeTrialDescription and is only shown for a free trial. Without a trial,
                // the 205dp block holds only the spacer and the button, anchored to its bottom.
                if (state.uiModel.hasFreeTrial) {
                    Spacer(16.dp)
                    Text(
                        text = state.uiModel.freeTrialDescription,
                        color = themeColor(ThemeTokens.textSecondary),
                        textAlign = TextAlign.Center,
                        style = TextStyles.caption,
                    )
                }
            }
        }
        // The skip link comes after the button block, with a 32dp gap, so it is the last item in
        // the Column.
        Spacer(32.dp)
        // wrapContentWidth keeps the ripple and the click area to the width of the text instead of
        // the full row. The lambda only forwards the tap to onSkipPageClick.
        Text(
            text = stringResource(R.string.onboarding_skip),
            modifier = Modifier
                .wrapContentWidth()
                .clickableWithLightRipple(shape = RoundedCornerShape(6.dp), onClick = { onSkipPageClick() }),
            color = themeColor(ThemeTokens.textTertiary),
            style = TextStyles.button,
        )
    }
}

/**
 * Emits its icon, title and benefit rows without a container of its own. They are laid out and
 * horizontally centred by the caller's Column, so their order here is their order on screen.
 */
@Composable
fun SubscriptionHeader(
    premiumTitle: String,
    hasFreeTrial: Boolean,
) {
    // fillMaxWidth comes before the 32dp size, so the icon area spans the row while the icon
    // itself is drawn centred in it.
    Icon(
        painter = painterResource(drawable.ic_premium),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .size(32.dp),
        tint = themeColor(ThemeTokens.iconPremium),
    )
    // The title comes from the state as a finished string rather than a resource, and its 16dp
    // vertical padding separates it from the icon and the benefit rows.
    Text(
        text = premiumTitle,
        color = themeColor(ThemeTokens.textPrimary),
        textAlign = TextAlign.Center,
        style = TextStyles.title,
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
    )
    // The two fixed benefit rows share one layout: a check icon, then text 4dp to its right,
    // centred as a pair.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(drawable.ic_check),
            contentDescription = null,
            tint = themeColor(ThemeTokens.iconAccent),
        )
        Text(
            text = stringResource(R.string.subscription_benefit_first),
            color = themeColor(ThemeTokens.textSecondary),
            style = TextStyles.body,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(drawable.ic_check),
            contentDescription = null,
            tint = themeColor(ThemeTokens.iconAccent),
        )
        Text(
            text = stringResource(R.string.subscription_benefit_second),
            color = themeColor(ThemeTokens.textSecondary),
            style = TextStyles.body,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
    // The row appears only when a trial exists. Without one, the header ends after the second
    // benefit and the plan tiles move up by one row.
    if (hasFreeTrial) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(drawable.ic_check),
                contentDescription = null,
                tint = themeColor(ThemeTokens.iconAccent),
            )
            // This row uses the accent text colour, unlike the secondary colour of the two fixed
            // benefits, so the trial line stands out.
            Text(
                text = stringResource(R.string.subscription_free_trial_benefit),
                color = themeColor(ThemeTokens.textAccent),
                style = TextStyles.body,
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }
}
