/*
 * A class with no fields or members, kept beside MatchEntity.
 */
package etalon.valvorix.com.db_module.entity.match

class Match
