/*
 * Outcomes of a shootout kick, with a separate state for one not yet taken.
 */
package penalty

enum class PenaltyShootoutStatus {
    SCORED,
    MISSED,
    NOT_TAKEN_YET
}
