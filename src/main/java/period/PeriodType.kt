/*
 * Kinds of match period, with a separate state for the wait before penalties.
 */
package period

enum class PeriodType {
    REGULAR_PERIOD,
    OVERTIME,
    PENALTIES,
    AWAITING_PENALTIES
}
