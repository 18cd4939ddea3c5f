/*
 * Shows a poll as a vertical stack of PollView rows built from items, with a vote-count caption
 * below them. A tap on a row adds one vote locally, rebinds that row with the new total, notifies
 * the PollListener and drops the click listeners of all rows. state moves from ACTIVE to WAITING
 * on a tap, and to INACTIVE in setPollResult, which marks the row whose id matches the hash of the
 * given string. resetPolls restores ACTIVE and reattaches the listeners.
 */
package etalon.sports.ru.content.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate

import poll.addSpacing
import poll.PollListener
import poll.PollState

import model.PollItem

class PollGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pollListener: PollListener? = null
    
    private var state = PollState.ACTIVE

    private val itemSpacing: Float
    private val informationTopMargin : Float
    private var informationView: TextView? = null

    val items = ArrayList<PollItem>()

    /**
     * Recomputed from items on every read, so it already includes a vote that was added just
     * before the read.
     */
    private val sum: Int
        get() = items.sumOf { it.vote }

    private val pollViewList: Sequence<PollView>
        get() = children.filterIsInstance<PollView>()


    companion object {}

    init {
        // Each dimension falls back to a dimen resource when the XML attribute is absent, and the
        // typed array is recycled once both values are read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PollGroupView)
        informationTopMargin = attributes.getDimension(
            R.styleable.PollGroupView_informationTopMargin,
            resources.getDimension(R.dimen.poll_information_top_margin)
        )
        itemSpacing = attributes.getDimension(
            R.styleable.PollGroupView_itemSpacing,
            resources.getDimension(R.dimen.poll_item_spacing)
        )
        attributes.recycle()
    }

    private fun attachClickListeners() {
        pollViewList.forEach { pollView ->
            pollView.setOnClickListener { onPollClicked(pollView, it) }
        }
    }

    private fun onPollClicked(pollView: PollView, view: View) {
        state = PollState.INACTIVE

        pollView.setOnClickListener(null)

        state = PollState.WAITING
        pollView.showLoading()

        // apply returns the item itself, so the trailing vote expression is discarded and also
        // receives the PollItem, which is bound with a sum that counts the new vote.
        pollView.item.apply {
            vote += 1
            vote
        }.also {
            pollView.bind(it, sum)
        }

        pollListener?.onPollItemSelected(pollView.item)

        // Clear click listeners of other views
        clearOtherClickListeners(pollView)
    }

    private fun clearOtherClickListeners(view: PollView) {
        pollViewList
            .filter { it.id != view.id }
            .forEach { it.setOnClickListener(null) }
    }

    private fun addInformationView(view: TextView) {
        addView(view, informationParam)
    }

    private fun getInformationView(): TextView {
        return TextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, BaseR.color.text_secondary))
        }
    }

    /**
     * The caption wording depends on state at call time: ACTIVE gives the voters text, and WAITING
     * or INACTIVE give the result text.
     */
    private fun buildVotersText(count: Int) =
        if (state == PollState.ACTIVE) context.getString(R.string.poll_voters_voted, count)
        else context.getString(R.string.poll_result_voters_voted, count)

    private val informationParam get() = LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = informationTopMargin.toInt()
    }

    private fun rebuildViews() {
        removeAllViews()

        informationView = getInformationView()
        informationView?.text = buildVotersText(sum)

        items.forEach { item ->
            (inflate(R.layout.view_poll, false) as PollView).also {
                // Items with equal text get equal ids, so the id comparisons here and in
                // setPollResult treat them as one option.
                it.id = item.text.hashCode()
                it.bind(item, sum)
                it.addSpacing(itemSpacing.toInt())
            }.also { addView(it) }
        }

        // Handle click listeners
        attachClickListeners()

        // The caption is added after the rows so that it sits below them.
        informationView?.also {
            addInformationView(it)
        }
    }

    fun resetPolls() {
        pollViewList.forEach {
            state = PollState.ACTIVE
            it.reset()
            attachClickListeners()
        }
    }

    fun setPollResult(id: String) {
        // True only when a tap has put the group in WAITING since the last result or reset, and it
        // is passed to each row's setActive or setInactive.
        val clicked = state == PollState.WAITING
        state = PollState.INACTIVE

        pollViewList.forEach {
            it.setOnClickListener(null)
            informationView?.text = buildVotersText(sum)

            if (it.id == id.hashCode()) {
                it.setActive(clicked)
            } else {
                it.setInactive(clicked)
            }
        }
    }

    fun setPollListener(inputListener: PollListener) {
        pollListener = inputListener
    }

    fun setValueList(valueList: List<PollItem>) {
        // An empty list is ignored, which leaves the current items and rows in place.
        if (valueList.isNotEmpty()) {
            items.clear()
            items.addAll(valueList)

            rebuildViews()
        }
    }

}
