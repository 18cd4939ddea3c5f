/*
 * Fills the statistics tab with one text row for each counted figure. StatisticPresenter loads the
 * data, and Koin builds the presenter with this fragment as its view.
 */
package etalon.sports.ru.match.item.statistic

import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.MatchTabFragment
import etalon.valvorix.com.db_module.entity.match.statistic.MatchStatEntity
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/** The match's statistics, home team's value, what is counted, away team's value. */
class StatisticFragment : MatchTabFragment<StatisticMatchEntity>() {

    override val presenter: StatisticPresenter by inject { parametersOf(this) }

    override fun addRows(data: StatisticMatchEntity) {
        // If either team has no stats, the tab gets no rows at all rather than a half-filled
        // table.
        val home = data.home?.stat ?: return
        val away = data.away?.stat ?: return
        // Each pair holds a label resource and the getter read on both sides, and the list order
        // is the row order; for example, possession of 60 and 40 gives "60   <label>   40".
        listOf(
            R.string.stat_possession to MatchStatEntity::ballPossession,
            R.string.stat_shots_on_target to MatchStatEntity::shotsOnTarget,
            R.string.stat_shots_off_target to MatchStatEntity::shotsOffTarget,
            R.string.stat_corners to MatchStatEntity::cornerKicks,
            R.string.stat_fouls to MatchStatEntity::fouls,
            R.string.stat_yellow_cards to MatchStatEntity::yellowCards,
            R.string.stat_red_cards to MatchStatEntity::redCards
        ).forEach { (name, value) -> addRow("${value(home)}   ${getString(name)}   ${value(away)}") }
    }

    companion object {
        fun create(matchId: String) = StatisticFragment().withMatch(matchId)
    }
}
