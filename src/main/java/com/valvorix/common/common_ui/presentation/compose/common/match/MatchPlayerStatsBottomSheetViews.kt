/*
 * Renders a list of match render items inside a Material 3 modal bottom sheet, but only when the
 * list is non-empty. BoxWithConstraints measures the available height, and the sheet content is a
 * Box fixed to that height. Inside it, a LazyColumn draws the items and a close icon is overlaid
 * at the bottom center. A dismiss request from the sheet and a tap on the icon both reach the
 * caller through onBottomDialogDismiss.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.extensions.throttleClick
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchRenderItems

import compose.ThemeTokens

/**
 * The opt-in is required because ModalBottomSheet is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MatchPlayerStatsBottomSheetDialog(
    renderItems: MatchRenderItems,
    onPlayerClick: (String) -> Unit,
    onBottomDialogDismiss: () -> Unit,
) {
    // Set back to false on every dismiss request from the sheet, such as a swipe down or a scrim
    // tap, before the caller is notified.
    var expanded by remember { mutableStateOf(false) }
    // With an empty item list nothing is composed, so no sheet appears and no dismiss callback can
    // fire.
    if (renderItems.items.isNotEmpty()) {
        // maxHeight is in pixels and is turned back into dp with the current density below; for
        // example, 2400 px at density 3.0 gives 800.dp.
        BoxWithConstraints {
            // Sheet height in pixels, taken from the available constraints
            val sheetHeight = constraints.maxHeight
            ModalBottomSheet(
                onDismissRequest = {
                    expanded = false
                    onBottomDialogDismiss()
                },
                containerColor = ThemeTokens.background.toColor(),
                content = {
                    Box(
                        modifier = Modifier.height(with(LocalDensity.current) { sheetHeight.toDp() })
                    ) {
                        // Declared before the icon, so the Box draws the icon on top of the
                        // scrolling list.
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp)
                        ) {
                            // Each item serves as its own key, so items must be distinct, because
                            // LazyColumn rejects duplicate keys. Only SpacerItem entries render;
                            // any other type composes nothing.
                            items(
                                items = renderItems.items,
                                key = { it }
                            ) { item ->
                                when (item) {
                                    is SpacerItem -> {
                                        // SpacerItem.height is read as a count of dp.
                                        Spacer(
                                            size = item.height.dp
                                        )
                                    }
                                }
                            }
                        }
                        val closeIcon: Painter = painterResource(R.drawable.ic_close)
                        // Padding is applied before background, so the 14.dp margin stays
                        // transparent and only the inner area gets the rounded fill and the click
                        // area.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(14.dp)
                                .background(
                                    color = ThemeTokens.background.toColor(),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .throttleClick(shape = RoundedCornerShape(4.dp)) {
                                    // Calls the caller directly instead of going through
                                    // onDismissRequest, so the sheet stays composed until the
                                    // caller stops showing this dialog.
                                    onBottomDialogDismiss()
                                },
                            painter = closeIcon,
                            contentDescription = "Close",
                            tint = ThemeTokens.primary.toColor(),
                        )
                    }
                }
            )
        }
    }
}
