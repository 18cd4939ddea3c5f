/*
 * Turns a match's event data into one timeline widget item: each domain event becomes a compact
 * timeline entry, and one chosen event also becomes a detailed card shown as the selected item.
 * mapMatchEvents first resolves the selected event. It then builds the timeline with that event's
 * id so the matching entry is flagged, and finally fixes the order from the data's isAscending
 * flag. Player names fall back from full names to short names, and from the full-info record to
 * the short-info record. All visible text, including minute labels, comes from ResourceManager
 * strings.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEndEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchStartEvent
import com.valvorix.common.common_models.domain.match.match_events.OtherEvent
import com.valvorix.common.common_models.domain.match.match_events.PenaltyShootoutEvent
import com.valvorix.common.common_models.domain.match.match_events.SubstitutionEvent
import com.valvorix.common.common_models.domain.match.match_events.BreakEvent
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Holds no state besides the injected ResourceManager, so results depend only on the arguments and
 * the string resources.
 */
class MatchEventMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * Returns null only when data is null; otherwise it returns a widget even with no events, in
     * which case eventItems is empty and selectedItem is null.
     */
    fun mapMatchEvents(
        data: MatchEventsData?,
        matchEventSelectedId: String
    ): ScreenItem? {
        data ?: return null

        // Selection is resolved before the timeline so that only an event that yields a detail
        // card is flagged; if the chosen event is a BreakEvent, an OtherEvent or a card of an
        // unmapped kind, selectedEvent is null and no timeline entry is selected.
        val selectedEvent = findSelectedEvent(data ,matchEventSelectedId)
        val eventItems = buildEventItems(
            events = data.matchEvents,
            matchEventSelectedId = selectedEvent?.id.orEmpty()
        ).let { eventUIModel ->
            if (data.isAscending) {
                eventUIModel.reversed()
            } else {
                eventUIModel
            }
        }
        // The id is a constant, so every widget this mapper builds shares the same id.
        return MatchEventsWidgetItem(
            id = "match_events_widget_item_id",
            homeTeamName = data.homeTeamName,
            awayTeamName = data.awayTeamName,
            homeTeamLogo = data.homeTeamLogo,
            awayTeamLogo = data.awayTeamLogo,
            eventItems = eventItems,
            selectedItem = selectedEvent,
            0
        )
    }

    /**
     * Resolves the selected id and maps that event to its detail model; an id that matches no
     * event gives null rather than a fallback.
     */
    private fun findSelectedEvent(
        data: MatchEventsData,
        matchEventSelectedId: String
    ): MatchEventDetailedUIModel? {
        // An empty event list gives no default id when no id was passed in, so no detail card.
        val selectedId = matchEventSelectedId.ifEmpty {
            // With no id passed in, ascending data defaults to its first event and descending data
            // to its last, which in both cases is the entry shown first after the ordering in
            // mapMatchEvents.
            if (data.isAscending) {
                data.matchEvents.firstOrNull()?.id.orEmpty()
            } else {
                data.matchEvents.lastOrNull()?.id.orEmpty()
            }
        }
        // If ids repeat, firstOrNull picks the earliest event with that id.
        val selectedEvent = data.matchEvents.firstOrNull { it.id == selectedId } ?: return null
        return createDetailedEvent(selectedEvent, data)
    }

    /**
     * Builds the detail card for one event, taking the team name from data by the event's side;
     * BreakEvent, OtherEvent and any other unlisted subtype fall to else and give null.
     */
    private fun createDetailedEvent(
        event: MatchEvent,
        data: MatchEventsData
    ): MatchEventDetailedUIModel? {
        // Goal and substitution times are the minute label plus an uppercased event label, with
        // the minute part left as is; card times come from getCardText, which uppercases the whole
        // text.
        return when (event) {
            is CardEvent -> MatchEventDetailedUIModel.Card(
                id = event.id,
                time = getCardText(event),
                playerName = event.playerFullInfo.formatPlayerName(event.playerShortInfo),
                teamName = when (event.side) {
                    TeamSide.HOME -> data.homeTeamName
                    TeamSide.AWAY -> data.awayTeamName
                },
                type = when (event.type) {
                    // The else branch below returns from createDetailedEvent itself, not just from
                    // this when, so the whole Card is dropped.
                    PlayerCard.YELLOW -> MatchEventDetailedUIModel.Card.Type.YELLOW
                    PlayerCard.RED -> MatchEventDetailedUIModel.Card.Type.RED
                    // Any other card value gives no detail card, as the timeline silently skips
                    // such cards.
                    PlayerCard.RED_AFTER_YELLOW -> MatchEventDetailedUIModel.Card.Type.RED_AFTER_YELLOW
                    else -> return null
                }
            )

            is GoalEvent -> MatchEventDetailedUIModel.Goal(
                id = event.id,
                time = resourceManager.getString(R.string.match_minute, event.minute)
                    .plus(" ${resourceManager.getString(R.string.goal).uppercase()}"),
                scorer = event.playerFullInfo.formatPlayerName(event.playerShortInfo),
                assistant = event.assistPlayerFullInfo.formatSecondaryName(event.assistPlayerShortInfo),
                shootoutLabel = "(${resourceManager.getString(R.string.penalty)})",
                isPenalty = event.isPenalty,
                teamName = when (event.side) {
                    TeamSide.HOME -> data.homeTeamName
                    TeamSide.AWAY -> data.awayTeamName
                }
            )

            is SubstitutionEvent -> MatchEventDetailedUIModel.Substitution(
                id = event.id,
                time = resourceManager.getString(R.string.match_minute, event.minute)
                    .plus(" ${resourceManager.getString(R.string.substitution).uppercase()}"),
                playerInName = event.inPlayer.playerFullInfo.formatPlayerName(event.inPlayer.playerShortInfo),
                playerOutName = event.outPlayer.playerFullInfo.formatPlayerName(event.outPlayer.playerShortInfo),
                teamName = when (event.side) {
                    TeamSide.HOME -> data.homeTeamName
                    TeamSide.AWAY -> data.awayTeamName
                }
            )

            is PenaltyShootoutEvent -> MatchEventDetailedUIModel.PenaltyShootout(
                id = event.id,
                teamName = "",
                label = resourceManager.getString(R.string.penalty_shootout)
            )

            is MatchStartEvent -> MatchEventDetailedUIModel.MatchStart(
                id = event.id,
                time = resourceManager.getString(R.string.match_minute, 0),
                label = resourceManager.getString(R.string.match_start)
            )

            is MatchEndEvent -> MatchEventDetailedUIModel.MatchEnd(
                id = event.id,
                teamName = "",
                label = resourceManager.getString(R.string.match_end)
            )

            else -> null
        }
    }

    /**
     * Picks the first non-empty of: this first and last name joined by a space, this shortName,
     * the same pair from vice, vice.shortName, else an empty string. A first name alone is never
     * used, so a set firstName with an empty lastName falls through to shortName.
     */
    private fun PlayerName.formatPlayerName(vice: PlayerName): String {
        val res = when {
            firstName.isNotEmpty() && lastName.isNotEmpty() -> {
                "$firstName $lastName"
            }

            shortName.isNotEmpty() -> shortName
            vice.firstName.isNotEmpty() && vice.lastName.isNotEmpty() -> {
                "${vice.firstName} ${vice.lastName}"
            }

            vice.shortName.isNotEmpty() -> vice.shortName
            else -> ""
        }
        return res
    }

    /**
     * Prefers last names over short names across both records, so vice.lastName wins over this
     * shortName. A non-empty result is wrapped in parentheses around the assist string, and an
     * empty one stays empty so no assist text appears.
     */
    private fun PlayerName.formatSecondaryName(vice: PlayerName): String {
        val name = when {
            lastName.isNotEmpty() -> lastName
            vice.lastName.isNotEmpty() -> vice.lastName
            shortName.isNotEmpty() -> shortName
            vice.shortName.isNotEmpty() -> vice.shortName
            else -> ""
        }
        return if (name.isEmpty()) name else "(${resourceManager.getString(R.string.assist, name)})"
    }

    /**
     * Builds the card time as the minute label plus the card name, then uppercases the whole text,
     * minute label included.
     */
    private fun getCardText(event: CardEvent): String {
        // Used as an expression without else, this when must cover every PlayerCard value, so a
        // new value will not compile until it gets a branch here.
        val text = when (event.type) {
            PlayerCard.YELLOW -> R.string.yellow_card
            PlayerCard.RED -> R.string.red_card
            PlayerCard.RED_AFTER_YELLOW -> R.string.red_after_yellow_card
            // ELSE gives an empty time text instead of throwing; the detail mapper gives no detail
            // card for that card, so the text is not used.
            PlayerCard.ELSE -> return ""
        }
        return resourceManager.getString(R.string.match_minute, event.minute)
            .plus(" ${resourceManager.getString(text)}")
            .uppercase()
    }

    /**
     * Builds timeline entries in reverse input order. isTeamFirst is true for home events, false
     * for away events and null for match-wide markers (break, shootout, end, start), which also
     * get an empty time.
     */
    private fun buildEventItems(
        events: List<MatchEvent>,
        matchEventSelectedId: String
    ): List<MatchEventUIModel> {
        val eventItems = mutableListOf<MatchEventUIModel>()
        // Only the first penalty shootout event gets an item
        var isPenaltyRaw = false

        // For cards, return@forEach ends only this event's lambda, so a card of an unmapped kind
        // is skipped before add runs and the loop goes on with the next event.
        events.forEach { event ->
            when (event) {
                is CardEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = event.side == TeamSide.HOME,
                        time = resourceManager.getString(R.string.match_minute, event.minute),
                        isSelected = event.id == matchEventSelectedId,
                        type = when (event.type) {
                            PlayerCard.YELLOW -> MatchEventUIModel.Type.YELLOW_CARD
                            PlayerCard.RED -> MatchEventUIModel.Type.RED_CARD
                            PlayerCard.RED_AFTER_YELLOW -> MatchEventUIModel.Type.RED_AFTER_YELLOW
                            else -> return@forEach
                        }
                    )
                )

                is SubstitutionEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = event.side == TeamSide.HOME,
                        time = resourceManager.getString(R.string.match_minute, event.minute),
                        isSelected = event.id == matchEventSelectedId,
                        type = MatchEventUIModel.Type.SUBSTITUTION
                    )
                )

                is GoalEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = event.side == TeamSide.HOME,
                        time = resourceManager.getString(R.string.match_minute, event.minute),
                        isSelected = event.id == matchEventSelectedId,
                        type = if (event.isPenalty) {
                            // Penalty goals get their own timeline type, while the detail model
                            // stays a Goal and carries isPenalty instead.
                            MatchEventUIModel.Type.PENALTY_GOAL
                        } else {
                            MatchEventUIModel.Type.GOAL
                        }
                    )
                )

                is BreakEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = null,
                        time = "",
                        isSelected = event.id == matchEventSelectedId,
                        text = resourceManager.getString(R.string.match_break),
                        type = MatchEventUIModel.Type.BREAK
                    )
                )

                is OtherEvent -> {}

                is PenaltyShootoutEvent if isPenaltyRaw.not() -> {
                    // Set before adding so every later PenaltyShootoutEvent falls to the empty
                    // branch below; the flag is local to each call, so every mapping gets its own
                    // first shootout entry.
                    isPenaltyRaw = true
                    eventItems.add(
                        MatchEventUIModel(
                            id = event.id,
                            isTeamFirst = null,
                            time = "",
                            isSelected = event.id == matchEventSelectedId,
                            type = MatchEventUIModel.Type.PENALTY_SHOOTOUT
                        )
                    )
                }

                is PenaltyShootoutEvent -> {}

                is MatchEndEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = null,
                        time = "",
                        isSelected = event.id == matchEventSelectedId,
                        type = MatchEventUIModel.Type.MATCH_END
                    )
                )

                is MatchStartEvent -> eventItems.add(
                    MatchEventUIModel(
                        id = event.id,
                        isTeamFirst = null,
                        time = "",
                        isSelected = event.id == matchEventSelectedId,
                        type = MatchEventUIModel.Type.MATCH_START
                    )
                )
            }
        }
        // This reversal pairs with the one in mapMatchEvents; change both together or the final
        // order for both isAscending values shifts.
        return eventItems.reversed()
    }
}
