/*
 * Lists the match states that the summary tab reads from a status string.
 */
package etalon.sports.ru.other.match

enum class MatchStatusEnum {
    NOT_STARTED,
    LIVE,
    RESULT,
    POSTPONED
}
