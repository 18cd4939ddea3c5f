/*
 * Shows a developer menu, built in code as a vertical LinearLayout with two buttons; each button
 * asks the host activity to open its screen.
 */
package le

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import etalon.sports.ru.devmode.R

/** The developer menu: its settings and the log of the analytics events. */
class DeveloperMainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The host activity must implement DeveloperView, or this cast throws when the view is
            // created.
            val developer = requireActivity() as DeveloperView
            addView(Button(context).apply {
                setText(R.string.profile_settings_developer)
                setOnClickListener { developer.openSettingsScreen() }
            })
            addView(Button(context).apply {
                setText(R.string.developer_analytics)
                setOnClickListener { developer.openAnalyticsScreen() }
            })
        }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = DeveloperMainFragment()
    }
}
