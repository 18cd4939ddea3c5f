/*
 * Provides shared Compose building blocks for the profile screens. ProfileScreen lays out a
 * full-size column with a top bar holding a back icon and the title, then runs the caller's
 * content in that same ColumnScope, so the content can use weight and other column modifiers.
 * ProfileRow draws one clickable list line followed by a divider.
 */
package com.valvorix.feature.feature_profile.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import compose.TextStyles
import compose.ThemeColors

/**
 * A profile screen: a top bar with back and the title, the content below on the screen background.
 */
@Composable
fun ProfileScreen(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is set on the outer column, so it fills the whole screen behind the content.
    Column(modifier = Modifier.fillMaxSize().background(ThemeColors.screenBackground.color)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(ThemeColors.topBarBackground.color),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes after the click modifier, so the 16 dp around the icon is part of the
            // touch area.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickableWithNoEffect(onClick = onBackClick)
                    .padding(16.dp),
            )
            Text(text = title, style = TextStyles.h3, color = ThemeColors.textPrimary.color)
        }
        // The content goes below the top bar in the same column and does not scroll on its own.
        content()
    }
}

/**
 * One line of a list: its text, and at the end a value such as the current choice.
 */
@Composable
fun ProfileRow(text: String, value: String? = null, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the whole padded row responds to taps, not
    // just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label the leftover width and pushes the value to the end.
        Text(text = text, style = TextStyles.subtitle, color = ThemeColors.textPrimary.color, modifier = Modifier.weight(1f))
        // With a null value, only the label is drawn.
        if (value != null) {
            Text(text = value, style = TextStyles.body, color = ThemeColors.textSecondary.color)
        }
    }
    // The divider is emitted after the Row as a sibling in the caller's layout, so rows stack
    // properly only inside a column.
    Divider(color = ThemeColors.divider.color)
}
