/*
 * A centred, accent-coloured spinner that fills its area while content loads.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.accentColor
import compose.ThemeColors

/**
 * A load in progress: a spinner in the middle of the area.
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // An indeterminate indicator with a fixed size of 44 dp, whatever the size of the area,
        // tinted with the theme accent.
        CircularProgressIndicator(modifier = Modifier.size(44.dp), color = ThemeColors.accentColor)
    }
}
