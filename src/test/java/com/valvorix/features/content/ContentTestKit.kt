/*
 * Assembles the content stack for the content, club and comments tests. One
 * ContentNetworkSourceImpl over the StubServer's Apollo client feeds every repository and
 * interactor, and each of those gets its own ResultHandler. The constructor writes the signed-in
 * user id to the "user" shared preferences before the user interactor is built over them. The
 * navigator proxy appends a line to opened for every call, and the companion helpers block the
 * test thread until a state, a side effect or a condition appears, or a timeout hits.
 */
package com.valvorix.features.content

import android.content.Context
import com.valvorix.common.common_bl.content.data.FeedInteractorImpl
import com.valvorix.common.common_bl.content.data.ModerationInteractorImpl
import com.valvorix.common.common_bl.content.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.content.data.PostsRepositoryImpl
import com.valvorix.common.common_bl.content.data.VotingInteractorImpl
import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.source.impl.ContentNetworkSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.RuntimeEnvironment

/**
 * The app's content repositories and interactors over the stand-in server, the signed-in user as the device keeps
 * it, and a navigator that records what it is asked to open.
 */
internal class ContentTestKit(server: StubServer, signedInAs: String = "") {
    /**
     * Mappers come straight from MapperModule's provide functions; tag, user and body mappers are
     * made separately for news and for posts, while one common mapper serves both posts and
     * comments.
     */
    private val source = MapperModule().run {
        val common = provideCommonMapper()
        ContentNetworkSourceImpl(
            server.apolloClient(),
            provideNewsMapper(provideTagsMapper(), provideUsersMapper(), provideStructuredBodyMapper()),
            providePostsMapper(provideTagsMapper(), provideUsersMapper(), common, provideStructuredBodyMapper(), providePaginationMapper(), provideBlogsMapper()),
            provideCommentsMapper(common),
        )
    }
    val newsRepository = NewsRepositoryImpl(source, ResultHandler())
    val postsRepository = PostsRepositoryImpl(source, ResultHandler())
    val feedInteractor = FeedInteractorImpl(source, ResultHandler())
    val votingInteractor = VotingInteractorImpl(source, ResultHandler())
    val moderationInteractor = ModerationInteractorImpl(source, ResultHandler())
    /**
     * commit() writes synchronously, so the value is stored before GetCurrentUserIdInteractorImpl
     * is built; a later kit overwrites what an earlier kit wrote, because all of them use the same
     * preferences file.
     */
    val userInteractor = RuntimeEnvironment.getApplication().let {
        it.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_id", signedInAs).commit()
        GetCurrentUserIdInteractorImpl(UserDataLocalSourceImpl(it))
    }

    /** Each navigator call: the method name and its arguments. */
    val opened = mutableListOf<String>()

    /**
     * Records each call as the method name and its arguments joined by spaces, so
     * openNewsDetails("n1") becomes "openNewsDetails n1", and a call without arguments (args null)
     * is just the name; opened is locked while appending because calls may come from other
     * threads.
     */
    val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
        synchronized(opened) { opened += listOf(method.name, *(args ?: emptyArray())).joinToString(" ") }
        // Every method returns Unit, whatever its declared return type.
        Unit
    } as AppNavigator

    companion object {
        /** The first state that [done] accepts, waiting a few seconds at most. */
        fun <S : Any> ContainerHost<S, *>.await(done: (S) -> Boolean): S =
            runBlocking { withTimeout(5_000) { container.stateFlow.first(done) } }

        /** The next side effect, waiting a few seconds at most. */
        fun <E : Any> ContainerHost<*, E>.nextSideEffect(): E =
            runBlocking { withTimeout(5_000) { container.sideEffectFlow.first() } }

        /** Waits until [done] holds, a few seconds at most. */
        fun awaitThat(done: () -> Boolean) {
            // Polls every 20 ms; once 5 seconds have passed without done holding, check throws
            // IllegalStateException.
            val deadline = System.currentTimeMillis() + 5_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "Not done in time" }
                Thread.sleep(20)
            }
        }
    }
}
