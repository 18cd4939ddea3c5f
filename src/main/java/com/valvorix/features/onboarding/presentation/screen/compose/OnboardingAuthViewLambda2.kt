/*
 * A button label for the auth screen, kept in a top-level value so the same lambda is reused on
 * each recomposition.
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
 * The RowScope receiver lets it be passed as a button's content, and the colour and style come
 * from theme tokens.
 */
internal val OnboardingAuthViewLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.stringResS),
        color = themeColor(ThemeColorTokens.buttonText),
        style = TextStyles.button
    )
}
