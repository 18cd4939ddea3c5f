/*
 * Declares an empty class with no fields or members.
 */
package etalon.valvorix.com.db_module.entity.team

class TeamSeason
