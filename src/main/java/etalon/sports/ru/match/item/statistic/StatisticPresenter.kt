/*
 * Supplies the match's statistics tab: loadData asks MatchRepository for the statistics, which the
 * repository stores in the database and then returns for the tab.
 */
package etalon.sports.ru.match.item.statistic

import etalon.sports.ru.match.item.MatchTabPresenter
import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.repository.MatchRepository
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity

class StatisticPresenter(
    view: MatchTabView<StatisticMatchEntity>,
    private val repository: MatchRepository
) : MatchTabPresenter<StatisticMatchEntity>(view) {
    override suspend fun loadData(matchId: String) = repository.getStatistic(matchId)
}
