/*
 * Lists the other matches of a round as plain text rows. setItems swaps in the whole list and
 * redraws it, and a tap passes the match id to the callback given at construction.
 */
package etalon.sports.ru.match.item.tour

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tourdata.TourMatch

/** The other matches of a round, one a row: the teams and the score; a tap opens the match. */
class OtherTourMatchAdapter(private val onMatchClick: (String) -> Unit) : RecyclerView.Adapter<OtherTourMatchAdapter.Holder>() {
    private var items: List<TourMatch> = emptyList()

    fun setItems(items: List<TourMatch>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Density is truncated before scaling, so a density of 2.75 becomes 2 and gives 32 px of
        // padding on each side.
        val padding = parent.resources.displayMetrics.density.toInt() * 16
        return Holder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val match = items[position]
        // The score shows only when both sides have one; otherwise the row shows a dash.
        val score = if (match.homeScore != null && match.awayScore != null) "${match.homeScore}:${match.awayScore}" else "–"
        // A missing team name is left out rather than shown as empty.
        holder.text.text = listOfNotNull(match.homeTeam?.name, score, match.awayTeam?.name).joinToString(" ")
        holder.text.setOnClickListener { onMatchClick(match.id) }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
