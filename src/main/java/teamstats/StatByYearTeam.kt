package teamstats

class StatByYearTeam
