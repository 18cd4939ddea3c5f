package lineup

/** A player of a team's line-up: in the starting eleven, or a substitute. */
class Lineup(
    val number: Int,
    val name: String,
    val position: String?,
    val substitute: Boolean
)
