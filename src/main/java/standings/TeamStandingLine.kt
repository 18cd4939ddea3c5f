package standings

class TeamStandingLine
