/*
 * Drives the club feed in two ways: by adding ClubFeedMainFragment to a Robolectric activity and
 * reading the texts its Compose tree exposes, and by calling ClubFeedMainViewModel directly and
 * awaiting its states and side effects. Both get their collaborators from dependencies(). It
 * builds a fresh ContentTestKit over the class-wide StubServer and hands it out through a
 * reflection proxy of ClubFeedDependencies. ClubFeedTestApp returns that proxy to code that asks
 * the application's AppComponentProvider for ClubFeedDependencies. The server rule is shared, so
 * every test reads the same server data.
 */
package com.valvorix.features.clubs.club_feed.presentation.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_bl.content.data.ClubFeedInteractorImpl
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModel
import com.valvorix.features.content.ContentTestKit
import com.valvorix.features.content.ContentTestKit.Companion.await
import com.valvorix.features.content.ContentTestKit.Companion.nextSideEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducerTest
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application of the club feed tests: it gives the club feed's dependencies over the stand-in
 * server.
 */
class ClubFeedTestApp : Application(), AppComponentProvider {
    /**
     * A getter, so each read builds the map anew, and each Provider.get() calls dependencies()
     * again, giving a new ContentTestKit every time.
     */
    override val dependencies: Map<Class<*>, Provider<*>>
        get() = mapOf(ClubFeedDependencies::class.java to Provider { ClubFeedMainTest.dependencies() })
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ClubFeedTestApp::class)
class ClubFeedMainTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()

        fun dependencies(): ClubFeedDependencies {
            val kit = ContentTestKit(server)
            val values = mapOf(
                "getNavigator" to kit.navigator,
                "getResourceManager" to ResourceManagerImpl(RuntimeEnvironment.getApplication()),
                "getFeedInteractor" to kit.feedInteractor,
                "getClubFeedInteractor" to ClubFeedInteractorImpl(kit.votingInteractor),
                "getModerationInteractor" to kit.moderationInteractor,
            )
            // Every interface call returns the value stored under its Java method name, so
            // properties such as feedInteractor resolve through their "get" names; a name not in
            // the map returns null.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClubFeedDependencies::class.java)) { _, method, _ ->
                values[method.name]
            } as ClubFeedDependencies
        }
    }

    /**
     * The default argument and the let each call dependencies(), so the feed interactor comes from
     * a different ContentTestKit than the navigator and the other interactors, though all of them
     * use the same server.
     */
    private fun viewModel(feedInteractor: FeedInteractor = dependencies().feedInteractor) = dependencies().let {
        ClubFeedMainViewModel("101", it.navigator, MainFeedStateReducerTest.reducer(), feedInteractor, it.clubFeedInteractor, it.moderationInteractor)
    }

    @Test
    fun `the club's feed shows the news and the club's posts, newest first`() {
        // setup() takes the activity through create, start and resume, so commitNow can attach the
        // fragment at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ClubFeedMainFragment.newInstance("101")).commitNow()

        // The rest of the list is below the screen.
        val titles = listOf("Cup final date confirmed", "Three reasons City win the cup", "Harbor City sign a new goalkeeper")
        // The feed arrives over the network after the fragment appears, so the texts are polled
        // rather than read once.
        val texts = activity.awaitTexts { it.containsAll(titles) }
        // Keeping only the expected titles and comparing whole lists checks their order on screen,
        // since texts come in tree order; a title shown twice would also fail.
        assertEquals(titles, texts.filter { it in titles })
    }

    @Test
    fun `a complaint about a post is sent once, and a failed load or vote reaches the screen`() {
        val model = viewModel()
        // single() also checks that the loaded items hold exactly one Post, whatever other kinds
        // of item they hold.
        val post = model.await { !it.isLoading }.items.filterIsInstance<Post>().single()
        model.onReport(post, "Spam")
        assertEquals(ClubFeedMainSideEffect.ReportStatusEffect(ComplaintStatus.SENT), model.nextSideEffect())
        // The same post and reason a second time must come back as ALREADY_SENT rather than a
        // second SENT.
        model.onReport(post, "Spam")
        assertEquals(ClubFeedMainSideEffect.ReportStatusEffect(ComplaintStatus.ALREADY_SENT), model.nextSideEffect())

        // A copy with an id the server does not know makes the vote fail, and that failure must
        // surface as ErrorEffect.
        model.onVote(post.copy(id = "p404"), up = true)
        assertEquals(ClubFeedMainSideEffect.ErrorEffect, model.nextSideEffect())
        // Only getFeed is overridden, so it returns a failure at once for any tag or cursor.
        val failing = object : FeedInteractor {
            override suspend fun getFeed(tagId: String?, cursor: String?) = asFailure(IllegalStateException("offline"))
        }
        // A failed load must leave exactly one item, and that item must be an ErrorItem.
        assertEquals(listOf(ErrorItem::class), viewModel(failing).await { !it.isLoading }.items.map { it::class })
    }

    /**
     * Polls for up to 10 seconds of wall time. It returns the first text list that done accepts,
     * or throws IllegalStateException showing the last texts seen.
     */
    private fun FragmentActivity.awaitTexts(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Advances the main looper's clock by 20 ms and runs what is due, so posted callbacks
            // and recompositions happen; the sleep below gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Collects text from every Compose root in the window, walking the unmerged semantics
            // tree so each Text node reports its own strings.
            val texts = roots(window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) return texts
            check(System.currentTimeMillis() < deadline) { "The screen shows $texts" }
            Thread.sleep(20)
        }
    }

    /**
     * Pre-order and depth-first: a node comes before its children, and children follow in their
     * list order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Stops descending at the first RootForTest on each branch of the view tree.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
