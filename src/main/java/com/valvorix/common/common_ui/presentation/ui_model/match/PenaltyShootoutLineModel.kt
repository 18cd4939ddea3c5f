package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * One round of the shootout: each side's taker, photo and result icon (null when that side did
 * not kick), and the running score.
 */
data class PenaltyShootoutLineModel(
    val id: String,
    val nameFirst: String,
    val nameSecond: String,
    val hasFirstAttempt: Boolean,
    val hasSecondAttempt: Boolean,
    val score: String,
    val iconFirst: Int?,
    val iconSecond: Int?,
    val imageFirst: String,
    val imageSecond: String,
    val showDivider: Boolean,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
