package com.valvorix.core.core_ads.presentation

import android.widget.Space
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.AdMatchTeaserUiModel

/**
 * The ad rows of lists. No ad network is served here, so an ad row takes no room and reports no
 * impression or click.
 */
class AdsDelegatesProvider {

    fun delegate(adShownListener: (String) -> Unit, adClickListener: (String) -> Unit) = noAdDelegate<AdMatchTeaserUiModel>()

    fun bannerDelegate() = noAdDelegate<MatchBannerItem>()

    private inline fun <reified I : Any> noAdDelegate() =
        adapterDelegateViewBinding<I, Any, ViewBinding>({ _, parent -> Space(parent.context).let { ViewBinding { it } } }) {}
}
