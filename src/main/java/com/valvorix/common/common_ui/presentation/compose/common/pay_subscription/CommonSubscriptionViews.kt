/*
 * Renders subscription plan choices in Compose, either as equal-width tiles side by side or as a
 * stacked list inside a rounded card. Both layouts read each product's price, period, popularity
 * flag and optional savings. A tap on a plan is handed to the caller's callback with that product.
 * They share three small pieces: a circular check that shows as checked when the product is
 * popular, an accent badge for the savings percentage and an accent caption for the savings price.
 * Colors and text styles come from the theme objects, and the components keep no state of their
 * own.
 */
package com.valvorix.common.common_ui.presentation.compose.common.pay_subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel

import compose.TextStyles
import compose.ThemeColors

@Composable
internal fun SubscriptionPlanTiles(
    products: List<SubscriptionProductUiModel>,
    onSubscriptionClick: (SubscriptionProductUiModel) -> Unit,
    withHeader: Boolean,
) {
    // The optional header is a divider, a caption and another divider. Both dividers take weight
    // 1f, so they split the leftover width evenly and the caption stays centered.
    if (withHeader) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Divider(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp),
                color = ThemeColors.outline.color,
            )
            Text(
                text = stringResource(id = R.string.or),
                color = ThemeColors.textHint.color,
                style = TextStyles.caption,
            )
            Divider(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp),
                color = ThemeColors.outline.color,
            )
        }
    }
    // Intrinsic max height together with fillMaxHeight on each tile makes every tile as tall as
    // the tallest one. Weight 1f gives each tile an equal share of the width after the 16dp gaps.
    // For example, three products on a 360dp row get (360 - 32) / 3, about 109dp each.
    Row(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A popular product gets a 2dp accent border, and any other gets a 1dp outline border.
        // Clipping before the clickable keeps the ripple inside the rounded corners. Padding after
        // it makes the whole tile, margin included, tappable.
        products.forEach { product ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .border(
                        width = if (product.isPopular) 2.dp else 1.dp,
                        color = if (product.isPopular) ThemeColors.accent.color else ThemeColors.outline.color,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .clickableWithLightRipple {
                        onSubscriptionClick(product)
                    }
                    .weight(1f)
                    .padding(16.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RoundedCornerCheckBox(isChecked = product.isPopular)
                    // The spacer is added only when a percentage exists. It pushes the badge to
                    // the tile's right edge, and without savings the row holds just the check.
                    product.savings?.percentage?.let { percentage ->
                        Spacer(modifier = Modifier.weight(1f))
                        SubscriptionSavingPercentage(percentage = percentage)
                    }
                }
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = product.price,
                    color = ThemeColors.textPrimary.color,
                    style = TextStyles.title,
                )
                Text(
                    text = product.period,
                    color = ThemeColors.textSecondary.color,
                    style = TextStyles.body,
                )
                // The savings price line appears only when the product has a savings price.
                product.savings?.price?.let { price ->
                    SubscriptionSavingPrice(savingPrice = price)
                }
            }
        }
    }
}

@Composable
internal fun SubscriptionPlanRows(
    products: List<SubscriptionProductUiModel>,
    onSubscriptionClick: (SubscriptionProductUiModel) -> Unit,
) {
    // The background is drawn and then clipped to the same 8dp shape, so the row ripples also stop
    // at the rounded corners.
    Column(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .background(ThemeColors.cardBackground.color, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
    ) {
        products.forEachIndexed { index, subscription ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithLightRipple {
                        onSubscriptionClick(subscription)
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                RoundedCornerCheckBox(subscription.isPopular)
                Column {
                    // Period and price are joined into one line. A period of "1 month" and a price
                    // of "$9.99" show as "1 month / $9.99".
                    Text(
                        text = "${subscription.period} / ${subscription.price}",
                        color = ThemeColors.textPrimary.color,
                        style = TextStyles.body,
                    )
                    subscription.savings?.price?.let { price ->
                        SubscriptionSavingPrice(
                            savingPrice = price
                        )
                    }
                }
                // The weighted spacer takes the free width, so the percentage badge sits at the
                // end of the row.
                subscription.savings?.percentage?.let { percentage ->
                    Spacer(modifier = Modifier.weight(1f))
                    SubscriptionSavingPercentage(
                        percentage = percentage,
                    )
                }
            }
            // Dividers go only between rows. Three products give dividers after index 0 and 1, and
            // none after the last one.
            if (index != products.lastIndex) Divider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

@Composable
fun SubscriptionSavingPercentage(percentage: String) {
    // The background is applied before the padding, so the accent pill extends 8dp left and right
    // and 4dp above and below the text.
    Text(
        text = percentage,
        color = ThemeColors.textOnAccent.color,
        style = TextStyles.badge,
        modifier = Modifier
            .composed {
                background(
                    color = ThemeColors.accent.color,
                    shape = RoundedCornerShape(4.dp),
                )
            }
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}

@Composable
fun SubscriptionSavingPrice(savingPrice: String) {
    // The 4dp top padding separates the savings caption from the text above it.
    Text(
        text = savingPrice,
        color = ThemeColors.accent.color,
        style = TextStyles.caption,
        modifier = Modifier
            .padding(top = 4.dp),
    )
}

@Composable
fun RoundedCornerCheckBox(isChecked: Boolean) {
    // The 24dp box loses 1dp on each side, so the ring is 22dp across, drawn as a 2dp circular
    // border. Its color switches between accent and unchecked.
    Box(
        modifier = Modifier
            .size(24.dp)
            .padding(1.dp)
            .border(
                width = 2.dp,
                color = if (isChecked) ThemeColors.accent.color
                else ThemeColors.uncheckedBorder.color,
                shape = CircleShape,
            )
            .clip(CircleShape),
    ) {
        if (isChecked) {
            // The checked dot is inset 5dp inside the 22dp ring, which gives a 12dp accent circle.
            // Nothing is drawn inside the ring when unchecked.
            Spacer(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxSize()
                    .background(
                        color = ThemeColors.accent.color,
                        shape = CircleShape,
                    )
            )
        }
    }
}
