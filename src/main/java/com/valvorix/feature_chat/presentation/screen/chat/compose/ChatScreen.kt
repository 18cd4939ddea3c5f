/*
 * Lays out the chat screen from ChatState and forwards each user action to the given callbacks,
 * holding no state of its own. The Scaffold shows the fragment's snackbars, the top bar appears
 * only in standalone mode, and the message list fills the space above the input row. ChatInput
 * renders the text field and send button from the state's input text and sending flag.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.accentColor
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatState
import compose.TextStyles
import compose.ThemeColors

/**
 * The chat: a top bar with the chat's title when it stands alone, the messages (newest at the
 * bottom) and, once the chat is there, the field to write in.
 */
@Composable
internal fun ChatScreen(
    state: ChatState,
    highlightState: State<ChatHighlightState>,
    lazyListState: LazyListState,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onInputChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onDeleteClick: (MessageItem) -> Unit,
    onReplyClick: (MessageItem) -> Unit,
    onReportClick: (MessageItem, Report) -> Unit,
    onAuthorClick: (String) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    onPageLoadRetryClick: (Int) -> Unit,
    onScrolledToStart: () -> Unit,
    onScrolledToEnd: () -> Unit,
) {
    // The scaffold is built on the passed snackbarHostState, the one the fragment's snackbar
    // controller shows messages in.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = ThemeColors.screenBackground.color,
        topBar = {
            if (state.isStandalone) {
                // The title stays empty until the chat has loaded, because state.chat is null
                // before then.
                TopAppBar(
                    title = { Text(text = state.chat?.title.orEmpty(), style = TextStyles.title, color = ThemeColors.textPrimary.color) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.chat_back),
                                tint = ThemeColors.textPrimary.color,
                            )
                        }
                    },
                    backgroundColor = ThemeColors.topBarBackground.color,
                )
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // Weight 1 gives the list all the height the input row does not take, which keeps the
            // input at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // The list gets the rendered items in state.pages, not the raw messages, plus the
                // highlight State to read itself. Through the fragment, its start and end
                // callbacks reach loadChat and loadOlderMessages.
                MessageThread(
                    lazyListState = lazyListState,
                    onDeleteClick = onDeleteClick,
                    onReplyClick = onReplyClick,
                    onReportClick = onReportClick,
                    onAuthorClick = onAuthorClick,
                    onQuotedMessageClick = onQuotedMessageClick,
                    renderItems = state.pages,
                    onPageLoadRetryClick = onPageLoadRetryClick,
                    onScrolledToStart = onScrolledToStart,
                    onScrolledToEnd = onScrolledToEnd,
                    highlightItemState = highlightState,
                )
                // The empty text needs both a finished load and no messages, so it never covers
                // the loading or error item that LOADING or ERROR puts in the list.
                if (state.loadingState == LoadUIStateType.NONE && state.messages.isEmpty()) {
                    Text(
                        text = stringResource(R.string.chat_no_messages),
                        style = TextStyles.body,
                        color = ThemeColors.textSecondary.color,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
            // There is nowhere to send before the chat room is known, so the input row is left out
            // until then; sendMessage would also ignore a send with no chat.
            if (state.chat != null) {
                ChatInput(
                    text = state.input,
                    isSending = state.isSending,
                    onInputChange = onInputChange,
                    onSendClick = onSendClick,
                )
            }
        }
    }
}

/**
 * A single-row composer: the field reports each change through onInputChange and the button calls
 * onSendClick, with no text kept locally.
 */
@Composable
private fun ChatInput(
    text: String,
    isSending: Boolean,
    onInputChange: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field grows to at most four lines and then scrolls, and it takes the width the send
        // button leaves.
        TextField(
            value = text,
            onValueChange = onInputChange,
            placeholder = { Text(text = stringResource(R.string.chat_input_hint)) },
            maxLines = 4,
            colors = TextFieldDefaults.textFieldColors(
                textColor = ThemeColors.textPrimary.color,
                backgroundColor = ThemeColors.cardBackground.color,
                cursorColor = ThemeColors.accentColor,
            ),
            modifier = Modifier.weight(1f),
        )
        // Blank text or a send in progress disables the button, the same conditions sendMessage
        // checks after trimming; text of only spaces keeps it disabled.
        IconButton(onClick = onSendClick, enabled = text.isNotBlank() && !isSending) {
            // The tint repeats the enabled condition, so a disabled button shows the hint colour.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = stringResource(R.string.chat_send),
                tint = if (text.isNotBlank() && !isSending) ThemeColors.accentColor else ThemeColors.textHint.color,
            )
        }
    }
}
