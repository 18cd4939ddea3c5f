/*
 * Refers to a team by its typed id and nothing else.
 */
package model

class TeamRef(val teamId: TeamId)
