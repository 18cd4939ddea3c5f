/*
 * With only two anchors, a drag settles either closed or fully open.
 */
package com.valvorix.common.common_ui.presentation.ui_model.compose_model

/**
 * Anchors of a horizontally draggable row: closed, or dragged open to show its menu.
 */
enum class DragAnchors {
    DEFAULT,
    MENU_OPENED,
}
