/*
 * An empty class with no members.
 */
package seasonstats

class StatisticTeamSeason
