/*
 * Turns a nullable MatchInfo into the "about match" screen items: a 16-high spacer followed by one
 * AboutMatchItemUIModel. The item combines a header and a referee block. The header is built from
 * the match state, the start time and the stadium, and resourceManager supplies every localized
 * text. The referee block sorts the match's referees into a main referee, a fourth referee and a
 * list of assistants. Absent data becomes empty strings, false flags or a null referee block
 * rather than an error.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.extensions.resolveValue
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchInfo
import com.valvorix.common.common_models.domain.match_new.MatchRefereeType
import com.valvorix.common.common_models.domain.match_new.MatchStadiumShortModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AboutMatchUIMapper(
    private val resourceManager: ResourceManager,
    private val dateTimeUIUtils: DateTimeUIUtils,
) {

    fun mapAboutMatch(matchInfo: MatchInfo?): List<ScreenItem> {
        // With no match info the widget contributes no items at all, not even the spacer.
        if (matchInfo == null) return emptyList()
        return listOf(
            SpacerItem(id = "about_match_widget_top_space_item_id", height = 16),
            AboutMatchItemUIModel(
                id = "about_match_widget_item_id",
                match = mapMatchHeader(matchInfo = matchInfo),
                referees = mapReferees(matchInfo = matchInfo),
            ),
        )
    }

    private fun mapMatchHeader(matchInfo: MatchInfo): AboutMatchHeaderUIModel {
        // The start time is shown only for a not-started match that has a start time. A missing
        // stadium yields an empty location text, an empty tag id and an empty spectators text.
        return AboutMatchHeaderUIModel(
            state = getStateText(matchState = matchInfo.state),
            isShowMatchTime = matchInfo.state == MatchState.MATCH_NOT_STARTED && matchInfo.startTime != null,
            isMatchToday = isToday(matchTime = matchInfo.startTime),
            matchTime = matchInfo.startTime,
            officialInfo = getOfficialsText(stadium = matchInfo.stadium),
            stadiumTagId = matchInfo.stadium?.tagId ?: "",
            spectatorsText = getScoreText(
                stadium = matchInfo.stadium,
                isMatchNotStarted = matchInfo.state == MatchState.MATCH_NOT_STARTED,
            ),
        )
    }

    private fun getStateText(matchState: MatchState): String {
        // Every MatchState value is handled. Abandoned and delayed matches share the "interrupted"
        // text, and UNKNOWN yields an empty label.
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> resourceManager.getString(R.string.match_state_not_started)
            MatchState.MATCH_ENDED -> resourceManager.getString(R.string.match_state_ended)
            MatchState.MATCH_LIVE -> resourceManager.getString(R.string.match_state_live)
            MatchState.MATCH_POSTPONED -> resourceManager.getString(R.string.match_state_postponed)
            MatchState.MATCH_CANCELED -> resourceManager.getString(R.string.match_state_canceled)
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> resourceManager.getString(R.string.match_state_interrupted)
            MatchState.UNKNOWN -> ""
        }
    }

    private fun isToday(matchTime: Long?): Boolean {
        // A day difference of exactly 0 counts as today; a missing start time is never today.
        return if (matchTime == null) false else dateTimeUIUtils.getDaysDifference(date = matchTime) == 0L
    }

    private fun getOfficialsText(stadium: MatchStadiumShortModel?): String {
        if (stadium == null) return ""
        // The parts keep the order name, country, city, and empty ones are dropped. For example,
        // name "Arena", country "" and city "Rome" give the prefix followed by "Arena, Rome".
        val officialsData = listOf(stadium.name, stadium.countryName, stadium.cityName).filter { it.isNotEmpty() }
        // When all three parts are empty, no text is returned, so the prefix never appears on its
        // own.
        if (officialsData.isEmpty()) return ""
        return "${resourceManager.getString(R.string.stadium_location_prefix)}${officialsData.joinToString(", ")}"
    }

    private fun getScoreText(stadium: MatchStadiumShortModel?, isMatchNotStarted: Boolean): String {
        if (stadium == null) return ""
        // Attendance wins only once the match is past the not-started state and has a non-zero
        // attendance; otherwise a non-zero capacity is used. For example, a not-started match with
        // attendance 500 and capacity 30000 shows the capacity text, and zero for both gives "".
        return when {
            isMatchNotStarted.not() && stadium.attendance != 0 -> resourceManager.getString(
                R.string.match_attendance,
                formatThousands(attendance = stadium.attendance),
            )
            stadium.capacity != 0 -> resourceManager.getString(
                R.string.stadium_capacity,
                formatThousands(attendance = (resolveValue(stadium.capacity))),
            )
            else -> ""
        }
    }

    private fun formatThousands(attendance: Int): String {
        // The "###,###" pattern groups digits in threes, and the grouping separator is replaced
        // with a space, so 12345 becomes "12 345". A new formatter is created on each call.
        val format = DecimalFormat(
            "###,###",
            DecimalFormatSymbols().apply { groupingSeparator = ' ' },
        )
        return format.format(attendance)
    }

    private fun mapReferees(matchInfo: MatchInfo): AboutMatchUIModel? {
        // Only the first MAIN referee is used, and that referee's name is wrapped in the
        // main_referee_name string.
        val mainReferee = matchInfo.referees
            .firstOrNull { it.type == MatchRefereeType.MAIN }
            ?.let {
                AboutMatchUIModel.RefereeUIModel(
                    id = it.id,
                    name = resourceManager.getString(
                        R.string.main_referee_name,
                        it.name,
                    ),
                    photo = it.photo,
                )
            }
        // Only the first FOURTH referee is used, and that referee's name is kept as given.
        val additionalReferee = matchInfo.referees
            .firstOrNull { it.type == MatchRefereeType.FOURTH }
            ?.let {
                AboutMatchUIModel.RefereeUIModel(
                    id = it.id,
                    name = it.name,
                    photo = it.photo,
                )
            }
        // All first-assistant, second-assistant and VAR entries are kept in input order. Any other
        // type, such as extra MAIN or FOURTH entries, is not added here.
        val assistantReferees = matchInfo.referees
            .filter {
                when (it.type) {
                    MatchRefereeType.FIRST_ASSISTANT,
                    MatchRefereeType.SECOND_ASSISTANT,
                    MatchRefereeType.VAR -> true
                    else -> false
                }
            }
            .map {
                AboutMatchUIModel.RefereeUIModel(
                    id = it.id,
                    name = when (it.type) {
                        // Only VAR names are wrapped in a localized template; assistant names pass
                        // through unchanged.
                        MatchRefereeType.VAR -> resourceManager.getString(R.string.var_referee_name, it.name)
                        else -> it.name
                    },
                    photo = it.photo,
                )
            }
        // The block becomes null only when all three groups are empty, so the item then carries no
        // referee section.
        return if (mainReferee == null && additionalReferee == null && assistantReferees.isEmpty()) {
            null
        } else {
            AboutMatchUIModel(
                referee = mainReferee,
                assistants = assistantReferees,
                additionalReferee = additionalReferee,
            )
        }
    }
}
