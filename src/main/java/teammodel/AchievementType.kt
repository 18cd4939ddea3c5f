/*
 * Named achievement kinds, with UNKNOWN as the catch-all value.
 */
package teammodel

enum class AchievementType {
    TOP_SCORER,
    TOP_ASSIST,
    TOUGH_GUY,
    UNKNOWN
}
