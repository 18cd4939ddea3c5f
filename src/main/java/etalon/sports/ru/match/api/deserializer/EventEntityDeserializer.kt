/*
 * Turns a match event JSON object into an Event, picking the concrete details class from its type
 * field. The id and unix_time fields are read directly. The type string, compared
 * case-insensitively, chooses which class Gson's context uses to parse the value element, and
 * unrecognized types fall back to UnknownEvent. An object without a type field yields an Event
 * typed "unknown" that is built without any details argument.
 */
package etalon.sports.ru.match.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import event.BreakStart
import event.CornerKick
import event.Event
import event.EventDetails
import event.Injury
import event.InjuryReturn
import event.MatchEnded
import event.Offside
import event.PenaltyShootout
import event.PeriodStart
import event.RedCard
import event.ScoreChange
import event.ShotOffTarget
import event.ShotOnTarget
import event.Substitution
import event.UnknownEvent
import event.VarEvent
import event.YellowCard
import event.YellowRedCard
import java.lang.reflect.Type
import java.util.Locale

internal class EventEntityDeserializer : JsonDeserializer<Event> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        @Suppress("UNUSED_PARAMETER") typeOfT: Type,
        context: JsonDeserializationContext): Event {
        val jsonObject = json.asJsonObject

        // Both id and unix_time must be present: a missing key gives null from the lookup, and the
        // asString or asLong call on it throws.
        val idStr: String = jsonObject[ID].asString
        val unixTime = jsonObject[UNIX_TIME].asLong
        // A missing type ends parsing early, before the value element is looked at.
        val typeOfEvent = jsonObject[TYPE]?.asString ?: return Event(idStr, "unknown", unixTime)
        val eventValue = jsonObject[VALUE]
        val details: EventDetails? = when (typeOfEvent.lowercase(Locale.ROOT)) {
            // Both update_score_change and score_change are parsed into ScoreChange.
            TYPE_UPDATE_SCORE_CHANGE -> context.deserialize(eventValue, ScoreChange::class.java)
            TYPE_SCORE_CHANGE -> context.deserialize(eventValue, ScoreChange::class.java)

            TYPE_OFFSIDE -> context.deserialize(eventValue, Offside::class.java)
            TYPE_PENALTY_SHOOTOUT -> context.deserialize(eventValue, PenaltyShootout::class.java)
            TYPE_PERIOD_START -> context.deserialize(eventValue, PeriodStart::class.java)
            TYPE_VIDEO_ASSISTANT_REFEREE -> context.deserialize(eventValue, VarEvent::class.java)
            TYPE_INJURY -> context.deserialize(eventValue, Injury::class.java)
            TYPE_CORNER_KICK -> context.deserialize(eventValue, CornerKick::class.java)
            TYPE_YELLOW_CARD -> context.deserialize(eventValue, YellowCard::class.java)
            TYPE_YELLOW_RED_CARD -> context.deserialize(eventValue, YellowRedCard::class.java)
            TYPE_INJURY_RETURN -> context.deserialize(eventValue, InjuryReturn::class.java)
            TYPE_RED_CARD -> context.deserialize(eventValue, RedCard::class.java)
            TYPE_SHOT_OFF_TARGET -> context.deserialize(eventValue, ShotOffTarget::class.java)
            TYPE_SHOT_ON_TARGET -> context.deserialize(eventValue, ShotOnTarget::class.java)
            TYPE_SUBSTITUTION -> context.deserialize(eventValue, Substitution::class.java)
            TYPE_MATCH_ENDED -> context.deserialize(eventValue, MatchEnded::class.java)
            TYPE_BREAK_START -> context.deserialize(eventValue, BreakStart::class.java)
            else -> context.deserialize(eventValue, UnknownEvent::class.java)
        }
        // The type string is stored as received, not lowercased, so "Red_Card" stays "Red_Card" on
        // the Event even though it matched red_card.
        return Event(idStr, typeOfEvent, unixTime, details)
    }

    /**
     * The type constants must stay lowercase because the incoming type is lowercased before
     * comparison; a new event type needs both a constant here and a branch in the when.
     */
    private companion object {
        //general
        const val TYPE = "type"
        const val VALUE = "value"

        //event
        const val ID = "id"
        const val UNIX_TIME = "unix_time"

        // types
        const val TYPE_OFFSIDE = "offside"
        const val TYPE_PENALTY_SHOOTOUT = "penalty_shootout"
        const val TYPE_SCORE_CHANGE = "score_change"
        const val TYPE_PERIOD_START = "period_start"
        const val TYPE_VIDEO_ASSISTANT_REFEREE = "video_assistant_referee"
        const val TYPE_INJURY = "injury"
        const val TYPE_CORNER_KICK = "corner_kick"
        const val TYPE_YELLOW_CARD = "yellow_card"
        const val TYPE_YELLOW_RED_CARD = "yellow_red_card"
        const val TYPE_INJURY_RETURN = "injury_return"
        const val TYPE_RED_CARD = "red_card"
        const val TYPE_SHOT_OFF_TARGET = "shot_off_target"
        const val TYPE_SHOT_ON_TARGET = "shot_on_target"
        const val TYPE_SUBSTITUTION = "substitution"
        const val TYPE_MATCH_ENDED = "match_ended"
        const val TYPE_BREAK_START = "break_start"
        const val TYPE_UPDATE_SCORE_CHANGE = "update_score_change"
    }
}
