/*
 * Supplies the summary tab: loadData asks MatchRepository for the summary, which the repository
 * stores in the database and then returns for the tab.
 */
package etalon.sports.ru.match.item.summary

import etalon.sports.ru.match.item.MatchTabPresenter
import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.repository.MatchRepository
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity

class SummaryPresenter(
    view: MatchTabView<SummaryMatchDataEntity>,
    private val repository: MatchRepository
) : MatchTabPresenter<SummaryMatchDataEntity>(view) {
    override suspend fun loadData(matchId: String) = repository.getSummary(matchId)
}
