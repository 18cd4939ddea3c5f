/*
 * Converts between JSON and MatchEventsFragment, with one nested adapter object per data class.
 * Reading walks each JSON object with selectName against that adapter's RESPONSE_NAMES, keeps each
 * known field in a local, and builds the data class once no listed name remains. Writing emits
 * every field in list order and writes nulls as JSON null. Wrappers with a __typename are read
 * through obj(true), which buffers the object so their fromJson can read __typename, rewind, and
 * pass the same fields to a fragment adapter. Each adapter handles only the inside of an object,
 * and obj() supplies the enclosing braces.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter

/**
 * Reads and writes the fields of the object it is handed but never opens or closes that object
 * itself, so the caller must already be positioned inside it.
 */
object MatchEventsFragmentAdapter : Adapter<MatchEventsFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branch matches,
     * so adding or reordering names must keep the branches in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * A field that never appears leaves its local at null, so an object without an items key
     * yields items = null rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment {
        var _items: List<MatchEventsFragment.Item?>? = null

        // selectName skips keys it does not list, together with their values, and returns -1 once
        // the object is exhausted; the else branch turns that into the loop exit. A repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads from the outside in: the outer nullable lets items itself be
                // JSON null, list reads an array, the inner nullable lets single elements be null,
                // and obj reads each Item object. For example, [null, {"timeline": null,
                // "details": null}] becomes a two-element list: null first, then an Item with both
                // fields null.
                0 -> _items = Item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchEventsFragment(
            items = _items,
        )
    }

    /**
     * Writes only names and values, never the surrounding braces, so the output has the same shape
     * that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment) {
        writer.name("items")
        // Uses the same adapter chain as fromJson, so a null list, null elements and Item objects
        // round-trip in the same shape.
        Item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    /**
     * Reads one timeline entry; timeline and details are both optional and stay null when their
     * keys are absent.
     */
    object Item : Adapter<MatchEventsFragment.Item> {
        val RESPONSE_NAMES: List<String> = listOf("timeline", "details")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Item {
            var _timeline: StatEnumTypeTimeline? = null
            var _details: MatchEventsFragment.Details? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Wrapping StatEnumTypeTimelineAdapter in nullable turns a JSON null into a
                    // null timeline instead of handing the null to that adapter.
                    0 -> _timeline = StatEnumTypeTimelineAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Details has no __typename to read first, so a plain unbuffered obj() is
                    // enough.
                    1 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchEventsFragment.Item(
                timeline = _timeline,
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Item) {
            writer.name("timeline")
            StatEnumTypeTimelineAdapter.nullable().toJson(writer, customScalarAdapters, value.timeline)
            writer.name("details")
            Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    /**
     * Reads the holder of all per-kind entries; each key is handled independently, so the result
     * carries whatever subset of entries the object contains.
     */
    object Details : Adapter<MatchEventsFragment.Details> {
        /**
         * Ten names map to branches 0 to 9 below; for example, the key goal yields index 5 and is
         * read by the Goal adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("start", "end", "breakInfo", "penalty", "redCard", "goal", "substitution", "yellowCard", "yellowRed", "injury")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Details {
            var _start: MatchEventsFragment.Start? = null
            var _end: MatchEventsFragment.End? = null
            var _breakInfo: MatchEventsFragment.BreakInfo? = null
            var _penalty: MatchEventsFragment.Penalty? = null
            var _redCard: MatchEventsFragment.RedCard? = null
            var _goal: MatchEventsFragment.Goal? = null
            var _substitution: MatchEventsFragment.Substitution? = null
            var _yellowCard: MatchEventsFragment.YellowCard? = null
            var _yellowRed: MatchEventsFragment.YellowRed? = null
            var _injury: MatchEventsFragment.Injury? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _start = Start.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _end = End.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _breakInfo = BreakInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the penalty object in memory because Penalty.fromJson
                    // rewinds after reading __typename; without buffering, that rewind has no
                    // stored object to return to.
                    3 -> _penalty = Penalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _redCard = RedCard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> _goal = Goal.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    6 -> _substitution = Substitution.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    7 -> _yellowCard = YellowCard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    8 -> _yellowRed = YellowRed.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Injury holds plain fields of its own, so its object is not buffered; only
                    // its nested player goes through obj(true).
                    9 -> _injury = Injury.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Keys that never appeared stay null here, so an empty details object gives a Details
            // with all ten slots null.
            return MatchEventsFragment.Details(
                start = _start,
                end = _end,
                breakInfo = _breakInfo,
                penalty = _penalty,
                redCard = _redCard,
                goal = _goal,
                substitution = _substitution,
                yellowCard = _yellowCard,
                yellowRed = _yellowRed,
                injury = _injury,
            )
        }

        /**
         * Always writes all ten names, with null slots written as JSON null. Each field uses the
         * same buffered or unbuffered obj() choice as fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Details) {
            writer.name("start")
            Start.obj().nullable().toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            End.obj().nullable().toJson(writer, customScalarAdapters, value.end)
            writer.name("breakInfo")
            BreakInfo.obj().nullable().toJson(writer, customScalarAdapters, value.breakInfo)
            writer.name("penalty")
            Penalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.penalty)
            writer.name("redCard")
            RedCard.obj(true).nullable().toJson(writer, customScalarAdapters, value.redCard)
            writer.name("goal")
            Goal.obj(true).nullable().toJson(writer, customScalarAdapters, value.goal)
            writer.name("substitution")
            Substitution.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitution)
            writer.name("yellowCard")
            YellowCard.obj(true).nullable().toJson(writer, customScalarAdapters, value.yellowCard)
            writer.name("yellowRed")
            YellowRed.obj(true).nullable().toJson(writer, customScalarAdapters, value.yellowRed)
            writer.name("injury")
            Injury.obj().nullable().toJson(writer, customScalarAdapters, value.injury)
        }
    }

    /**
     * Start, End and BreakInfo follow one pattern: an object holding a single optional text
     * string.
     */
    object Start : Adapter<MatchEventsFragment.Start> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        /**
         * Unknown keys are skipped by selectName, and an object without text yields a Start with
         * null text.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Start {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchEventsFragment.Start(
                text = _text,
            )
        }

        /**
         * Writes the text key even when its value is null, so the key is always present in the
         * output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Start) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    object End : Adapter<MatchEventsFragment.End> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.End {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchEventsFragment.End(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.End) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    object BreakInfo : Adapter<MatchEventsFragment.BreakInfo> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.BreakInfo {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchEventsFragment.BreakInfo(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.BreakInfo) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Wraps the penalty entry as its __typename plus a PenaltyShootoutFragment read from the same
     * JSON object, not from a nested one.
     */
    object Penalty : Adapter<MatchEventsFragment.Penalty> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Needs a reader that can rewind, which the obj(true) call in Details provides.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Penalty {
            var ___typename: String? = null

            // This first pass looks only for __typename and skips every other key.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns the reader to the start of the buffered object so the fragment adapter reads
            // all fields from the beginning. Without this step, the fragment adapter would begin
            // where the first pass stopped.
            reader.rewind()
            val _fragment = PenaltyShootoutFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is required: if the first pass never found it, missingField raises an
            // error naming the field. The fragment is parsed before this check, so an error from
            // the fragment adapter surfaces before a missing __typename does.
            return MatchEventsFragment.Penalty(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        /**
         * Writes __typename, then lets the fragment adapter add its fields into the same open
         * object, mirroring how fromJson read both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Penalty) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PenaltyShootoutFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Same __typename, rewind and fragment pattern as Penalty, with RedCardFragmentAdapter reading
     * and writing the body.
     */
    object RedCard : Adapter<MatchEventsFragment.RedCard> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.RedCard {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = RedCardFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.RedCard(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.RedCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            RedCardFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Same pattern as Penalty, with GoalFragmentAdapter reading and writing the body.
     */
    object Goal : Adapter<MatchEventsFragment.Goal> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Goal {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = GoalFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.Goal(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Goal) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GoalFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Same pattern as Penalty, with SubstitutionFragmentAdapter reading and writing the body.
     */
    object Substitution : Adapter<MatchEventsFragment.Substitution> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Substitution {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = SubstitutionFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.Substitution(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Substitution) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SubstitutionFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Same pattern as Penalty, with YellowCardFragmentAdapter reading and writing the body.
     */
    object YellowCard : Adapter<MatchEventsFragment.YellowCard> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.YellowCard {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = YellowCardFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.YellowCard(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.YellowCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            YellowCardFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Same pattern as Penalty, with PlayerEventFragmentAdapter reading and writing the body.
     */
    object YellowRed : Adapter<MatchEventsFragment.YellowRed> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.YellowRed {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = PlayerEventFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.YellowRed(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.YellowRed) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PlayerEventFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Unlike the card and goal wrappers, Injury holds its own team and minute fields and puts only
     * the player behind a fragment.
     */
    object Injury : Adapter<MatchEventsFragment.Injury> {
        val RESPONSE_NAMES: List<String> = listOf("player", "team", "minute")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Injury {
            var _player: MatchEventsFragment.Player? = null
            var _team: String? = null
            var _minute: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // player uses obj(true) because Player.fromJson rewinds after reading
                    // __typename.
                    0 -> _player = Player.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // minute is read as a JSON integer or null, and a missing key also leaves it
                    // null.
                    2 -> _minute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchEventsFragment.Injury(
                player = _player,
                team = _team,
                minute = _minute,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Injury) {
            writer.name("player")
            Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
            writer.name("team")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
            writer.name("minute")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minute)
        }
    }

    /**
     * Wraps the injured player as __typename plus a StatPlayerFragment read from the same object
     * after a rewind; the fragment is exposed as player rather than fragment.
     */
    object Player : Adapter<MatchEventsFragment.Player> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.Player {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind as in Penalty, relying on the obj(true) buffering that Injury sets up
            // for this field.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchEventsFragment.Player(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        /**
         * Mirrors fromJson: __typename first, then StatPlayerFragmentAdapter writes its fields
         * into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEventsFragment.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }
}
