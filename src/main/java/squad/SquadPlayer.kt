package squad

import etalon.sports.ru.player.model.PlayerTotalStatModel
import etalon.sports.ru.player.model.StatisticCareerModel

/**
 * A player of a squad: his career in the team (number, team, loan) and his totals.
 */
class SquadPlayer(val teamPlayer: StatisticCareerModel, val stats: PlayerTotalStatModel)
