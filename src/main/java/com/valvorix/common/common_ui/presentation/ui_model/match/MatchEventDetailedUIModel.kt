/*
 * Contents of the detail card for whichever match event is selected. The class is sealed, so a
 * when over it must cover every kind, and each kind carries only the fields its own card shows.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * The detail card of the selected match event.
 */
sealed class MatchEventDetailedUIModel(open val id: String) {

    data class Card(
        override val id: String,
        val time: String,
        val playerName: String,
        val teamName: String,
        val type: Type,
    ) : MatchEventDetailedUIModel(id) {
        /**
         * The kind of card shown; a red that follows a yellow is its own value, not RED.
         */
        enum class Type {
            YELLOW,
            RED,
            RED_AFTER_YELLOW,
        }
    }

    /**
     * Every field is non-null, ready-made text, so a goal without an assistant or without a
     * shootout label still has to pass some string.
     */
    data class Goal(
        override val id: String,
        val time: String,
        val scorer: String,
        val assistant: String,
        val shootoutLabel: String,
        val isPenalty: Boolean,
        val teamName: String,
    ) : MatchEventDetailedUIModel(id)

    data class Substitution(
        override val id: String,
        val time: String,
        val playerInName: String,
        val playerOutName: String,
        val teamName: String,
    ) : MatchEventDetailedUIModel(id)

    data class PenaltyShootout(
        override val id: String,
        val teamName: String,
        val label: String,
    ) : MatchEventDetailedUIModel(id)

    data class MatchStart(
        override val id: String,
        val time: String,
        val label: String,
    ) : MatchEventDetailedUIModel(id)

    data class MatchEnd(
        override val id: String,
        val teamName: String,
        val label: String,
    ) : MatchEventDetailedUIModel(id)
}
