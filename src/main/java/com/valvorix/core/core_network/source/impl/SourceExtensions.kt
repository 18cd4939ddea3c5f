package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetTeamSeasonsQuery
import com.valvorix.core.core_network.type.Language

/**
 * The schema's language for a content language such as "en" or "pt-BR"; one the schema lacks is
 * English.
 */
internal fun String.toLanguage(): Language =
    Language.safeValueOf(substringBefore('-').substringBefore('_').uppercase())
        .takeIf { it != Language.UNKNOWN__ } ?: Language.EN

/**
 * A team's seasons, newest first; a team the server does not know throws.
 */
internal suspend fun ApolloClient.teamSeasons(teamId: String): GetTeamSeasonsQuery.Team =
    query(GetTeamSeasonsQuery(teamId)).execute().data?.stat?.football?.team
        ?: throw EmptyServerDataException("GetTeamSeasonsQuery")
