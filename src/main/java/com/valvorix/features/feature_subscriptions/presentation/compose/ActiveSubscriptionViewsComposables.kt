/*
 * Supplies the content lambda for the subscription button on the active-subscription view. It
 * draws a themed Text with the shared subscription button string, and its RowScope receiver means
 * it must be invoked from a Row-based content scope.
 */
package com.valvorix.features.feature_subscriptions.presentation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.toColor
import compose.TextStyles
import compose.ThemeColors

/**
 * The lambda is held in a val, so one instance is created when the object initialises and is
 * reused by every caller instead of being rebuilt on each composition.
 */
internal object ActiveSubscriptionViewsComposables {

    // Content of the subscription button
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.subscription_button_text),
            color = ThemeColors.buttonText.toColor(),
            style = TextStyles.buttonText
        )
    }
}
