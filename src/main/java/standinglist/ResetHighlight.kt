package standinglist

/** Asks the standings list to highlight no row. */
class ResetHighlight
