/*
 * Shows a list of tags the user can select to personalize the feed, with a presenter that receives
 * this activity as its view. onCreate attaches the list and both buttons, then asks the presenter
 * to load tags. The presenter reports back through the view methods, which fill or repaint the
 * adapter, toggle the progress bar, open feed settings or close the screen. Each tag toggle from
 * the adapter goes to the presenter. After every list change the confirm button is enabled or
 * disabled from the current selection.
 */
package etalon.sports.ru.feed.personalize.screens

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.feed.R
import etalon.sports.ru.feed.databinding.ActivityPersonalizedFeedBinding
import navigation.Router
import screen.FeedSettingsScreen
import di.personalizedFeedModule
import feedtags.TagsAdapter
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import tagmodel.TagItem
import personalization.PersonalizedFeedPresenter
import personalization.PersonalizedFeedView
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

internal class PersonalizedFeedActivity : BaseActivity(), PersonalizedFeedView {
    /**
     * Koin resolves the presenter lazily on first access and passes this activity in as its view
     * parameter.
     */
    private val presenter: PersonalizedFeedPresenter by inject { parametersOf(this) }

    private val viewBinding by viewBinding(ActivityPersonalizedFeedBinding::bind, R.id.personalizedFeedRoot)
    /**
     * Each checkbox change forwards the selected flag and the tag id to the presenter; the lambda
     * reads presenter only when a change happens.
     */
    private val adapter by lazy { TagsAdapter {isSelected, tagId -> presenter.onTagCheckedChange(isSelected, tagId) } }

    override fun getLayoutId(): Int = R.layout.activity_personalized_feed

    override fun getModules(): List<Module> =
        listOf(personalizedFeedModule)

    override fun getScreenParams(): Map<String, Any> =
            AnalyticsScreen.PERSONALIZE_FEED.params()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.skipButton.setOnClickListener { onSkipClicked(it) }
        viewBinding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        // Tags are requested only after the adapter and click listeners are attached, so the first
        // showTags call has a list to fill.
        presenter.loadTags()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button from whatever the adapter already holds, so its state is right
        // again when the user returns to this screen.
        updateScreenState()
        trackScreenView()
    }

    override fun showTags(tagsList: List<Any>) {
        adapter.setItems(tagsList)
        // The button state is derived from the new list, not from the previous adapter contents.
        updateButtonState(tagsList)
    }

    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
        // Repaints every row and then recomputes the button; a null item list counts as empty,
        // which disables confirm.
        val list = adapter.getItems() as List<Any>?
        updateButtonState(list ?: emptyList())
    }

    override fun openFeedSettings() {
        Router.navigateTo(FeedSettingsScreen())
        // Finishing after navigation removes this screen from the back stack.
        finish()
    }

    override fun setLoading(isLoading: Boolean) {
        viewBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun sendEvent(event: Map<String, Any>) {
        // Every event is sent together with this screen's analytics parameters.
        getAnalytics().track(event, getScreenParams())
    }

    private fun onConfirmClicked(unused: View) {
        presenter.saveTags()
    }

    private fun onSkipClicked(unused: View) {
        presenter.skip()
        // The skip event is tracked after the presenter has been told to skip.
        sendEvent(AnalyticsEvent.PERSONALIZED_FEED.withValue("skip"))
    }

    // The confirm button is enabled only while at least one tag is selected
    private fun updateButtonState(list: List<Any>) {
        // Items of other types are ignored. For example, one non-tag item plus three tags with one
        // selected gives one selected tag and an enabled button, while an empty list disables it.
        val selectedTags = list.filterIsInstance<TagItem>().filter { it.isSelected }
        viewBinding.confirmButton.isEnabled = selectedTags.isNotEmpty()
    }

    private fun updateScreenState() = updateButtonState(adapter.getItems())

    override fun closeScreen() {
        finish()
    }
}
