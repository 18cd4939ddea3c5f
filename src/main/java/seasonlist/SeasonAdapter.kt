/*
 * A spinner adapter that keeps its own copy of the seasons.
 */
package seasonlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import etalon.sports.ru.season.model.StatisticSeasonModel

/**
 * The seasons of the season spinner, each shown by its name.
 */
class SeasonAdapter(@LayoutRes private val layoutRes: Int) : BaseAdapter() {

    private val seasons = mutableListOf<StatisticSeasonModel>()

    /**
     * Copies the list, so later changes to seasonList show only after the next call.
     */
    fun setSeasons(seasonList: List<StatisticSeasonModel>) {
        seasons.clear()
        seasons.addAll(seasonList)
        notifyDataSetChanged()
    }

    override fun getCount() = seasons.size

    override fun getItem(position: Int) = seasons[position]

    /**
     * Ids are positions, so they are not stable across setSeasons.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled views are reused. layoutRes must inflate to a TextView root, or the cast throws
        // ClassCastException.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        (view as TextView).text = seasons[position].name()
        return view
    }
}
