/*
 * Describes one GraphQL read of a single football match's squad data for an Apollo client. The two
 * constructor values are written out as the query's variables, and the fixed identifier and query
 * text name the operation. The response adapter turns the reply into the nested Data tree: Data
 * holds Stat, which holds Football, whose nullable StatMatch carries the match fields plus
 * optional Home and Away sides. Each side wraps a squad fragment and an optional team fragment.
 * The query object and every response class compare and hash by value over all their fields, so
 * equal requests or equal replies can stand in for each other as map keys.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetMatchSquadTabDataQueryResponseAdapter
import com.valvorix.core.core_network.adapter.GetMatchSquadTabDataQueryVariablesAdapter
import com.valvorix.core.core_network.fragment.MatchEventsFragment
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * Instances are immutable request descriptions. id fills the required $id: ID! variable and source
 * fills $source. Because source is held as an Optional, an absent value and a present one are
 * distinct, and both values flow into serializeVariables, equals and hashCode.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetMatchSquadTabDataQuery(
  val id: String,
  val source: com.apollographql.apollo.api.Optional<*>
) : com.apollographql.apollo.api.Query<GetMatchSquadTabDataQuery.Data> {
  // Never assigned, so c() always reports false.
  private var flag: Boolean = false

  companion object {
    /**
     * id() hands this digest out as the operation's identifier, so it and queryDocument describe
     * one operation together and must be edited together.
     */
    const val OPERATION_ID: String = "ef61973952cd08bbf127b25be414d1d541dff5b7f6f529000c01a044875434bf"

    /**
     * Full text sent as the query. The operation selects stat_match with both variables and then
     * defines every fragment it spreads, nested ones included: person tags, players, lineups,
     * managers, teams and each event kind. A GraphQL document must define each fragment it uses,
     * so dropping one definition while a spread still names it makes the whole document invalid.
     */
    val queryDocument: String
      get() = "query GetMatchSquadTabData(\$id: ID!, \$source: statSourceList) { stat { football { stat_match(id: \$id, source: \$source) { __typename id matchStatus scheduledAtStamp home { __typename ...MatchSquadTeamFragment team { __typename ...MatchTeamInfoFragment } } away { __typename ...MatchSquadTeamFragment team { __typename ...MatchTeamInfoFragment } } ...MatchEvents } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } } } }  fragment MatchSquadPlayerFragment on statPlayer { id dateOfBirth nationality { picture(productType: VALVORIX, format: PNG) { main } name } avatar { main } firstName lastName name tag { __typename id ...TagPersonInfoFragment } }  fragment MatchSquadLineUpListFragment on statLineup { injured { __typename fieldPosition ...MatchSquadPlayerFragment } list { startXIPrevMatch statListBlocks { logo { main } stat { name value } } jersey_number type lineupStarting substitutions { playerOut { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } playerIn { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } coordinates { vertical { x y } } player { __typename ...MatchSquadPlayerFragment } } }  fragment StatManagerFragment on statManager { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } nationality { picture(productType: VALVORIX, format: PNG) { main } } }  fragment MatchSquadTeamFragment on statTeamMatch { starting_lineup { __typename ...MatchSquadLineUpListFragment previous previousMatch { home { team { id } formation { code } } away { team { id } formation { code } } } manager { __typename ...StatManagerFragment } } formation { code } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamInfoFragment on statTeam { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime }  fragment MatchEvents on statMatch { events { id type outcome value { __typename ... on statMatchStarted { time } ... on statMatchEnded { time } ... on statBreakStart { time } ... on statYellowCard { __typename ...YellowCardFragment } ... on statRedCard { __typename ...RedCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } ... on statInjury { player { __typename ...StatPlayerFragment } team matchTime } } } }"
  }

  /**
   * Returns the stored constant rather than anything derived from the text at run time, so the two
   * stay in step only by being edited together.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = queryDocument

  fun c(): Boolean = flag

  /**
   * Matches the name after the query keyword in queryDocument.
   */
  override fun name(): String = "GetMatchSquadTabData"

  override fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates variable writing to the variables adapter and passes this so the adapter can read
    // id and source. withDefaultValues is forwarded untouched.
    GetMatchSquadTabDataQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the response adapter through obj() rather than handing it over directly, so Data is
   * produced through that wrapper.
   */
  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
    GetMatchSquadTabDataQueryResponseAdapter.obj()

  /**
   * Describes the top-level data field, typed with the schema's Query type, as the starting point
   * for reading the response field by field.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField =
    com.apollographql.apollo.api.CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

  /**
   * Equal only to another instance of this exact class whose id and source both compare equal by
   * their own equals. The identity check returns early for the same object.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is GetMatchSquadTabDataQuery) return false
    if (this.id != other.id) return false
    if (this.source != other.source) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal queries hash alike. For example,
   * an id hashing to 10 and a source hashing to 3 give 31 * 10 + 3 = 313.
   */
  override fun hashCode(): kotlin.Int {
    var result = id.hashCode()
    result = 31 * result + source.hashCode()
    return result
  }

  override fun toString(): kotlin.String = "GetMatchSquadTabDataQuery(id=${id}, source=${source})"

  /**
   * Root of the parsed reply. stat is non-null, so this class cannot represent a reply that lacks
   * it.
   */
  class Data(
    val stat: Stat
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.stat != other.stat) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = stat.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Data(stat=${stat})"
  }

  class Stat(
    val football: Football
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Stat) return false
      if (this.football != other.football) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = football.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Stat(football=${football})"
  }

  /**
   * statMatch is nullable, so callers must handle a reply that carries no match object for the
   * requested id.
   */
  class Football(
    val statMatch: StatMatch?
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Football) return false
      if (this.statMatch != other.statMatch) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // Calling hashCode() on the nullable statMatch uses Kotlin's null-safe extension, which
      // yields 0 for null, so a Football without a match hashes to 0.
      var result = statMatch.hashCode()
      return result
    }

    /**
     * Labels the field stat_match, as it is named in the query, rather than by the property name.
     */
    override fun toString(): kotlin.String = "Football(stat_match=${statMatch})"
  }

  /**
   * One match. __typename, id, matchStatus and scheduledAtStamp are non-null, while home and away
   * may be null. matchEvents holds the fields of the MatchEvents fragment spread on this object;
   * it is not a nested response field.
   */
  class StatMatch(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val matchStatus: MatchStatus,
    val scheduledAtStamp: kotlin.Int,
    val home: Home?,
    val away: Away?,
    val matchEvents: MatchEventsFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is StatMatch) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      if (this.matchStatus != other.matchStatus) return false
      if (this.scheduledAtStamp != other.scheduledAtStamp) return false
      if (this.home != other.home) return false
      if (this.away != other.away) return false
      if (this.matchEvents != other.matchEvents) return false
      return true
    }

    /**
     * Folds seven fields in the same order equals checks them. scheduledAtStamp is an Int and is
     * added directly, a null home or away contributes 0, and the running value wraps on Int
     * overflow instead of failing.
     */
    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + matchStatus.hashCode()
      result = 31 * result + scheduledAtStamp
      result = 31 * result + (home?.hashCode() ?: 0)
      result = 31 * result + (away?.hashCode() ?: 0)
      result = 31 * result + matchEvents.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Stat_match(__typename=${__typename}, id=${id}, matchStatus=${matchStatus}, scheduledAtStamp=${scheduledAtStamp}, home=${home}, away=${away}, matchEvents=${matchEvents})"
  }

  /**
   * Home side. The squad fragment is spread directly on home, while team is a separate nullable
   * object that carries the team info fragment.
   */
  class Home(
    val __typename: kotlin.String,
    val team: Team?,
    val matchSquadTeamFragment: MatchSquadTeamFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Home) return false
      if (this.__typename != other.__typename) return false
      if (this.team != other.team) return false
      if (this.matchSquadTeamFragment != other.matchSquadTeamFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (team?.hashCode() ?: 0)
      result = 31 * result + matchSquadTeamFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Home(__typename=${__typename}, team=${team}, matchSquadTeamFragment=${matchSquadTeamFragment})"
  }

  /**
   * Team object of the home side. The away side uses the separate Team1 with identical fields.
   * Because equals checks the exact class, a Team never equals a Team1, even when they hold the
   * same values.
   */
  class Team(
    val __typename: kotlin.String,
    val matchTeamInfoFragment: MatchTeamInfoFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Team) return false
      if (this.__typename != other.__typename) return false
      if (this.matchTeamInfoFragment != other.matchTeamInfoFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + matchTeamInfoFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Team(__typename=${__typename}, matchTeamInfoFragment=${matchTeamInfoFragment})"
  }

  /**
   * Mirrors Home for the away side. Home and Away are distinct classes, so a home value is never
   * equal to an away one, even when every field matches.
   */
  class Away(
    val __typename: kotlin.String,
    val team: Team1?,
    val matchSquadTeamFragment: MatchSquadTeamFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Away) return false
      if (this.__typename != other.__typename) return false
      if (this.team != other.team) return false
      if (this.matchSquadTeamFragment != other.matchSquadTeamFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (team?.hashCode() ?: 0)
      result = 31 * result + matchSquadTeamFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Away(__typename=${__typename}, team=${team}, matchSquadTeamFragment=${matchSquadTeamFragment})"
  }

  class Team1(
    val __typename: kotlin.String,
    val matchTeamInfoFragment: MatchTeamInfoFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Team1) return false
      if (this.__typename != other.__typename) return false
      if (this.matchTeamInfoFragment != other.matchTeamInfoFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + matchTeamInfoFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Team1(__typename=${__typename}, matchTeamInfoFragment=${matchTeamInfoFragment})"
  }
}
