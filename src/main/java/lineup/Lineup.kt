package lineup

class Lineup
