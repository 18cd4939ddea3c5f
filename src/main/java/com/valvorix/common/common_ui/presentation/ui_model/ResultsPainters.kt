package com.valvorix.common.common_ui.presentation.ui_model

import androidx.compose.ui.graphics.painter.Painter

/**
 * The icons of table indicators (match results, position changes), keyed by the indicator's type.
 */
data class ResultsPainters(
    val painters: Map<Any, Painter>,
)
