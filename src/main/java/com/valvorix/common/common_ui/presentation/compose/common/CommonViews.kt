/*
 * Shared screen states built on two building blocks: ErrorView for a failure and NoDataCommonView
 * for a screen with no content, plus a themed button. The other functions are aliases under
 * different names that pass their arguments through unchanged. Any change to ErrorView or
 * NoDataCommonView therefore reaches every alias built on it.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import com.valvorix.common.common_ui.presentation.compose.color
import compose.TextStyles
import compose.ThemeColors

/**
 * The error state of a whole screen: the retry button of [ErrorView].
 */
@Composable
fun CommonErrorView(modifier: Modifier = Modifier, onLoadRetry: () -> Unit) {
    ErrorView(modifier = modifier, onRetryClick = onLoadRetry)
}

/**
 * The app's filled button with a text.
 */
@Composable
fun CommonButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The button's colours are read from the theme tokens during composition, so the button
    // follows the current light or dark theme.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buttonBackground.color),
    ) {
        Text(text = text, color = ThemeColors.buttonText.color, style = TextStyles.button)
    }
}

/**
 * Passes its arguments to ErrorView unchanged.
 */
@Composable
fun ErrorCommonView(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    ErrorView(modifier = modifier, onRetryClick = onRetryClick)
}

/**
 * A loaded screen with nothing to show: an icon and a text in the middle.
 */
@Composable
fun NoDataCommonView(iconId: Int, noDataRes: Int, modifier: Modifier = Modifier) {
    // fillMaxSize makes the view take the whole parent, and spacedBy with CenterVertically keeps
    // the icon and the text 12 dp apart while centring the pair vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because contentDescription is null, accessibility services skip the icon and read only
        // the text.
        Image(painter = painterResource(iconId), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = stringResource(noDataRes), color = ThemeColors.textSecondary.color, style = TextStyles.body)
    }
}

/**
 * A screen with nothing to show: [iconResId] over the text [titleResId].
 */
@Composable
fun ScreenPlaceholder(iconResId: Int, titleResId: Int, modifier: Modifier = Modifier) =
    NoDataCommonView(iconId = iconResId, noDataRes = titleResId, modifier = modifier)

/**
 * Does the same as ErrorView, with the parameters in a different order.
 */
@Composable
fun ScreenError(onRetryClick: () -> Unit, modifier: Modifier = Modifier) =
    ErrorView(modifier = modifier, onRetryClick = onRetryClick)
