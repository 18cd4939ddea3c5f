/*
 * Names the winning side of a match: home or away.
 */
package etalon.sports.ru.player.model

enum class MatchWinner { HOME, AWAY }
