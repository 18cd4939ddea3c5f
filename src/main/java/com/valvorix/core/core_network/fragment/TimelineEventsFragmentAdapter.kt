/*
 * Converts TimelineEventsFragment to and from Apollo JSON. The top adapter reads items as a
 * nullable array of nullable Item objects. Item reads timeline through StatEnumTypeTimelineAdapter
 * and details through Details. Details opens each event object with obj(true), which buffers it so
 * the wrapper adapters can read __typename, rewind to the object's start and pass the whole object
 * again to a separate fragment adapter. toJson writes the same structure, and each wrapper puts
 * __typename and the fragment's fields into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter

object TimelineEventsFragmentAdapter : Adapter<TimelineEventsFragment> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment {
        var _items: List<TimelineEventsFragment.Item?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The layers apply from the inside out: obj() per item, nullable() per entry,
                // list() for the array and nullable() for the whole value. So "items": null gives
                // null, and "items": [null, {...}] gives a two-element list whose first element is
                // null.
                0 -> _items = Item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // items has no presence check, so a missing key and an explicit null both give items =
        // null.
        return TimelineEventsFragment(
            items = _items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment) {
        writer.name("items")
        Item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    object Item : Adapter<TimelineEventsFragment.Item> {
        val RESPONSE_NAMES: List<String> = listOf("timeline", "details")

        /**
         * Both keys are optional, so an item {} yields Item(null, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.Item {
            var _timeline: StatEnumTypeTimeline? = null
            var _details: TimelineEventsFragment.Details? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable() wrapper passes a JSON null timeline through as null without
                    // calling StatEnumTypeTimelineAdapter.
                    0 -> _timeline = StatEnumTypeTimelineAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TimelineEventsFragment.Item(
                timeline = _timeline,
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.Item) {
            writer.name("timeline")
            StatEnumTypeTimelineAdapter.nullable().toJson(writer, customScalarAdapters, value.timeline)
            writer.name("details")
            Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    object Details : Adapter<TimelineEventsFragment.Details> {
        /**
         * Branch numbers in fromJson follow this order, with penalty at 0 and yellowRed at 5.
         */
        val RESPONSE_NAMES: List<String> = listOf("penalty", "redCard", "goal", "substitution", "yellowCard", "yellowRed")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.Details {
            var _penalty: TimelineEventsFragment.Penalty? = null
            var _redCard: TimelineEventsFragment.RedCard? = null
            var _goal: TimelineEventsFragment.Goal? = null
            var _substitution: TimelineEventsFragment.Substitution? = null
            var _yellowCard: TimelineEventsFragment.YellowCard? = null
            var _yellowRed: TimelineEventsFragment.YellowRed? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the event object, and the rewind inside Penalty.fromJson
                    // depends on this buffering. The same holds for the five branches below.
                    0 -> _penalty = Penalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _redCard = RedCard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _goal = Goal.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _substitution = Substitution.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _yellowCard = YellowCard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> _yellowRed = YellowRed.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Any subset of the six events may be present. Each absent or null one stays null.
            return TimelineEventsFragment.Details(
                penalty = _penalty,
                redCard = _redCard,
                goal = _goal,
                substitution = _substitution,
                yellowCard = _yellowCard,
                yellowRed = _yellowRed,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.Details) {
            writer.name("penalty")
            // Every event key is written, with null when that event is absent.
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
        }
    }

    /**
     * Reads the object twice: first for __typename only, then in full for
     * PenaltyShootoutFragmentAdapter. That second read is why the enclosing adapter must be
     * buffered.
     */
    object Penalty : Adapter<TimelineEventsFragment.Penalty> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.Penalty {
            var ___typename: String? = null

            // With only __typename in RESPONSE_NAMES, selectName passes over every other key, and
            // this pass ends at the object's last key.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns the reader to the start of this event object, so the fragment adapter sees
            // every key, including those already consumed above.
            reader.rewind()
            val _fragment = PenaltyShootoutFragmentAdapter.fromJson(reader, customScalarAdapters)

            return TimelineEventsFragment.Penalty(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.Penalty) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No object is opened here, so the fragment adapter's keys go into the same JSON
            // object as __typename, matching the single-object shape that fromJson reads.
            PenaltyShootoutFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Uses the same two-pass read as Penalty, with RedCardFragmentAdapter filling fragment.
     */
    object RedCard : Adapter<TimelineEventsFragment.RedCard> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.RedCard {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without this rewind, RedCardFragmentAdapter would start at the end of the object,
            // where the key loop above left it, and find no keys.
            reader.rewind()
            val _fragment = RedCardFragmentAdapter.fromJson(reader, customScalarAdapters)

            return TimelineEventsFragment.RedCard(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.RedCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            RedCardFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Uses the same two-pass read, with GoalFragmentAdapter parsing the rewound object into
     * fragment.
     */
    object Goal : Adapter<TimelineEventsFragment.Goal> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.Goal {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = GoalFragmentAdapter.fromJson(reader, customScalarAdapters)

            return TimelineEventsFragment.Goal(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.Goal) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GoalFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Uses the same two-pass read and hands the rewound object to SubstitutionFragmentAdapter.
     */
    object Substitution : Adapter<TimelineEventsFragment.Substitution> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.Substitution {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = SubstitutionFragmentAdapter.fromJson(reader, customScalarAdapters)

            // A substitution object lacking __typename throws through missingField even though its
            // fragment was already built.
            return TimelineEventsFragment.Substitution(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.Substitution) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SubstitutionFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Uses the same pattern, with YellowCardFragmentAdapter for the second pass.
     */
    object YellowCard : Adapter<TimelineEventsFragment.YellowCard> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.YellowCard {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _fragment = YellowCardFragmentAdapter.fromJson(reader, customScalarAdapters)

            return TimelineEventsFragment.YellowCard(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.YellowCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            YellowCardFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }

    /**
     * Uses the same two-pass read as the other wrappers, with PlayerEventFragmentAdapter parsing
     * the rewound object.
     */
    object YellowRed : Adapter<TimelineEventsFragment.YellowRed> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineEventsFragment.YellowRed {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind must come after the __typename loop and before the fragment read. Moved
            // elsewhere, it would leave the fragment adapter reading an exhausted object.
            reader.rewind()
            val _fragment = PlayerEventFragmentAdapter.fromJson(reader, customScalarAdapters)

            return TimelineEventsFragment.YellowRed(
                __typename = ___typename ?: missingField(reader, "__typename"),
                fragment = _fragment,
            )
        }

        /**
         * Writes in the same order as reading: __typename first, then the fragment's keys in the
         * same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimelineEventsFragment.YellowRed) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PlayerEventFragmentAdapter.toJson(writer, customScalarAdapters, value.fragment)
        }
    }
}
