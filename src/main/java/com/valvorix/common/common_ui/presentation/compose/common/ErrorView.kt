/*
 * The centred retry button used for failure states in this package. Its text is always the shared
 * retry string.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import compose.TextStyles
import compose.ThemeColors

/**
 * A failed load: a retry button in the middle of the area.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // fillMaxSize with Center keeps the button in the middle of whatever area the caller's
    // modifier allows.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // No modifier is passed to the button, so callers can size only the surrounding box and
        // never the button itself.
        Button(
            onClick = onRetryClick,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.buttonBackground.color),
        ) {
            Text(text = stringResource(R.string.retry), color = ThemeColors.buttonText.color, style = TextStyles.button)
        }
    }
}
