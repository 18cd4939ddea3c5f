/*
 * Builds the summary tab as a column of text rows in a fixed order: the round, the teams around
 * the score, the match state, one row per event, and a tappable link to the rest of the round. The
 * injected presenter loads the data, and addRows only turns it into rows. Both the score and the
 * state depend on the status string, which must name a MatchStatusEnum constant.
 */
package etalon.sports.ru.match.item.summary

import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.extension.toDateTimeString
import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.MatchTabFragment
import etalon.sports.ru.other.match.MatchStatusEnum
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity
import etalon.valvorix.com.db_module.entity.match.summary.SummaryStatisticEntity
import event.BreakStart
import event.Event
import event.Injury
import event.MatchEnded
import event.PenaltyShootout
import event.PeriodStart
import event.RedCard
import event.ScoreChange
import event.Substitution
import event.YellowCard
import event.YellowRedCard
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import penalty.PenaltyShootoutStatus
import period.PeriodType

/**
 * The match at a glance: its round, the teams and the score, its time or state, the events in
 * order of play, and a way to the other matches of the round.
 */
class SummaryFragment : MatchTabFragment<SummaryMatchDataEntity>() {

    /**
     * Koin passes this fragment as the presenter's view, which matches the factory in
     * summaryModule.
     */
    override val presenter: SummaryPresenter by inject { parametersOf(this) }

    private val intentFactory: MatchIntentFactory by inject()

    override fun addRows(data: SummaryMatchDataEntity) {
        val match = data.statistic
        // The round row appears only when there is a tournament name; a missing round number shows
        // as 0.
        match.tournamentName?.let { addRow(getString(R.string.summary_round, it, match.roundNumber ?: 0)) }
        // Missing team names are dropped, so with no teams the row is just "2:1" or "–".
        addRow(listOfNotNull(match.home?.teamName, scoreOf(match), match.away?.teamName).joinToString(" "))
        addRow(stateOf(match))
        // Null events, events without details and event kinds that row() does not handle produce
        // no row; the rest keep their list order.
        match.events.orEmpty().mapNotNull { it?.row() }.forEach { addRow(it) }
        // The link appears only when the round number is known, and a tap opens the round's other
        // matches for this match id.
        match.roundNumber?.let { round ->
            addRow(getString(R.string.summary_other_tour, round)) { startActivity(intentFactory.otherTourIntent(matchId)) }
        }
    }

    /**
     * valueOf throws for a status that names no constant. Only a finished or live match shows
     * numbers, with a missing score counted as 0 (2 and null give "2:0"); any other state shows a
     * dash.
     */
    private fun scoreOf(match: SummaryStatisticEntity): String = when (MatchStatusEnum.valueOf(match.status)) {
        MatchStatusEnum.RESULT, MatchStatusEnum.LIVE -> "${match.home?.score ?: 0}:${match.away?.score ?: 0}"
        else -> "–"
    }

    /**
     * A finished match shows full time, a live one shows its current minute, and any other state
     * shows the scheduled start as a date and time.
     */
    private fun stateOf(match: SummaryStatisticEntity): String = when (MatchStatusEnum.valueOf(match.status)) {
        MatchStatusEnum.RESULT -> getString(R.string.event_full_time)
        MatchStatusEnum.LIVE -> getString(R.string.summary_live, match.currentMinute)
        else -> match.scheduledAt.toDateTimeString()
    }

    private fun Event.row(): String? {
        val details = details ?: return null
        val text = when (details) {
            is ScoreChange -> getString(R.string.event_goal, details.homeScore, details.awayScore, details.player) +
                details.assist?.let { " ($it)" }.orEmpty()
            is Substitution -> getString(R.string.event_substitution, details.playerIn, details.player)
            is YellowCard -> getString(R.string.event_yellow_card, details.player)
            is RedCard -> getString(R.string.event_red_card, details.player)
            is YellowRedCard -> getString(R.string.event_yellow_red_card, details.player)
            is Injury -> getString(R.string.event_injury, details.player)
            is PenaltyShootout -> getString(
                if (details.status == PenaltyShootoutStatus.SCORED) R.string.event_penalty_scored else R.string.event_penalty_missed,
                details.player
            )
            is PeriodStart -> getString(
                when (details.periodType) {
                    PeriodType.OVERTIME -> R.string.event_overtime
                    // The penalties period and the wait for it share one label; every other period
                    // type reads as kick-off.
                    PeriodType.PENALTIES, PeriodType.AWAITING_PENALTIES -> R.string.event_penalties
                    else -> R.string.event_kick_off
                }
            )
            is BreakStart -> getString(R.string.event_half_time)
            is MatchEnded -> getString(R.string.event_full_time)
            else -> return null
        }
        // A known minute goes in front of the text, so minute 23 gives "23' <text>"; without a
        // minute the text stands alone.
        return details.minute?.let { "$it' $text" } ?: text
    }

    companion object {
        /** The tab loads the match by its id; the rest of what the screen knows it does not need. */
        fun create(
            matchId: String,
            isPush: Boolean,
            seasonId: String,
            homeTeamId: String?,
            awayTeamId: String?,
            body: String
        ) = SummaryFragment().withMatch(matchId)
    }
}
