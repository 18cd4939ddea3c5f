/*
 * Models a match event's per-kind payload as a sealed hierarchy, so a when over EventDetails can
 * cover every kind. minute and player sit on the base class. Score changes, substitutions,
 * shootouts and period starts add their own fields, and the other kinds add none.
 */
package event

import penalty.PenaltyShootoutStatus
import period.PeriodType

/**
 * What happened in a match event, by its kind; a field that the kind does not have stays null.
 */
sealed class EventDetails {
    val minute: Int? = null
    val player: String? = null
}

class ScoreChange : EventDetails() {
    val assist: String? = null
    val homeScore: Int = 0
    val awayScore: Int = 0
}

class Substitution : EventDetails() {
    val playerIn: String? = null
}

class PenaltyShootout : EventDetails() {
    val status: PenaltyShootoutStatus? = null
}

class PeriodStart : EventDetails() {
    val periodType: PeriodType? = null
}

class YellowCard : EventDetails()

class RedCard : EventDetails()

class YellowRedCard : EventDetails()

class Injury : EventDetails()

class BreakStart : EventDetails()

class MatchEnded : EventDetails()

class Offside : EventDetails()

class VarEvent : EventDetails()

class CornerKick : EventDetails()

class InjuryReturn : EventDetails()

class ShotOffTarget : EventDetails()

class ShotOnTarget : EventDetails()

class UnknownEvent : EventDetails()
