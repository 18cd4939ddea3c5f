/*
 * Describes one GraphQL read for an Apollo client that takes a single team id and asks for two
 * root fields at once: the football team's information widget data and a tag-based list of
 * recommended clubs. The id is written out through the variables adapter, and the fixed identifier
 * and query text name the operation. The response adapter builds Data, which holds Stat down to a
 * nullable StatTeam and TagQueries with a nullable RecommendationList. Every class compares and
 * hashes by value over its fields.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeamInformationQueryResponseAdapter
import com.valvorix.core.core_network.adapter.GetTeamInformationQueryVariablesAdapter
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment
import com.valvorix.core.core_network.fragment.TeamInformationWidgetFragment

/**
 * The id fills the required $id variable and is the only input, so it alone decides the query's
 * equality and hashing.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class GetTeamInformationQuery(
  val id: String
) : com.apollographql.apollo.api.Query<GetTeamInformationQuery.Data> {
  // Never assigned, so c() always reports false.
  private var flag: Boolean = false

  companion object {
    const val OPERATION_ID: String = "e096b39d99fbfbcaa140ed0f92e6bcd16e03b3c9b3b08e0bc8bbc918ba901de4"

    /**
     * Only stat_team uses $id. recommendationList takes no argument, so that part of the reply
     * does not depend on which team is requested. Both fragment definitions follow the operation
     * because each one is spread in it.
     */
    val queryDocument: String
      get() = "query GetTeamInformation(\$id: ID!) { stat { football { stat_team(id: \$id) { __typename ...TeamInformationWidgetFragment } } } tagQueries { recommendationList { __typename ...RecommendationListClubsFragment } } }  fragment TeamInformationWidgetFragment on statTeam { id name logo type country { id name flag } currentTournaments { id name logo } rank }  fragment RecommendationListClubsFragment on RecommendationTags { clubs { id statObject { __typename ... on statTeam { url name } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = queryDocument

  fun c(): Boolean = flag

  override fun name(): String = "GetTeamInformation"

  override fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands variable writing to the variables adapter, which reads id from this. withDefaultValues
    // is passed through unchanged.
    GetTeamInformationQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
    GetTeamInformationQueryResponseAdapter.obj()

  override fun rootField(): com.apollographql.apollo.api.CompiledField =
    com.apollographql.apollo.api.CompiledField.Builder(name = "data", type = com.valvorix.core.core_network.type.Query.type).build()

  /**
   * Two instances are equal exactly when their ids are equal.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is GetTeamInformationQuery) return false
    if (this.id != other.id) return false
    return true
  }

  /**
   * The hash is just id.hashCode(), which matches equals comparing id alone.
   */
  override fun hashCode(): kotlin.Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): kotlin.String = "GetTeamInformationQuery(id=${id})"

  /**
   * Both root fields are non-null here. The nullable parts sit one level down, in statTeam and
   * recommendationList.
   */
  class Data(
    val stat: Stat,
    val tagQueries: TagQueries
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.stat != other.stat) return false
      if (this.tagQueries != other.tagQueries) return false
      return true
    }

    /**
     * Example: stat hashing to 2 and tagQueries hashing to 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): kotlin.Int {
      var result = stat.hashCode()
      result = 31 * result + tagQueries.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Data(stat=${stat}, tagQueries=${tagQueries})"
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

  class Football(
    val statTeam: StatTeam?
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Football) return false
      if (this.statTeam != other.statTeam) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // A null statTeam hashes to 0 through Kotlin's null-safe hashCode extension.
      var result = statTeam.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Football(stat_team=${statTeam})"
  }

  /**
   * Wraps the fragment spread on stat_team. The fragment object holds the widget fields, and
   * __typename is kept beside it.
   */
  class StatTeam(
    val __typename: kotlin.String,
    val teamInformationWidgetFragment: TeamInformationWidgetFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is StatTeam) return false
      if (this.__typename != other.__typename) return false
      if (this.teamInformationWidgetFragment != other.teamInformationWidgetFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + teamInformationWidgetFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "Stat_team(__typename=${__typename}, teamInformationWidgetFragment=${teamInformationWidgetFragment})"
  }

  /**
   * recommendationList may be null independently of the team lookup, so a reply can carry a team
   * with no recommendations, or recommendations with no team.
   */
  class TagQueries(
    val recommendationList: RecommendationList?
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is TagQueries) return false
      if (this.recommendationList != other.recommendationList) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // A missing recommendation list hashes to 0 through the same null-safe extension.
      var result = recommendationList.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "TagQueries(recommendationList=${recommendationList})"
  }

  /**
   * The wrapped fragment selects clubs, and only for items whose statObject is a statTeam does it
   * also select their url and name.
   */
  class RecommendationList(
    val __typename: kotlin.String,
    val recommendationListClubsFragment: RecommendationListClubsFragment
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is RecommendationList) return false
      if (this.__typename != other.__typename) return false
      if (this.recommendationListClubsFragment != other.recommendationListClubsFragment) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + recommendationListClubsFragment.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "RecommendationList(__typename=${__typename}, recommendationListClubsFragment=${recommendationListClubsFragment})"
  }
}
