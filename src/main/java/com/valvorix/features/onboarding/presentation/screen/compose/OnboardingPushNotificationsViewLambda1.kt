/*
 * A button label for the push notifications screen, kept in a top-level value so the same lambda
 * is reused.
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

/**
 * The RowScope receiver fits a button's content slot, and the colour and style come from the theme
 * tokens.
 */
internal val OnboardingPushNotificationsViewLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.stringResL2),
        color = themeColor(ThemeColorTokens.buttonText),
        style = TextStyles.button
    )
}
