/*
 * The three states a match can be in, as named constants.
 */
package status

enum class MatchStatus { NOT_STARTED, LIVE, RESULT }
