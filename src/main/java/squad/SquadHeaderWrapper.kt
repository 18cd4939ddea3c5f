package squad

/**
 * A section of a squad: its title and its players.
 */
class SquadHeaderWrapper(val header: String, val players: List<SquadPlayer>)
