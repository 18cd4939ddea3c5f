/*
 * Builds the tournament catalogue and tournament tables from GraphQL replies, converting the
 * generated types to domain models in private functions. One GetTournamentsQuery, with or without
 * a country, feeds the recommended lists, the country list and a country's tournaments.
 * GetTournamentTableQuery yields stages that mapStage turns into league tables through mapLine or
 * into playoff rounds through mapRound and mapDuel.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.match_new.MatchTableDetails
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableRowInfo
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TableTeamData
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.core.core_network.GetTournamentTableQuery
import com.valvorix.core.core_network.GetTournamentsQuery
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.BracketMatchFragment
import com.valvorix.core.core_network.fragment.TableLineFragment
import com.valvorix.core.core_network.source.TournamentsNetworkSource
import com.valvorix.core.core_network.type.MatchStatus
import java.text.SimpleDateFormat
import java.util.Locale

class TournamentsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
) : TournamentsNetworkSource {

    /**
     * One request covers all three groups, and every tournament lands in exactly one of them. For
     * example, an international tournament of national teams goes only to
     * internationalTeamsTournaments.
     */
    override suspend fun getRecommendedTournaments(): RecommendedTournaments {
        val all = tournaments(null)
        return RecommendedTournaments(
            topTournaments = all.filter { !it.international }.map(::map),
            internationalClubTournaments = all.filter { it.international && !it.nationalTeams }.map(::map),
            internationalTeamsTournaments = all.filter { it.international && it.nationalTeams }.map(::map),
        )
    }

    /**
     * Countries come from the non-international tournaments. distinctBy keeps the first entry per
     * country id, so a country with three tournaments appears once, and a missing flag becomes an
     * empty string.
     */
    override suspend fun getCountries(): List<Team.Country> =
        tournaments(null).filter { !it.international }
            .map { Team.Country(it.country.id, it.country.name, it.country.flag.orEmpty()) }
            .distinctBy { it.id }
            .sortedBy { it.name }

    override suspend fun getCountryTournaments(countryId: String): List<Tournament> = tournaments(countryId).map(::map)

    /**
     * A null countryId becomes Optional.Absent and the variable is left out. An empty tournaments
     * list is returned; only a null one throws.
     */
    private suspend fun tournaments(countryId: String?): List<GetTournamentsQuery.Tournament> =
        apolloClient.query(GetTournamentsQuery(Optional.presentIfNotNull(countryId))).execute()
            .data?.stat?.football?.tournaments
            ?: throw EmptyServerDataException("GetTournamentsQuery")

    /**
     * isExpandable is always false here, and a tournament without a tag uses its own id as tagId.
     */
    private fun map(tournament: GetTournamentsQuery.Tournament) = Tournament(
        id = tournament.id,
        tagId = tournament.tag?.id ?: tournament.id,
        name = tournament.name,
        logo = tournament.logo.orEmpty(),
        isExpandable = false,
    )

    /**
     * Stages keep the order of the reply. A missing stages list throws; an empty one yields no
     * rows.
     */
    override suspend fun getTournamentTable(tournamentId: String, season: String): List<TableRow> =
        apolloClient.query(GetTournamentTableQuery(tournamentId, season)).execute()
            .data?.stat?.football?.stages?.map(::mapStage)
            ?: throw EmptyServerDataException("GetTournamentTableQuery")

    /**
     * A stage with a bracket is a playoff, a round per layer; any other is a league stage whose
     * tables are its total, home and away standings, each under the name of its TableCategory.
     */
    private fun mapStage(stage: GetTournamentTableQuery.Stage): TableRow =
        stage.bracket?.let { TableRow(stage.id, stage.name, TableStageType.PLAYOFF, playoffDuels = it.layers.mapNotNull(::mapRound)) }
            ?: TableRow(
                id = stage.id,
                name = stage.name,
                stageType = TableStageType.REGULAR,
                tables = listOf(TableCategory.ALL to stage.total, TableCategory.HOME to stage.home, TableCategory.AWAY to stage.away)
                    .map { (category, lines) -> TableRowInfo(category.name, stage.name, lines.map(::mapLine)) },
            )

    private fun mapLine(line: TableLineFragment) = TableTeamData(
        id = line.team.id,
        name = line.team.name,
        logo = line.team.picture?.main.orEmpty(),
        position = line.rank,
        games = line.played,
        wins = line.win,
        draws = line.draw,
        losses = line.loss,
        goalsFor = line.goalsFor,
        goalsAgainst = line.goalsAgainst,
        points = line.points,
    )

    /**
     * A layer without a round becomes null and is dropped by mapStage's mapNotNull. Nodes whose
     * value holds no bracket match are skipped, so a round can hold fewer duels than nodes.
     */
    private fun mapRound(layer: BracketFragment.Layer): MatchTableDetails.Round? = layer.round?.let { round ->
        MatchTableDetails.Round(round.id, round.name, layer.nodes.mapNotNull { it.value?.bracketMatchFragment?.let(::mapDuel) })
    }

    /**
     * A duel of one match; before kick-off it has no score.
     */
    private fun mapDuel(match: BracketMatchFragment): MatchTableDetails.Duel {
        // Any status other than NOT_STARTED counts as played and keeps both scores. Before
        // kick-off the scores are nulled even if the server sends them.
        val played = match.matchStatus != MatchStatus.NOT_STARTED
        val home = match.home?.score?.takeIf { played }
        val away = match.away?.score?.takeIf { played }
        // A side with no team gets an empty id and name rather than null. The logo is always
        // empty.
        val homeTeam = match.home?.team?.pairTeamFragment
        val awayTeam = match.away?.team?.pairTeamFragment
        // Each duel holds one match that reuses the duel's id and scores. Its time is scheduledAt
        // parsed with ISO_DATE into epoch milliseconds, or 0 when parse returns null.
        return MatchTableDetails.Duel(
            id = match.id,
            homeTeam = MatchTableDetails.Team(homeTeam?.id.orEmpty(), homeTeam?.name.orEmpty(), "", home),
            awayTeam = MatchTableDetails.Team(awayTeam?.id.orEmpty(), awayTeam?.name.orEmpty(), "", away),
            matches = listOf(MatchTableDetails.Match(match.id, SimpleDateFormat(ISO_DATE, Locale.US).parse(match.scheduledAt)?.time ?: 0L, home, away)),
        )
    }

    private companion object {
        /**
         * Takes a zone offset such as +02:00 or Z after the seconds. Locale.US keeps parsing
         * independent of the device locale.
         */
        const val ISO_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
