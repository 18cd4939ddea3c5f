/*
 * Draws the push-notification page of onboarding as one centered column: three sample notification
 * cards, an enable button and a skip link. The cards come from the item's three messages, each
 * drawn with the item's app icon and app name, and they animate in only while the page is
 * selected. Both taps go straight to the caller's callbacks, and no state is kept here.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingItem
import compose.TextStyles
import compose.ThemeTokens

/**
 * The push page: a sample of the app's notifications, which appears once the page is selected,
 * and the button that turns them all on.
 */
@Composable
fun OnboardingPushNotificationsView(
    item: OnboardingItem.PushNotifications,
    isPageSelected: Boolean,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit,
) {
    // Arrangement.Center centers the children in the space left after the uneven padding (80 dp on
    // top, 24 dp below), so the whole group shifts whenever its height changes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 80.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // While the page is not selected the cards are taken out of the layout, so the centered
        // column then holds only the button and the skip link. Selecting the page runs the default
        // enter animation (fade and expand) and pushes both down.
        AnimatedVisibility(visible = isPageSelected) {
            Column {
                // The cards always come in the fixed order message1, message2, message3. The
                // bottom padding is applied before the background, so the 8 dp gap falls outside
                // the rounded surface. The second padding is applied after it, so the 12 dp falls
                // inside.
                listOf(item.message1, item.message2, item.message3).forEach { message ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .background(themeColor(ThemeTokens.surface), RoundedCornerShape(12.dp))
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The null content description marks the icon as decorative, because the
                        // app name beside it carries the meaning.
                        Image(
                            painter = painterResource(item.appIconId),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                        // The 12 dp start padding sets the gap between the 32 dp icon and the two
                        // text lines.
                        Column(modifier = Modifier.padding(start = 12.dp)) {
                            Text(text = item.appName, color = themeColor(ThemeTokens.textPrimary), style = TextStyles.bold)
                            Text(text = message, color = themeColor(ThemeTokens.textSecondary), style = TextStyles.body)
                        }
                    }
                }
            }
        }
        Spacer(24.dp)
        // The button calls onPushEnableClick directly, with nothing checked or recorded here. Its
        // label comes from OnboardingPushNotificationsViewLambda1.
        Button(
            onClick = onPushEnableClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor(ThemeTokens.accent)),
            content = OnboardingPushNotificationsViewLambda1,
        )
        Spacer(32.dp)
        // wrapContentWidth keeps the ripple and the tap area to the text's own width rather than
        // the full column. The column's center alignment then centers the link.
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
