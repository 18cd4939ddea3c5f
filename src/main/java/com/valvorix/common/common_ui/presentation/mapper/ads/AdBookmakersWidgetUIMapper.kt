/*
 * mapWidget ignores its input and always returns null.
 */
package com.valvorix.common.common_ui.presentation.mapper.ads

import com.valvorix.common.common_models.domain.ScreenItem

class AdBookmakersWidgetUIMapper {
    /**
     * No bookmaker gives this app ads, so no widget is made of them.
     */
    fun mapWidget(widget: List<ScreenItem>): ScreenItem? = null
}
