package seasonstats

class StatisticSeason
