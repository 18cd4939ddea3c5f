/*
 * A text button row of the meetings block, drawn on the given background type.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MeetingsHistoryButtonItem(
    val id: String,
    val text: String,
    val type: BackgroundMainType,
) : ScreenItem(id)
