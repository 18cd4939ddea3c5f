/*
 * A two-pass subcomposition in which the dependent slot is composed only after the main slot has
 * been measured.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import coil.size.Size

/**
 * Lays out [mainContent] first, then composes [dependentContent] with the pixel size the main
 * content took, and draws it over the main content in the same bounds.
 */
@Composable
fun DimansionSubcomposeLayout(
    modifier: Modifier = Modifier,
    mainContent: @Composable () -> Unit,
    dependentContent: @Composable (Size) -> Unit,
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val mainPlaceables = subcompose(SlotsEnum.Main, mainContent).map { it.measure(constraints) }
        // With no main children the size is 0 by 0, and the dependent content is then measured
        // within zero bounds.
        val width = mainPlaceables.maxOfOrNull { it.width } ?: 0
        val height = mainPlaceables.maxOfOrNull { it.height } ?: 0
        val dependentPlaceables = subcompose(SlotsEnum.Dependent) {
            dependentContent(Size(width, height))
        }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxWidth = width, maxHeight = height)) }
        layout(width, height) {
            mainPlaceables.forEach { it.placeRelative(0, 0) }
            dependentPlaceables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * The slot keys. Each subcompose call needs its own key so that the two contents stay separate
 * across recompositions.
 */
private enum class SlotsEnum { Main, Dependent }
