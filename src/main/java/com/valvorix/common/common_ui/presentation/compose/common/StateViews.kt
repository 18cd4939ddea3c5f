/*
 * Lowercase aliases for the shared empty view and error view.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A loaded list with nothing in it: [emptyIcon] over [emptyText].
 */
@Composable
fun emptyState(emptyIcon: Int, emptyText: Int, modifier: Modifier = Modifier) =
    NoDataCommonView(iconId = emptyIcon, noDataRes = emptyText, modifier = modifier)

/**
 * Forwards to ErrorView with the same retry callback.
 */
@Composable
fun errorState(onRetryClick: () -> Unit, modifier: Modifier = Modifier) =
    ErrorView(modifier = modifier, onRetryClick = onRetryClick)
