/*
 * Pairs an achievement's type with its value: UNKNOWN with no value by default.
 */
package achievement

import teammodel.AchievementType

data class AchievementEntity(val type: AchievementType = AchievementType.UNKNOWN, val value: Achievement? = null)
