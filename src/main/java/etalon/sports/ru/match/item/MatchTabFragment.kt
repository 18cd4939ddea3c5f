/*
 * Base for the match tabs: subclasses supply the presenter and addRows. The base inflates a shared
 * layout, asks the presenter for the match id's data, and rebuilds the rows of tab_rows from each
 * result or error. All row writes go through rows(), which is null once the view is gone, so late
 * results are dropped.
 */
package etalon.sports.ru.match.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import etalon.sports.ru.base.ui.LifecycleAwareFragment
import etalon.sports.ru.extension.errorText
import etalon.sports.ru.match.R

/**
 * A tab of the match screen: a list of what its presenter loads for the match, loaded when the tab
 * is made and again each time it is shown.
 */
abstract class MatchTabFragment<T> : LifecycleAwareFragment(), MatchTabView<T> {

    /**
     * An arguments bundle must exist, since requireArguments throws otherwise; a missing id reads
     * as an empty string.
     */
    protected val matchId: String get() = requireArguments().getString(ARG_MATCH_ID).orEmpty()

    protected abstract val presenter: MatchTabPresenter<T>

    /** Adds the rows that show [data]. */
    protected abstract fun addRows(data: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_match_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.load(matchId)
    }

    override fun resume() {
        // resume may come before the view exists or after it is gone, and loading then would find
        // no rows.
        if (view != null) presenter.load(matchId)
    }

    override fun show(data: T) {
        // removeAllViews returns Unit, so null here means only that the view is gone, and addRows
        // is skipped.
        rows()?.removeAllViews() ?: return
        addRows(data)
    }

    override fun showError(throwable: Throwable) {
        rows()?.removeAllViews() ?: return
        addRow(getString(throwable.errorText()))
    }

    protected fun addRow(text: String, onClick: (() -> Unit)? = null) {
        val rows = rows() ?: return
        // density is truncated first: at 2.75 it becomes 2, giving 32 px at the sides and 16 px at
        // the top and bottom.
        val padding = resources.displayMetrics.density.toInt() * 16
        rows.addView(TextView(rows.context).apply {
            this.text = text
            setPadding(padding, padding / 2, padding, padding / 2)
            onClick?.let { click -> setOnClickListener { click() } }
        })
    }

    private fun rows(): LinearLayout? = view?.findViewById(R.id.tab_rows)

    companion object {
        const val ARG_MATCH_ID = "match_id"

        // Replaces any arguments already set and returns the same fragment, so it chains after a
        // constructor.
        fun <F : MatchTabFragment<*>> F.withMatch(matchId: String): F = apply { arguments = bundleOf(ARG_MATCH_ID to matchId) }
    }
}
