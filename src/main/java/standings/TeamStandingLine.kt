/*
 * A shorter name for TeamStandingLineModel; both names refer to the same type.
 */
package standings

typealias TeamStandingLine = etalon.sports.ru.standing.model.TeamStandingLineModel
