/*
 * Publishes a squad load through LiveData. It sends LOADING first, then either SUCCESS with the
 * fetched rows or ERROR with the exception and whatever rows the database holds for the team.
 * mapSquad turns stored rows into the SquadPlayer models that the list draws.
 */
package etalon.sports.ru.player.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import etalon.sports.ru.Resource
import etalon.sports.ru.Status
import etalon.sports.ru.player.data.SquadRepository
import etalon.sports.ru.player.model.AvatarModel
import etalon.sports.ru.player.model.PlayerTotalStatModel
import etalon.sports.ru.player.model.StatisticCareerModel
import etalon.sports.ru.player.model.TeamLoanModel
import etalon.sports.ru.player.model.TeamModel
import etalon.sports.ru.player.model.TeamPlayerModel
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import model.PlayerPosition
import squad.SquadPlayer

/**
 * The squad as loaded; when the load fails, the error comes with the squad saved before, if any.
 */
class SquadViewModel(private val repository: SquadRepository) : ViewModel() {
    private val squad = MutableLiveData<Resource<List<PlayerTeamEntity>>>()

    fun squadData(): LiveData<Resource<List<PlayerTeamEntity>>> = squad

    fun loadTeamSquad(team: String) {
        // This is set before the coroutine starts, so observers see loading at once. Later values
        // are set on viewModelScope's main dispatcher, as LiveData.setValue requires.
        squad.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch {
            squad.value = try {
                Resource(Status.SUCCESS, repository.loadSquad(team), null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource(Status.ERROR, repository.savedSquad(team), e)
            }
        }
    }

    /**
     * career.playerPosition must match a PlayerPosition constant name exactly, because valueOf
     * throws IllegalArgumentException otherwise.
     */
    fun mapSquad(squad: List<PlayerTeamEntity>): List<SquadPlayer> = squad.map { entity ->
        val career = entity.career
        // A null teamId gives no team at all. A present id with a missing name, logo, kit or type
        // gets empty strings instead. The loan-in and loan-out teams below follow the same rule.
        val team = career.teamId?.let {
            TeamModel(it, career.teamName.orEmpty(), AvatarModel(career.teamLogo.orEmpty()), AvatarModel(career.teamKit.orEmpty()), career.teamType.orEmpty())
        }
        val player = TeamPlayerModel(
            career.playerId, career.playerName, career.playerFirstName, career.playerLastName,
            AvatarModel(career.playerAvatar), PlayerPosition.valueOf(career.playerPosition)
        )
        SquadPlayer(
            StatisticCareerModel(
                team, career.jerseyNumber, career.loanInId?.let { TeamLoanModel(it, career.loanInName.orEmpty()) },
                career.loanOutId?.let { TeamLoanModel(it, career.loanOutName.orEmpty()) }, player
            ),
            entity.stat.run { PlayerTotalStatModel(matchesPlayed, goalsScored, assists) }
        )
    }
}
