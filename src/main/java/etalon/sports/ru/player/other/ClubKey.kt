package etalon.sports.ru.player.other

import etalon.sports.ru.player.model.PlayerCareerModel

/**
 * The key of the club the player plays for now: the team of his active career.
 */
fun findClubKey(careers: List<PlayerCareerModel>): String? = careers.firstOrNull { it.active == 1 }?.team?.id
