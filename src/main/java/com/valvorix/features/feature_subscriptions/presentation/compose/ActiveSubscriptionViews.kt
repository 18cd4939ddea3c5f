/*
 * Draws the screen for a user who already has a subscription. ActiveSubscriptionsScreen always
 * draws a card with the current plan's title, period and details. If the state holds upgrade plans
 * and allows upgrading, it adds a second card with plans in a tiles or rows layout, followed by an
 * upgrade button. All text and choices come from SubscriptionState and SubscriptionRenderData.
 * Taps go back to the caller through the two lambdas, so these views keep no state of their own.
 */
package com.valvorix.features.feature_subscriptions.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringR
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.common.pay_subscription.SubscriptionPlanRows
import com.valvorix.common.common_ui.presentation.compose.common.pay_subscription.SubscriptionPlanTiles
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.textColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionState

import compose.TextStyles
import compose.ThemeColors

@Composable
internal fun ActiveSubscriptionsScreen(
    state: SubscriptionState,
    renderData: SubscriptionRenderData,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
    onSubscriptionUpgradeClick: () -> Unit,
) {
    // The active-plan card is drawn every time, whether or not the upgrade block follows it.
    UserHaveSubscriptionView(state = state)

    // The upgrade block is shown only when upgrade products exist and upgrading is available
    if (!state.upgradeRenderData?.plans.isNullOrEmpty() && state.isUpgradeAvailable) {
        // This gap between the two cards exists only when the upgrade card is drawn.
        Spacer(16.dp)
        // The plans listed inside come from the renderData parameter passed in by the caller.
        UpgradeSubscriptionView(
            state = state,
            renderData = renderData,
            onSubscriptionUpgradeClick = onSubscriptionUpgradeClick,
            onSubscriptionPlanClick = onSubscriptionPlanClick,
        )
    }
}

@Composable
private fun UserHaveSubscriptionView(
    state: SubscriptionState,
) {
    // fillMaxWidth stretches this card across the screen. The padding comes after
    // applyMainBackground in the chain, so it insets the content inside the card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .applyMainBackground(
                    backgroundMainType = BackgroundMainType.ROUNDED,
                )
                .padding(
                    horizontal = 32.dp,
                    vertical = 24.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.img_subscription_active),
            contentDescription = null,
        )

        Spacer(24.dp)

        Text(
            text = state.subscriptionTitle,
            color = ThemeColors.textPrimary.textColor(),
            style = TextStyles.title,
        )

        Spacer(16.dp)

        Text(
            text = stringResource(id = StringR.string.subscription_active_description),
            color = ThemeColors.textPrimary.textColor(),
            style = TextStyles.body,
            textAlign = TextAlign.Center,
        )

        // MONTH and YEAR map to their own string resources. Any other value gives an empty string,
        // so no period wording appears.
        Text(
            text =
                when (state.subscriptionPeriod) {
                    SubscriptionPeriodType.MONTH -> {
                        stringResource(id = StringR.string.subscription_period_month)
                    }

                    SubscriptionPeriodType.YEAR -> {
                        stringResource(id = StringR.string.subscription_period_year)
                    }

                    else -> {
                        ""
                    }
                },
            color = ThemeColors.textPrimary.textColor(),
            style = TextStyles.body,
            textAlign = TextAlign.Center,
        )

        // When the details string is empty, both the text and its 8dp spacer are left out, so no
        // gap is left at the bottom of the card.
        if (state.subscriptionDetails.isNotEmpty()) {
            Spacer(8.dp)

            Text(
                text = state.subscriptionDetails,
                color = ThemeColors.textPrimary.textColor(),
                style = TextStyles.body,
            )
        }
    }
}

@Composable
private fun UpgradeSubscriptionView(
    state: SubscriptionState,
    renderData: SubscriptionRenderData,
    onSubscriptionUpgradeClick: () -> Unit,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
) {
    // Unlike the active card, this modifier chain has no fillMaxWidth. It uses the same rounded
    // background and padding.
    Column(
        modifier =
            Modifier
                .applyMainBackground(
                    backgroundMainType = BackgroundMainType.ROUNDED,
                )
                .padding(
                    horizontal = 32.dp,
                    vertical = 24.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title resource is a format string that takes state.upgradeTitleArg as its single
        // argument.
        Text(
            text = stringResource(id = StringR.string.subscription_upgrade_title, state.upgradeTitleArg),
            color = ThemeColors.textPrimary.textColor(),
            style = TextStyles.title,
        )

        Spacer(8.dp)

        Text(
            text = stringResource(id = StringR.string.subscription_upgrade_description),
            color = ThemeColors.textPrimary.textColor(),
            style = TextStyles.body,
            textAlign = TextAlign.Center,
        )

        Spacer(24.dp)

        // state.planVariant picks the layout. Any other variant draws no plan list, which leaves
        // only the title, the description and the button.
        when (state.planVariant) {
            SubscriptionsPlanVariantType.TILES -> {
                // Tiles are drawn without the "or" header here, on the screen for a user who
                // already has an active subscription.
                SubscriptionPlanTiles(
                    products = renderData.plans,
                    onSubscriptionClick = onSubscriptionPlanClick,
                    withHeader = false,
                )
            }

            SubscriptionsPlanVariantType.ROWS -> {
                SubscriptionPlanRows(
                    products = renderData.plans,
                    onSubscriptionClick = onSubscriptionPlanClick,
                )
            }

            else -> {}
        }

        // The button's callback carries no product, so it does not say which plan was picked. Plan
        // taps reach the caller separately through onSubscriptionPlanClick.
        Button(
            onClick = onSubscriptionUpgradeClick,
            modifier =
                Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buttonBackground.textColor()),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The label sets no color or style, so it takes the text defaults that Button
            // provides.
            Text(
                text = stringResource(id = StringR.string.subscription_upgrade_button),
            )
        }
    }
}
