/*
 * Renders the subscription paywall screen from a SubscriptionState and a SubscriptionRenderData.
 * AllSubscriptionsScreen stacks SubscriptionHeader, a plan list whose layout is picked by
 * state.planVariant, a purchase button and an optional trial note inside one rounded background,
 * then emits SubscriptionFooter after that block. The hasFreeTrial flag from the render data
 * drives both the extra header row and the trial note, so the two appear together. Clicks are not
 * handled here: plan taps and the button tap are forwarded to the caller's lambdas.
 */
package com.valvorix.features.feature_subscriptions.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_resources.R.drawable
import com.valvorix.common.common_strings.R.string
import com.valvorix.common.common_ui.presentation.compose.common.pay_subscription.SubscriptionPlanRows
import com.valvorix.common.common_ui.presentation.compose.common.pay_subscription.SubscriptionPlanTiles
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionState

import compose.TextStyles
import compose.ThemeColors

/**
 * Plan taps pass the tapped SubscriptionProductUiModel to onSubscriptionPlanClick, while the
 * button passes nothing, so any plan selection lives outside this function.
 */
@Composable
fun AllSubscriptionsScreen(
    state: SubscriptionState,
    renderData: SubscriptionRenderData,
    onSubscriptionPlanClick: (SubscriptionProductUiModel) -> Unit,
    onSubscriptionButtonClick: () -> Unit,
) {
    // Padding comes after applyMainBackground, so the 24/16/16/16 dp inset falls inside the
    // rounded background rather than around it.
    Column(
        modifier = Modifier
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(
                top = 24.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
    ) {
        // SubscriptionHeader emits its children without a container of its own, so they stack
        // vertically only because they land in this Column.
        SubscriptionHeader(
            premiumTitle = state.premiumTitle,
            hasFreeTrial = renderData.hasFreeTrial,
        )
        // Only TILES and ROWS render a plan list; any other variant leaves that space empty while
        // the header and button still show. Both branches get the same renderData.plans and click
        // callback.
        when (state.planVariant) {
            SubscriptionsPlanVariantType.TILES -> {
                SubscriptionPlanTiles(
                    products = renderData.plans,
                    onSubscriptionClick = onSubscriptionPlanClick,
                    withHeader = false,
                )
            }

            SubscriptionsPlanVariantType.ROWS -> {
                SubscriptionPlanRows(
                    products = renderData.plans,
                    onSubscriptionClick = onSubscriptionPlanClick
                )
            }

            else -> {
                // Nothing to show
            }
        }
        // The bottom padding is applied after the 60 dp height, so it is taken out of that height:
        // the button surface is about 48 dp tall with 12 dp of space below it. Content padding is
        // zeroed so the label gets the whole surface.
        Button(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ThemeColors.brandB100.toColor(),
            ),
            contentPadding = PaddingValues(
                start = 0.dp, end = 0.dp,
                top = 0.dp, bottom = 0.dp,
            ),
            shape = RoundedCornerShape(8.dp),
            onClick = onSubscriptionButtonClick,
            content = AllSubscriptionViewsComposables.buttonTextLambda,
        )
        // Reads the same flag as the header's trial row; freeTrialDescription is shown as given,
        // centered under the button.
        if (renderData.hasFreeTrial) {
            Text(
                text = (renderData.freeTrialDescription),
                color = ThemeColors.textGrey4.toColor(),
                style = TextStyles.label,
                textAlign = TextAlign.Center,
            )
        }
    }
    // Called outside the Column, so the footer is a sibling of the rounded block in whatever
    // layout the caller provides, separated from it only by its own 8 dp top padding.
    SubscriptionFooter()
}

/**
 * Nothing is drawn when the subscription_footer_text resource resolves to an empty string, so a
 * locale can drop the footer by leaving that string empty.
 */
@Composable
fun SubscriptionFooter() {
    val footerText = stringResource(string.subscription_footer_text)
    if (footerText.isNotEmpty()) {
        // The first padding is outside the background, giving an 8 dp gap above the card; the
        // second insets the content 16 dp inside it.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .applyMainBackground(BackgroundMainType.ROUNDED)
                .padding(all = 16.dp)
        ) {
            Text(
                text = "\uD83E\uDD1D",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = footerText,
                color = ThemeColors.textGrey4.toColor(),
                style = TextStyles.label,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws a premium icon, the title, two fixed feature rows and, when hasFreeTrial is true, a third
 * row for the free trial. It has no layout container, so the caller decides how these pieces are
 * arranged.
 */
@Composable
fun SubscriptionHeader(
    premiumTitle: String,
    hasFreeTrial: Boolean,
) {
    Icon(
        painter = painterResource(drawable.ic_subscription_premium),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .size(32.dp),
        tint = ThemeColors.accent.toColor()
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        text = premiumTitle,
        color = ThemeColors.textWhite.toColor(),
        style = TextStyles.h3,

    )
    // With SpaceBetween and two children, the icon sits at the start edge and the text is pushed
    // to the end edge of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Icon(
            painter = painterResource(drawable.ic_subscription_feature),
            contentDescription = null,
            tint = ThemeColors.brandB30.toColor()
        )
        Text(
            text = stringResource(string.subscription_feature_first),
            modifier = Modifier.padding(start = 4.dp),
            color = ThemeColors.textGrey4.toColor(),
            style = TextStyles.crd1Std
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Icon(
            painter = painterResource(drawable.ic_subscription_feature),
            contentDescription = null,
            tint = ThemeColors.brandB30.toColor()
        )
        Text(
            text = stringResource(string.subscription_feature_second),
            modifier = Modifier.padding(start = 4.dp),
            color = ThemeColors.textGrey4.toColor(),
            style = TextStyles.crd1Std
        )
    }
    if (hasFreeTrial) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Icon(
                painter = painterResource(drawable.ic_subscription_feature),
                contentDescription = null,
                tint = ThemeColors.brandB30.toColor()
            )
            // Uses textBlue1 instead of textGrey4, so the trial row stands apart from the two
            // feature rows above it.
            Text(
                text = stringResource(string.subscription_free_trial),
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeColors.textBlue1.toColor(),
                style = TextStyles.crd1Std
            )
        }
    }
}
