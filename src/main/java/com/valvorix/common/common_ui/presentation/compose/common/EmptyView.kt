package com.valvorix.common.common_ui.presentation.compose.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An area with nothing to show: [imageId] over [textId].
 */
@Composable
fun EmptyView(
    @DrawableRes imageId: Int,
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
) = NoDataCommonView(iconId = imageId, noDataRes = textId, modifier = modifier)
