/*
 * Hosts the chat screen. On attach it finds ChatDependencies through the application and lets
 * ChatComponent set the view model factory and the snackbar controller. Its compose view collects
 * the view model's state and side effects and passes them, with the view model's handlers, to
 * ChatScreen. Which chat to open, and whether it stands alone, come from the arguments newInstance
 * writes.
 */
package com.valvorix.feature_chat.presentation.screen.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.feature_chat.di.ChatComponent
import com.valvorix.feature_chat.di.ChatDependencies
import com.valvorix.feature_chat.di.ChatModule
import com.valvorix.feature_chat.presentation.screen.chat.compose.ChatScreen
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModelFactory
import com.valvorix.module_injector.ModuleComponent
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * A chat: the one with chatId, else the chat of the entity entityId (a match). Standalone, it has
 * its own top bar with the chat's title and a back button; inside another screen it has none.
 */
class ChatFragment : Fragment() {

    /**
     * Set by ChatComponent.inject in onAttach; reading it before then throws, and the view model
     * below is created from it on first access.
     */
    lateinit var viewModelFactory: ChatViewModelFactory

    lateinit var snackbarController: ComposeSnackbarUIController

    /**
     * Created lazily with the factory on first use, which happens in the compose view after
     * onAttach has run.
     */
    private val viewModel: ChatViewModel by viewModels { viewModelFactory }

    /**
     * Missing arguments read as an empty string here and for entityId, and as true for
     * isStandalone, matching newInstance's defaults.
     */
    internal val chatId: String get() = arguments?.getString(ARG_CHAT_ID).orEmpty()

    internal val entityId: String get() = arguments?.getString(ARG_ENTITY_ID).orEmpty()

    internal val isStandalone: Boolean get() = arguments?.getBoolean(ARG_IS_STANDALONE, true) ?: true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come through the activity's application, so attaching with no activity
        // fails at once.
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ChatDependencies::class.java} $this"
            )
        // The application must implement AppComponentProvider and map the class of
        // ChatDependencies to a Provider; if either is missing the result is null and the
        // exception below is thrown.
        val provider = (hostActivity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(ChatDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ChatDependencies::class.java} $hostActivity"
            )
        // The cast assumes the provided component implements ChatDependencies; any other type
        // throws ClassCastException.
        ChatComponent(dependencies as ChatDependencies, ChatModule()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        composeView {
            val state by viewModel.collectAsState()
            // Kept as a State object rather than read here, so only the places in ChatScreen that
            // read it follow each highlight change.
            val highlightState = viewModel.highlight.collectAsState()
            val lazyListState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            // ScrollTo animates the list to the given item index inside the collector; ShowMessage
            // is launched in the composition's scope, so the collector goes on without waiting for
            // the snackbar.
            viewModel.collectSideEffect { effect ->
                when (effect) {
                    is ChatSideEffect.ShowMessage -> scope.launch { snackbarController.showMessage(effect.text) }
                    is ChatSideEffect.ScrollTo -> lazyListState.animateScrollToItem(effect.index)
                }
            }
            ChatScreen(
                state = state,
                highlightState = highlightState,
                lazyListState = lazyListState,
                snackbarHostState = snackbarController.hostState,
                onBackClick = viewModel::goBack,
                onInputChange = viewModel::onInputChange,
                onSendClick = viewModel::sendMessage,
                onDeleteClick = viewModel::deleteMessage,
                onReplyClick = viewModel::replyTo,
                onReportClick = viewModel::reportMessage,
                onAuthorClick = viewModel::openAuthor,
                onQuotedMessageClick = viewModel::showQuotedMessage,
                onPageLoadRetryClick = viewModel::retryPage,
                onScrolledToStart = viewModel::loadChat,
                onScrolledToEnd = viewModel::loadOlderMessages,
            )
        }

    companion object {
        private const val ARG_CHAT_ID = "arg_chat_id"
        private const val ARG_ENTITY_ID = "arg_entity_id"
        private const val ARG_IS_STANDALONE = "arg_is_standalone"

        /**
         * Stores the three values in the arguments, where the getters above read them, so they
         * survive the fragment being recreated.
         */
        fun newInstance(
            chatId: String = "",
            entityId: String = "",
            isStandalone: Boolean = true,
        ): ChatFragment =
            ChatFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHAT_ID, chatId)
                    putString(ARG_ENTITY_ID, entityId)
                    putBoolean(ARG_IS_STANDALONE, isStandalone)
                }
            }
    }
}
