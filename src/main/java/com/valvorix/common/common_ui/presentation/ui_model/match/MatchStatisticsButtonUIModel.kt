/*
 * A labelled button row of the statistics block, shown as a screen list item on the block's
 * background.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchStatisticsButtonUIModel(
    val id: String,
    val buttonTitle: String,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
