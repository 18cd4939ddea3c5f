package com.valvorix.common.common_ui.presentation.ui_model.rate_us

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The card that asks the user to rate the app.
 */
object RateUsItem : ScreenItem("rate_us_item")
