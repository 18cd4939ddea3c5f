/*
 * Shows a plain list of the reported analytics entries, read once when the view is created, so
 * entries reported later appear only when the view is made again.
 */
package me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import etalon.sports.ru.analytics.Analytics
import org.koin.android.ext.android.get

/** The analytics events and screen views reported since the app started, newest first. */
class AnalyticsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ListView(requireContext()).apply {
            // Reversed so that the latest report comes first; each row is the name, a space, then
            // the params' string form.
            val lines = get<Analytics>().reported.reversed().map { "${it.name} ${it.params}" }
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, lines)
        }

    companion object {
        fun newInstance() = AnalyticsFragment()
    }
}
