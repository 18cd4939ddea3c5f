/*
 * One line of a match's text broadcast, with an icon on the leading side and the message text
 * beside it.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastUIModel
import compose.TextStyles
import compose.ThemeColors

/**
 * One broadcast message: its icon and text, goals and key moments in bold.
 */
@Composable
fun MatchBroadcastView(item: MatchBroadcastUIModel, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The icon and the text both have 8 dp of top padding, so the 16 dp icon lines up with the
        // top of the text.
        Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.padding(start = 8.dp, top = 8.dp).size(16.dp))
        // Either flag alone switches the text to the bold style, so a goal with isBold set to
        // false is still shown in bold.
        Text(
            text = item.text,
            modifier = Modifier.padding(top = 8.dp, end = 8.dp),
            style = if (item.isBold || item.isGoal) TextStyles.bold else TextStyles.body,
            color = ThemeColors.textPrimary.color,
        )
    }
}
