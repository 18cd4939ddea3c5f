/*
 * Season achievements share one base holding a player and a count; the subclasses take no
 * arguments, so each instance carries the base defaults.
 */
package achievement

/**
 * A team's player who stands out in a season, with the count that makes him stand out.
 */
open class Achievement(val player: String = "", val count: Int = 0)

class TopScorerAchievement : Achievement()

class TopAssistAchievement : Achievement()

class ToughGuyAchievement : Achievement()

class UnknownAchievement : Achievement()
