/*
 * An alias for StatisticSeasonModel; both names denote one type.
 */
package seasonstats

typealias StatisticSeason = etalon.sports.ru.season.model.StatisticSeasonModel
