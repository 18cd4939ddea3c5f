/*
 * Pairs a match id with a score held as two integers.
 */
package score

class MatchScoreEvent(val matchId: String, val score: Pair<Int, Int>)
