/*
 * Converts the line-up JSON of one team into LineupsFragment and back, with one nested adapter
 * object for each nested data class. Parsing runs top-down: the root reads entries and
 * startingPlayers and hands each element to LineupEntryHolder or LineupPlayerHolder. Those call
 * the smaller adapters here, and PlayerFragmentAdapter or PlayerDetailsFragmentAdapter for shared
 * player data. Every fromJson follows one pattern: it collects fields into local nulls in whatever
 * order the JSON gives them, stops when selectName reports no further known key, then builds the
 * object and calls missingField for any required value still null. Every toJson writes the keys in
 * RESPONSE_NAMES order and writes no braces of its own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LineupsFragmentAdapter : Adapter<LineupsFragment> {
    /**
     * The position of each key here is the number its when branch matches: entries is 0 and
     * startingPlayers is 1. Reordering this list without renumbering the branches would swap the
     * two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("entries", "startingPlayers")

    /**
     * Reads the fields of an object the caller has already opened. Both fields are optional, so an
     * empty object {} yields LineupsFragment(entries = null, startingPlayers = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment {
        var _entries: List<LineupsFragment.LineupEntryHolder>? = null
        var _startingPlayers: List<LineupsFragment.LineupPlayerHolder>? = null

        // Keys are accepted in any order, and a repeated key overwrites the earlier value. Any
        // selectName result other than 0 or 1 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each array element is read as its own object by LineupEntryHolder, and
                // nullable() lets a JSON null arrive as a null list.
                0 -> _entries = LineupEntryHolder.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // Starting players go through LineupPlayerHolder one element at a time, with the
                // same null handling as entries.
                1 -> _startingPlayers = LineupPlayerHolder.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key and an explicit null both leave a property null, so callers of this
        // adapter cannot tell the two apart.
        return LineupsFragment(
            entries = _entries,
            startingPlayers = _startingPlayers,
        )
    }

    /**
     * Expects the caller to have begun the object. Both keys are always written, so a fragment
     * parsed from {} is written back with two explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment) {
        writer.name("entries")
        LineupEntryHolder.obj().list().nullable().toJson(writer, customScalarAdapters, value.entries)
        writer.name("startingPlayers")
        LineupPlayerHolder.obj().list().nullable().toJson(writer, customScalarAdapters, value.startingPlayers)
    }

    /**
     * Adapter for one starting player: player is required and parsed through
     * PlayerFragmentAdapter, while position is an optional string.
     */
    object LineupPlayerHolder : Adapter<LineupsFragment.LineupPlayerHolder> {
        val RESPONSE_NAMES: List<String> = listOf("player", "position")

        /**
         * For input such as {"position":"GK","player":{…}}, selectName returns 1 and then 0, so
         * field order in the JSON does not matter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupPlayerHolder {
            var _player: PlayerFragment? = null
            var _position: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // player has no nullable() wrapper, unlike the player inside PlayerRef. obj()
                    // handles the braces around the fields PlayerFragmentAdapter reads.
                    0 -> _player = PlayerFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the player key never appeared, missingField throws, and nothing here catches it.
            // The whole line-up parse fails, not just this element: {"position":"GK"} alone cannot
            // be parsed.
            return LineupsFragment.LineupPlayerHolder(
                player = _player ?: missingField(reader, "player"),
                position = _position,
            )
        }

        /**
         * Writes player before position, and position is written as an explicit null when it is
         * absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupPlayerHolder) {
            writer.name("player")
            PlayerFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.player)
            writer.name("position")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
        }
    }

    /**
     * Adapter for one squad entry, the widest object here: seven optional fields and the required
     * groups list.
     */
    object LineupEntryHolder : Adapter<LineupsFragment.LineupEntryHolder> {
        /**
         * Each key's index is the number its when branch matches, from name at 0 up to groups at
         * 7.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "positionCode", "isStarting", "isSubstitute", "playerRef", "score", "events", "groups")

        /**
         * All eight locals start as null, which is also the final value of any optional key the
         * JSON never sends.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupEntryHolder {
            var _name: String? = null
            var _positionCode: String? = null
            var _isStarting: Boolean? = null
            var _isSubstitute: Boolean? = null
            var _playerRef: LineupsFragment.PlayerRef? = null
            var _score: LineupsFragment.LineupScoreHolder? = null
            var _events: List<LineupsFragment.LineupEventHolder>? = null
            var _groups: List<LineupsFragment.LineupGroupHolder>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _positionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isStarting = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _isSubstitute = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // playerRef, score and events are each wrapped in nullable(), so a null or
                    // absent key simply leaves the property null.
                    4 -> _playerRef = PlayerRef.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _score = LineupScoreHolder.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _events = LineupEventHolder.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // groups alone has no nullable(): an entry whose JSON has no groups key fails
                    // at missingField below. An empty array is accepted and gives an empty list.
                    7 -> _groups = LineupGroupHolder.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only groups can stop construction here. All other properties pass through as read,
            // null included.
            return LineupsFragment.LineupEntryHolder(
                name = _name,
                positionCode = _positionCode,
                isStarting = _isStarting,
                isSubstitute = _isSubstitute,
                playerRef = _playerRef,
                score = _score,
                events = _events,
                groups = _groups ?: missingField(reader, "groups"),
            )
        }

        /**
         * Writes all eight keys in RESPONSE_NAMES order, with explicit nulls for optional values
         * that are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupEntryHolder) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("positionCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.positionCode)
            writer.name("isStarting")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStarting)
            writer.name("isSubstitute")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubstitute)
            // playerRef, score and events are written through the same wrapped adapters used to
            // read them, so nested shapes round-trip.
            writer.name("playerRef")
            PlayerRef.obj().nullable().toJson(writer, customScalarAdapters, value.playerRef)
            writer.name("score")
            LineupScoreHolder.obj().nullable().toJson(writer, customScalarAdapters, value.score)
            writer.name("events")
            LineupEventHolder.obj().list().nullable().toJson(writer, customScalarAdapters, value.events)
            writer.name("groups")
            LineupGroupHolder.obj().list().toJson(writer, customScalarAdapters, value.groups)
        }
    }

    /**
     * Wraps the optional player reference of an entry: an object with no player key reads as
     * PlayerRef(player = null).
     */
    object PlayerRef : Adapter<LineupsFragment.PlayerRef> {
        val RESPONSE_NAMES: List<String> = listOf("player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.PlayerRef {
            var _player: PlayerFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike LineupPlayerHolder, player here is wrapped in nullable(), so a JSON
                    // null is accepted.
                    0 -> _player = PlayerFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The result is built even when player is null, so a present but empty reference is
            // never an error.
            return LineupsFragment.PlayerRef(
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.PlayerRef) {
            writer.name("player")
            PlayerFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Holds the required inner score object. A score wrapper whose JSON lacks the score key fails
     * at missingField.
     */
    object LineupScoreHolder : Adapter<LineupsFragment.LineupScoreHolder> {
        val RESPONSE_NAMES: List<String> = listOf("score")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupScoreHolder {
            var _score: LineupsFragment.Score? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The inner score is read through Score.obj() without nullable(), since Score
                    // is non-null in LineupScoreHolder.
                    0 -> _score = Score.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws if no score key was seen, so the whole entry, and with it the
            // line-up, fails to parse.
            return LineupsFragment.LineupScoreHolder(
                score = _score ?: missingField(reader, "score"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupScoreHolder) {
            writer.name("score")
            Score.obj().toJson(writer, customScalarAdapters, value.score)
        }
    }

    /**
     * Reads the two values of a score, both optional doubles.
     */
    object Score : Adapter<LineupsFragment.Score> {
        val RESPONSE_NAMES: List<String> = listOf("first", "second")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.Score {
            var _first: Double? = null
            var _second: Double? = null

            // Only first and second are matched, so a score object holding neither still yields a
            // Score with two nulls.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _first = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _second = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"second": 3.0} matches only index 1 and gives Score(first = null,
            // second = 3.0).
            return LineupsFragment.Score(
                first = _first,
                second = _second,
            )
        }

        /**
         * first is always written before second, each as null when missing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.Score) {
            writer.name("first")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.first)
            writer.name("second")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.second)
        }
    }

    /**
     * Wraps one event of an entry: player may be absent or null, which gives
     * LineupEventHolder(player = null).
     */
    object LineupEventHolder : Adapter<LineupsFragment.LineupEventHolder> {
        val RESPONSE_NAMES: List<String> = listOf("player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupEventHolder {
            var _player: LineupsFragment.EventPlayer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null event player is allowed, while a present one goes through EventPlayer
                    // and must carry a name.
                    0 -> _player = EventPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LineupsFragment.LineupEventHolder(
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupEventHolder) {
            writer.name("player")
            EventPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Reads the player named in an event. name is required, and the three name parts and the
     * reference to details are optional.
     */
    object EventPlayer : Adapter<LineupsFragment.EventPlayer> {
        val RESPONSE_NAMES: List<String> = listOf("name", "firstName", "secondName", "lastName", "playerRef")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.EventPlayer {
            var _name: String? = null
            var _firstName: String? = null
            var _secondName: String? = null
            var _lastName: String? = null
            var _playerRef: LineupsFragment.EventPlayerRef? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses StringAdapter rather than NullableStringAdapter because name is
                    // non-null in EventPlayer.
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _secondName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _playerRef = EventPlayerRef.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws for an event player without name, even when firstName,
            // secondName and lastName are all present.
            return LineupsFragment.EventPlayer(
                name = _name ?: missingField(reader, "name"),
                firstName = _firstName,
                secondName = _secondName,
                lastName = _lastName,
                playerRef = _playerRef,
            )
        }

        /**
         * Writes the five keys in RESPONSE_NAMES order: name always holds a string, and the others
         * may be null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.EventPlayer) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("secondName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("playerRef")
            EventPlayerRef.obj().nullable().toJson(writer, customScalarAdapters, value.playerRef)
        }
    }

    /**
     * Wraps the PlayerDetailsFragment data of an event player, and details may be null.
     */
    object EventPlayerRef : Adapter<LineupsFragment.EventPlayerRef> {
        val RESPONSE_NAMES: List<String> = listOf("details")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.EventPlayerRef {
            var _details: PlayerDetailsFragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the braces of the details object, while
                    // PlayerDetailsFragmentAdapter reads the fields inside it.
                    0 -> _details = PlayerDetailsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LineupsFragment.EventPlayerRef(
                details = _details,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.EventPlayerRef) {
            writer.name("details")
            PlayerDetailsFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    /**
     * Reads one group of an entry: an optional name object and a required list of items.
     */
    object LineupGroupHolder : Adapter<LineupsFragment.LineupGroupHolder> {
        val RESPONSE_NAMES: List<String> = listOf("nameHolder", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupGroupHolder {
            var _nameHolder: LineupsFragment.NameHolder? = null
            var _items: List<LineupsFragment.LineupItemHolder>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _nameHolder = NameHolder.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Like groups, items has no nullable(), so it must be present. Each element
                    // goes through LineupItemHolder.
                    1 -> _items = LineupItemHolder.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A group without items fails at missingField, whereas a missing nameHolder is simply
            // null.
            return LineupsFragment.LineupGroupHolder(
                nameHolder = _nameHolder,
                items = _items ?: missingField(reader, "items"),
            )
        }

        /**
         * Writes nameHolder before items, with nameHolder as null when missing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupGroupHolder) {
            writer.name("nameHolder")
            NameHolder.obj().nullable().toJson(writer, customScalarAdapters, value.nameHolder)
            writer.name("items")
            LineupItemHolder.obj().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Reads the optional text of a group's name: an empty object gives NameHolder(text = null).
     */
    object NameHolder : Adapter<LineupsFragment.NameHolder> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.NameHolder {
            var _text: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LineupsFragment.NameHolder(
                text = _text,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.NameHolder) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads one name/value pair of a group, both required strings.
     */
    object LineupItemHolder : Adapter<LineupsFragment.LineupItemHolder> {
        val RESPONSE_NAMES: List<String> = listOf("name", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupsFragment.LineupItemHolder {
            var _name: String? = null
            var _value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both branches use StringAdapter because neither property of LineupItemHolder
                    // is nullable.
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing key makes missingField throw. Arguments are evaluated left to right, so
            // when both keys are missing the error names name.
            return LineupsFragment.LineupItemHolder(
                name = _name ?: missingField(reader, "name"),
                value = _value ?: missingField(reader, "value"),
            )
        }

        /**
         * Writes name before value, matching RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineupsFragment.LineupItemHolder) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
