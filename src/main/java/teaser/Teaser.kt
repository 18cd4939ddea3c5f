/*
 * Plain holders for a match's tournament and, for each side, its score, penalty score and team,
 * with light and dark logos and form.
 */
package teaser

import team.FormResult
import team.LogoInfo

class TournamentInfo(val id: String, val name: String)

class MatchHeader(val tournament: TournamentInfo)

class TeamInfo(val id: String, val name: String, val logo: LogoInfo, val logoDark: LogoInfo, val form: List<FormResult>)

class SideInfo(val score: Int, val penalty: Int, val team: TeamInfo)
