/*
 * Maps match broadcast messages one-to-one, in their input order, to MatchBroadcastUIModel. Each
 * message gets a drawable chosen from its icon type, a composed display string, a goal flag and a
 * bold flag taken from highlighted.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcast
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastIconType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchBroadcastUIMapper(
    private val resourceManager: ResourceManager,
) {

    fun mapBroadcasts(messages: List<MatchBroadcast>): List<MatchBroadcastUIModel> {
        return messages.map {
            MatchBroadcastUIModel(
                id = it.id,
                iconRes = getIconRes(type = it.iconType),
                text = buildText(broadcast = it),
                isGoal = it.iconType == MatchBroadcastIconType.GOAL,
                isBold = it.highlighted,
            )
        }
    }

    /**
     * Builds the time part, then the goal word, then the description. For a goal with text "45"
     * and description "Header", the result is the formatted time followed by " <GOAL WORD>
     * Header".
     */
    private fun buildText(broadcast: MatchBroadcast): String {
        val time = if (broadcast.text.isNotEmpty()) {
            resourceManager.getString(R.string.broadcast_time_format, broadcast.text)
        } else {
            ""
        }
        // The localized goal word is uppercased and carries its own leading space.
        val goal = if (broadcast.iconType == MatchBroadcastIconType.GOAL) {
            " ${resourceManager.getString(R.string.broadcast_goal).uppercase()}"
        } else {
            ""
        }
        // The goal word is attached only to a description, so a goal with a null or empty
        // description shows just the time part.
        val description = if (broadcast.description.isNullOrEmpty().not()) {
            "$goal ${broadcast.description}"
        } else {
            ""
        }
        return "$time$description"
    }

    private fun getIconRes(type: MatchBroadcastIconType?): Int {
        // A null icon type falls back to the same drawable as EMPTY.
        return when (type) {
            null, MatchBroadcastIconType.EMPTY -> ResourcesR.drawable.ic_broadcast_empty
            MatchBroadcastIconType.ATTENTION -> ResourcesR.drawable.ic_broadcast_attention
            MatchBroadcastIconType.GOAL -> ResourcesR.drawable.ic_broadcast_goal
            MatchBroadcastIconType.RED_CARD -> ResourcesR.drawable.ic_broadcast_red_card
            MatchBroadcastIconType.YELLOW_CARD -> ResourcesR.drawable.ic_broadcast_yellow_card
            MatchBroadcastIconType.YELLOW_RED_CARD -> ResourcesR.drawable.ic_broadcast_yellow_red_card
            MatchBroadcastIconType.SUBSTITUTION -> ResourcesR.drawable.ic_broadcast_substitution
        }
    }
}
