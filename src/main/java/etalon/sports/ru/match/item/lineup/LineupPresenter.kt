/*
 * Supplies the match's lineup tab: loadData asks MatchRepository for the lineup, which the
 * repository stores in the database and then returns for the tab to show.
 */
package etalon.sports.ru.match.item.lineup

import etalon.sports.ru.match.item.MatchTabPresenter
import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.repository.MatchRepository
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity

class LineupPresenter(
    view: MatchTabView<LineupMatchEntity>,
    private val repository: MatchRepository
) : MatchTabPresenter<LineupMatchEntity>(view) {
    override suspend fun loadData(matchId: String) = repository.getLineup(matchId)
}
