/*
 * Exactly one state holds at a time, and NONE shows plain content.
 */
package com.valvorix.common.common_ui.presentation.ui_model

/**
 * What a screen shows instead of, or over, its content: nothing, a loader or the error view.
 */
enum class LoadUIStateType {
    NONE,
    LOADING,
    ERROR,
}
