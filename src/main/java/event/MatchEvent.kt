package event

/** The match events that the match's tables keep are the API's events. */
typealias MatchEvent = Event
