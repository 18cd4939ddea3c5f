/*
 * Fills a fixed profile layout from one PlayerModel passed in the arguments. Header fields are set
 * directly. Then three text sections are appended to the player_rows container; each is built as a
 * list of strings and skipped when the list is empty. The branded subclass reuses all of this and
 * adds the picture.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.player.R
import etalon.sports.ru.player.model.PlayerModel
import model.PlayerPosition

/**
 * A player's profile: name, flag, position and totals, then his career, seasons and last matches.
 */
open class PlayerProfileFragment : Fragment(R.layout.fragment_player_profile) {

    /**
     * This is read on first access, in onViewCreated. requireArguments throws
     * IllegalStateException when there are no arguments, and the !! throws when ARG_PLAYER is
     * absent.
     */
    protected val player: PlayerModel by lazy { requireArguments().getParcelable<PlayerModel>(ARG_PLAYER)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.player_name).text = player.name
        // Only the first nationality's flag is shown; with no nationality, loadImage receives
        // null.
        view.findViewById<ImageView>(R.id.player_flag).loadImage(player.nationality.firstOrNull()?.countryImage?.main)
        view.findViewById<TextView>(R.id.player_position).setText(
            when (player.position) {
                PlayerPosition.GOALKEEPER -> R.string.player_goalkeeper
                PlayerPosition.DEFENDER -> R.string.player_defender
                PlayerPosition.MIDFIELDER -> R.string.player_midfielder
                PlayerPosition.FORWARD -> R.string.player_forward
            }
        )
        view.findViewById<TextView>(R.id.player_total).text =
            player.totalStat.run { getString(R.string.player_stat, matchesPlayed, goalsScored, assists) }
        val rows = view.findViewById<LinearLayout>(R.id.player_rows)
        // Each career row joins its present parts with ", ". For example, team Alpha, number "9",
        // no loans and 20 matches with 5 goals gives "Alpha, #9, " followed by the formatted
        // player_career_stat text. An empty number or any missing part is dropped, not left blank.
        addSection(rows, R.string.player_career, player.careers.map { career ->
            listOfNotNull(
                career.team?.name,
                career.jerseyNumber.takeIf { it.isNotEmpty() }?.let { "#$it" },
                career.teamLoanIn?.let { getString(R.string.player_loan_from, it.name) },
                career.teamLoanOut?.let { getString(R.string.player_loan_to, it.name) },
                career.statistic?.let { getString(R.string.player_career_stat, it.matchesPlayed, it.goalsScored) }
            ).joinToString(", ")
        })
        // With no tournament, the season name is followed by a lone space before the colon.
        addSection(rows, R.string.player_seasons, player.stat.map {
            "${it.season.name} ${it.season.tournament?.name.orEmpty()}: " +
                getString(R.string.player_stat, it.matchesPlayed, it.goalsScored, it.assists)
        })
        addSection(rows, R.string.player_last_matches, player.lastMatches.map {
            it.match.run { "${scheduledAtStamp.toDateString()} ${home.team?.name} ${home.score}:${away.score} ${away.team?.name}" } +
                ", " + getString(R.string.player_match_stat, it.stat.goalsScored, it.stat.assists)
        })
    }

    private fun addSection(rows: LinearLayout, @StringRes title: Int, lines: List<String>) {
        // An empty section adds nothing, not even its header.
        if (lines.isEmpty()) return
        // The header reuses the squad list's header layout, whose root is cast to TextView. Each
        // line below is a plain TextView with default styling.
        rows.addView(rows.inflate(R.layout.item_squad_header).apply { (this as TextView).setText(title) })
        lines.forEach { line -> rows.addView(TextView(rows.context).apply { text = line }) }
    }

    companion object {
        const val ARG_PLAYER = "player"

        fun newInstance(player: PlayerModel) = PlayerProfileFragment().apply { arguments = bundleOf(ARG_PLAYER to player) }
    }
}
