/*
 * Lays out the sign-in page as one centred column: the app name with OnboardingAuthViewLambda1
 * beside it, a main sign-in button, Google and Facebook buttons, and a skip link. The composable
 * holds no state. Each tap calls the matching callback it was given, and appName is the only data
 * it shows. All three buttons share one size and shape, so they line up as a column of equal
 * blocks.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.TextStyles
import compose.ThemeTokens

/**
 * The sign-in page: sign in with the app's account, with Google or with Facebook, or skip.
 */
@Composable
fun OnboardingAuthView(
    onSkipPageClick: () -> Unit,
    onAuthorizeClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
    appName: String,
) {
    // The top inset is 80 dp and the bottom 24 dp. Because the content is centred vertically, the
    // whole block ends up a little below the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 80.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Called with the same appName as the Text next to it and sits in the same vertically
            // centred row.
            OnboardingAuthViewLambda1(appName)
            Text(
                text = appName,
                modifier = Modifier.padding(start = 8.dp),
                color = themeColor(ThemeTokens.textPrimary),
                textAlign = TextAlign.Center,
                style = TextStyles.h1,
            )
        }
        Spacer(32.dp)
        // Its label comes from OnboardingAuthViewLambda2, not an inline block. It is the only
        // button filled with the accent colour, which sets it apart from the outlined ones.
        Button(
            onClick = onAuthorizeClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor(ThemeTokens.accent)),
            content = OnboardingAuthViewLambda2,
        )
        Spacer(12.dp)
        // Google and Facebook use the same 48 dp height and 8 dp corners as the main button. They
        // differ only in being outlined and in their label strings.
        OutlinedButton(
            onClick = onGoogleAuthClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(text = stringResource(R.string.onboarding_sign_in_google), color = themeColor(ThemeTokens.textPrimary), style = TextStyles.button)
        }
        Spacer(12.dp)
        OutlinedButton(
            onClick = onFacebookAuthClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(text = stringResource(R.string.onboarding_sign_in_facebook), color = themeColor(ThemeTokens.textPrimary), style = TextStyles.button)
        }
        Spacer(32.dp)
        // Skip is styled text, not a button. wrapContentWidth keeps the ripple and touch area to
        // the label itself, and the ripple is clipped to 6 dp corners.
        Text(
            text = stringResource(R.string.onboarding_skip),
            modifier = Modifier
                .wrapContentWidth()
                .clickableWithLightRipple(shape = RoundedCornerShape(6.dp), onClick = onSkipPageClick),
            color = themeColor(ThemeTokens.textTertiary),
            style = TextStyles.button,
        )
    }
}
