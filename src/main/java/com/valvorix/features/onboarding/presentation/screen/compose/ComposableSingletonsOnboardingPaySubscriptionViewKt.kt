/*
 * Keeps one composable lambda in an object so that a single instance is reused. It draws a
 * theme-coloured button label, and its RowScope receiver lets it fill a row-scoped slot such as a
 * button's content.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.TextStyles
import compose.ThemeColorTokens

object ComposableSingletonsOnboardingPaySubscriptionViewKt {

    /**
     * The text colour and style come from the theme tokens, so the label follows the active theme.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.stringResLowerD9),
            color = themeColor(ThemeColorTokens.buttonText),
            style = TextStyles.button
        )
    }
}
