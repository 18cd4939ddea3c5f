/*
 * Shows standing lines in a RecyclerView using two ids. teamId is fixed and decides whose
 * achievements appear. highlightedId decides the activated row: setItems restores it to teamId,
 * and it stays null after a ResetHighlight until the next setItems. Every change redraws the whole
 * list.
 */
package standinglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.standing.R
import etalon.sports.ru.standing.model.TeamStandingLineModel
import teammodel.AchievementType

/**
 * The lines of a season's standings. The line of the team [teamId] is highlighted until a
 * [ResetHighlight], and shows that team's achievements in the season.
 */
class StandingAdapter(
    private val teamId: String?,
    private val onLineClick: (TeamStandingLineModel) -> Unit = {},
    notifyUs: (String) -> Unit
) : RecyclerView.Adapter<StandingAdapter.LineHolder>() {

    // Held as Any, but onBindViewHolder casts every item to TeamStandingLineModel, so any other
    // type throws ClassCastException.
    private val items = mutableListOf<Any>()

    private var highlightedId = teamId

    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        highlightedId = teamId
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun submit(action: ResetHighlight) {
        highlightedId = null
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_team_standing, parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) = holder.bind(items[position] as TeamStandingLineModel)

    inner class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rank: TextView = view.findViewById(R.id.standing_rank)
        private val name: TextView = view.findViewById(R.id.standing_team)
        private val played: TextView = view.findViewById(R.id.standing_played)
        private val goals: TextView = view.findViewById(R.id.standing_goals)
        private val points: TextView = view.findViewById(R.id.standing_points)
        private val achievements: TextView = view.findViewById(R.id.standing_achievements)

        fun bind(line: TeamStandingLineModel) {
            val context = itemView.context
            rank.text = line.rank.toString()
            name.text = line.team().name
            played.text = line.played.toString()
            goals.text = context.getString(R.string.standing_goals, line.goalsFor, line.goalsAgainst)
            points.text = line.points.toString()
            // With no highlight, a row matches only when its id() is null.
            itemView.isActivated = line.team().id() == highlightedId
            // Achievements appear only on teamId's row, and UNKNOWN types are dropped; for
            // example, TOP_SCORER plus UNKNOWN there yields one line.
            val texts = line.achievements.orEmpty().takeIf { line.team().id() == teamId }.orEmpty().mapNotNull {
                val label = when (it.type) {
                    AchievementType.TOP_SCORER -> R.string.achievement_top_scorer
                    AchievementType.TOP_ASSIST -> R.string.achievement_top_assist
                    AchievementType.TOUGH_GUY -> R.string.achievement_tough_guy
                    AchievementType.UNKNOWN -> null
                }
                // A null player or count is formatted as the text null.
                label?.let { res -> context.getString(res, it.value?.player, it.value?.count) }
            }
            achievements.text = texts.joinToString("\n")
            // isVisible false sets GONE, so rows without achievements collapse that line.
            achievements.isVisible = texts.isNotEmpty()
            // The listener is set again on each bind, so a recycled holder reports the line it now
            // shows.
            itemView.setOnClickListener { onLineClick(line) }
        }
    }
}
