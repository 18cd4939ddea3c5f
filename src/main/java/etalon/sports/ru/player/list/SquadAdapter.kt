/*
 * Shows a flat row list that updateItems builds from mixed input: each section wrapper expands
 * into its header followed by its players, and other items pass through unchanged. The row type
 * follows the item's class. The layout id doubles as the view type, so onCreateViewHolder inflates
 * it directly. Taps report the player, or the notice's error message.
 */
package etalon.sports.ru.player.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.cache.CacheWrapper
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.R
import squad.SquadHeaderWrapper
import squad.SquadPlayer

/**
 * The squad's rows: a notice that saved data is shown, then each section's title and players.
 */
class SquadAdapter(
    private val onPlayerClick: (SquadPlayer) -> Unit,
    private val onNotificationClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<Any>()

    fun updateItems(data: List<Any>) {
        items.clear()
        // For example, input of a notice plus a wrapper with header "A" and players p1 and p2
        // becomes four rows: the notice, "A", p1 and p2.
        data.forEach {
            if (it is SquadHeaderWrapper) {
                items.add(it.header)
                items.addAll(it.players)
            } else {
                items.add(it)
            }
        }
        // The whole list is replaced, so every visible row is rebound; no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is SquadPlayer) R.layout.item_squad_player else R.layout.item_squad_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(parent.inflate(viewType)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is SquadPlayer -> {
                view.findViewById<TextView>(R.id.squad_number).text = item.teamPlayer.jerseyNumber
                view.findViewById<TextView>(R.id.squad_name).text = item.teamPlayer.player.name
                view.findViewById<TextView>(R.id.squad_matches).text =
                    view.context.getString(R.string.squad_player_matches, item.stats.matchesPlayed)
                view.setOnClickListener { onPlayerClick(item) }
            }
            is CacheWrapper -> {
                (view as TextView).setText(R.string.squad_saved)
                // A null error message is passed on as an empty string.
                view.setOnClickListener { onNotificationClick(item.error.message.orEmpty()) }
            }
            else -> {
                (view as TextView).text = item as String
                // Header views are recycled and may have shown the notice before, so its listener
                // is cleared here.
                view.setOnClickListener(null)
            }
        }
    }
}
