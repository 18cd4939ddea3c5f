/*
 * Turns a match's broadcast fragment and status into MatchBroadcastDetails. The stage comes from
 * MatchHelperMapper. The messages are bucketed by period, each one converted by mapMessage, which
 * picks its icon through mapIconType.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcast
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastIconType
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastDetails
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * groupBy keeps the order in which periods first appear and the message order inside each group. A
 * message without a period goes under the empty key, e.g. periods "1", null, "1" give "1" with two
 * messages and then "" with one.
 */
class MatchBroadcastTabDataMapper(
    private val matchHelperMapper: MatchHelperMapper,
) {
    /**
     * Messages are grouped by period in the order the server sends them; with no broadcast the
     * groups are empty and only the state is known.
     */
    fun map(broadcast: BroadcastFragment?, status: MatchStatus?): MatchBroadcastDetails =
        MatchBroadcastDetails(
            stage = matchHelperMapper.mapMatchStatus(status),
            broadcasts = broadcast?.messages.orEmpty()
                .groupBy { it.period.orEmpty() }
                .mapValues { (_, messages) -> messages.map(::mapMessage) },
        )

    /**
     * The message's time becomes the domain text and its text the description; a missing important
     * flag means not highlighted.
     */
    private fun mapMessage(message: BroadcastFragment.Message): MatchBroadcast =
        MatchBroadcast(
            id = message.id,
            text = message.time.orEmpty(),
            description = message.text,
            iconType = mapIconType(message.type),
            highlighted = message.important ?: false,
        )

    /**
     * No type means no icon; a type the app does not know gets the empty icon.
     */
    private fun mapIconType(type: String?): MatchBroadcastIconType? =
        type?.let { raw ->
            MatchBroadcastIconType.entries.find { it.name.equals(raw, ignoreCase = true) }
                ?: MatchBroadcastIconType.EMPTY
        }
}
