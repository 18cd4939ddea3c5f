/*
 * Builds the ordered tab list for a match screen. It asks the chat check whether the match id has
 * a chat and transforms that result with buildTabs, so the chat tab appears only when the answer
 * is true.
 */
package com.valvorix.features.match.feature_match_main.data

import com.valvorix.common.common_bl.chats.domen.CheckEntityHasChatInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.features.match.feature_match_main.domain.GetMatchTabsInteractor

class GetMatchTabsInteractorImpl(
    private val checkEntityHasChatInteractor: CheckEntityHasChatInteractor,
) : GetMatchTabsInteractor {

    override suspend fun execute(matchId: String): OperationResult<List<MatchTab>> =
        checkEntityHasChatInteractor.execute(entityId = matchId)
            .map(::buildTabs)

    // The chat tab is shown only when the match has a chat
    private fun buildTabs(hasChat: Boolean): List<MatchTab> =
        buildList {
            add(MatchTab.MAIN)
            // With a chat the list is MAIN, CHAT, STATISTICS, SQUAD, TABLE, BROADCAST (six tabs).
            // Without one it holds the other five in the same order.
            if (hasChat) add(MatchTab.CHAT)
            add(MatchTab.STATISTICS)
            add(MatchTab.SQUAD)
            add(MatchTab.TABLE)
            add(MatchTab.BROADCAST)
        }
}
