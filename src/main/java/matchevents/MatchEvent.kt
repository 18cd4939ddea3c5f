/*
 * Models events of a match; every score change extends ScoreChanged, whose MatchScore prints as
 * home:away, so 2 and 1 give "2:1".
 */
package matchevents

class MatchEvent(val payload: Any)

class MatchScore(val home: Int, val away: Int) {
    override fun toString() = "$home:$away"
}

open class ScoreChanged(val score: MatchScore)

class GoalScored(score: MatchScore, val scorer: String?, val assistant: String?) : ScoreChanged(score)

class PenaltyScored(score: MatchScore) : ScoreChanged(score)

object MatchStarted

class MatchFinished(val score: MatchScore)
