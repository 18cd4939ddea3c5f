/*
 * Fills the lineup tab: for each side present, it writes a header, the starters, a substitutes
 * label and then the substitutes, one text row each.
 */
package etalon.sports.ru.match.item.lineup

import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.MatchTabFragment
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity
import lineup.Lineup
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/** The teams' line-ups: each team with its formation, its starting eleven and its substitutes. */
class LineupFragment : MatchTabFragment<LineupMatchEntity>() {

    /**
     * The fragment passes itself as the presenter's view, so results come back to show.
     */
    override val presenter: LineupPresenter by inject { parametersOf(this) }

    override fun addRows(data: LineupMatchEntity) {
        listOfNotNull(data.home, data.away).forEach { side ->
            addRow(listOfNotNull(side.teamName, side.formationCode).joinToString(", "))
            // partition puts substitute players in the first list; null entries are dropped, and a
            // null list gives no rows.
            val (substitutes, starting) = side.lineupList.orEmpty().filterNotNull().partition { it.substitute }
            starting.forEach { addRow(it.row()) }
            addRow(getString(R.string.lineup_substitutes))
            substitutes.forEach { addRow(it.row()) }
        }
    }

    /**
     * Example: number 7 with position FW gives "7 Name, FW", and a null position drops the comma
     * part.
     */
    private fun Lineup.row() = "$number $name" + position?.let { ", $it" }.orEmpty()

    companion object {
        fun create(matchId: String) = LineupFragment().withMatch(matchId)
    }
}
