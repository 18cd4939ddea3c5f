/*
 * Checks the search flow from typed text to navigation, using the real interactor and network
 * source against the server that the class rule starts. The test feeds a query to SearchViewModel
 * and blocks until the state flow carries results. It then clicks one team and one player. Every
 * AppNavigator call is recorded as a string, so the assertions can check both which navigator
 * methods ran and in what order.
 */
package com.example.feature_search.presentation.screen.view_model

import com.example.feature_search.domain.SearchTagsInteractorImpl
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.source.impl.SearchNetworkSourceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * With Unconfined, code that the view model launches on Dispatchers.Main starts at once on the
     * calling thread. tearDown restores the real Main dispatcher after each test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * JUnit builds a new instance for each test, so the list always starts empty.
     */
    private val opened = mutableListOf<String>()
    /**
     * The dynamic proxy implements every AppNavigator method by appending the method name and its
     * comma-joined arguments, for example "openTag 101". args is null for methods that take no
     * arguments, which is why orEmpty is used.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
        opened += "${method.name} ${args?.joinToString().orEmpty()}"
        Unit
    } as AppNavigator

    @Test
    fun `a typed name finds teams and players on the server, and each opens its own screen`() {
        val viewModel = SearchViewModel(navigator, SearchTagsInteractorImpl(SearchNetworkSourceImpl(server.apolloClient()), ResultHandler()))

        viewModel.onQueryChanged("Har")
        // The test blocks for at most 5 seconds while it waits for the first state whose results
        // are set. If none arrives, withTimeout throws and the test fails.
        val found = runBlocking { withTimeout(5_000) { viewModel.container.stateFlow.first { it.results != null } } }.results!!
        found.first { it.category == TagCategory.FOOTBALL_TEAM }.let(viewModel::onTagClick)
        found.first { it.category == TagCategory.FOOTBALL_PLAYER }.let(viewModel::onTagClick)

        assertEquals("Harbor City FC", found.first().name)
        // The entries follow the click order, team first and then player. Each kind of tag goes to
        // its own navigator method.
        assertEquals(listOf("openTag 101", "navigateToPlayer 10208"), opened)
    }
}
