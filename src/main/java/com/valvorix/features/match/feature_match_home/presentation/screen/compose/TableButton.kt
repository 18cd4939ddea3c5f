/*
 * Draws a centered full-table button on the main background with rounded bottom corners and passes
 * taps to the caller's onClick.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.CommonButton
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

@Composable
internal fun FullTableButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The background is applied before the padding, so the 8 dp inset sits inside the rounded
    // background rather than around it.
    Box(
        modifier = modifier
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        CommonButton(
            text = stringResource(id = R.string.full_table),
            onClick = onClick
        )
    }
}
