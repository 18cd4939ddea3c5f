/*
 * Draws a small icon for the auth screen, fixed at 16 dp and tinted with the theme's icon colour.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.ThemeColorTokens

/**
 * The content description is null, so accessibility services treat the image as decorative;
 * ColorFilter.tint recolours the drawable, so it follows the theme instead of its own colours.
 */
internal val OnboardingAuthViewLambda1: @Composable (String) -> Unit = {
    Image(
        painter = painterResource(R.drawable.drawableX),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(themeColor(ThemeColorTokens.iconTint))
    )
}
