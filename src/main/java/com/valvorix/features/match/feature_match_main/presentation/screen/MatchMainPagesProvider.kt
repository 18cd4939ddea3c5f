/*
 * Turns a list of MatchTab values into page models for the match screen. Each page has a localized
 * title, its tab and a fragment factory. The tab list, typically from GetMatchTabsInteractorImpl,
 * arrives with the match id. Each page is built for that id, and the list order is kept.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_main.presentation.screen.model.MatchMainPage

class MatchMainPagesProvider(
    private val resourceManager: ResourceManager,
) {

    /**
     * The when has no else branch, so every MatchTab value needs a case here. Adding a tab breaks
     * compilation until one is written. getFragment is a lambda, so no fragment is created until a
     * caller invokes it.
     */
    private fun getPageModel(
        matchId: String,
        tab: MatchTab,
    ): MatchMainPage =
        when (tab) {
            MatchTab.MAIN -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_main),
                getFragment = { MatchHomeFragment.newInstance(matchId) },
                tab = MatchTab.MAIN,
            )

            // The chat fragment gets the match id as its entity id, the same id whose chat
            // existence decided whether this tab is present.
            MatchTab.CHAT -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_chat),
                getFragment = {
                    ChatFragment.newInstance(entityId = matchId, isStandalone = false)
                },
                tab = MatchTab.CHAT,
            )

            MatchTab.STATISTICS -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_statistics),
                getFragment = { MatchHomeFragment.newInstance(matchId) },
                tab = MatchTab.STATISTICS,
            )

            MatchTab.SQUAD -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_squad),
                getFragment = { MatchHomeFragment.newInstance(matchId) },
                tab = MatchTab.SQUAD,
            )

            MatchTab.TABLE -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_table),
                getFragment = { MatchHomeFragment.newInstance(matchId) },
                tab = MatchTab.TABLE,
            )

            MatchTab.BROADCAST -> MatchMainPage(
                title = resourceManager.getString(R.string.match_tab_broadcast),
                getFragment = { MatchHomeFragment.newInstance(matchId) },
                tab = MatchTab.BROADCAST,
            )
        }

    /**
     * Returns one page per input tab in the same order. An empty list gives no pages, and a
     * repeated tab gives a repeated page.
     */
    fun getPageModels(
        matchId: String,
        tabs: List<MatchTab>,
    ): List<MatchMainPage> =
        tabs.map { getPageModel(matchId, it) }
}
