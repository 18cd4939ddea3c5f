package event

class MatchEvent
