/*
 * Renders the chat thread as a reversed LazyColumn and picks a composable for each entry of
 * ChatRenderState by its runtime type. Row callbacks pass straight through to the message
 * composables. Paging is driven from composition: when a loading item is drawn at either end of
 * the list, the matching scroll callback fires so the caller can fetch more. The highlight state
 * is read in each message row to mark the row at the highlighted index.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatAdNativeBanner
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatPagingError
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatPagingLoading
import com.valvorix.common.common_ui.presentation.compose.common.chat.DeletedChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.TextChatMessage
import com.valvorix.common.common_ui.presentation.compose.common.chat.UnreadMessageSeparator
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatAdItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatNotificationItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatUnreadDividerItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatSystemMessageItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.core.core_ads.presentation.compose.chat.ChatAd
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState

@Composable
internal fun MessageThread(
    lazyListState: LazyListState,
    onDeleteClick: (MessageItem) -> Unit,
    onReplyClick: (MessageItem) -> Unit,
    onReportClick: (MessageItem, Report) -> Unit,
    onAuthorClick: (String) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    renderItems: ChatRenderState,
    onPageLoadRetryClick: (Int) -> Unit,
    onScrolledToStart: () -> Unit,
    onScrolledToEnd: () -> Unit,
    highlightItemState: State<ChatHighlightState>,
) {
    // reverseLayout puts index 0 at the bottom of the viewport, with higher indices going upward,
    // so index 0 is the start edge that the paging check below tests.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        reverseLayout = true,
        state = lazyListState,
        contentPadding = PaddingValues(0.dp),
    ) {
        // The list is iterated by count rather than by item so that the index is available for the
        // highlight match and the edge checks.
        items(renderItems.items.size) { index ->
            val item = renderItems.items[index]
            // Every row except an ad gets a leading 8dp gap.
            if (item !is ChatAdItem) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The when is a statement with no else branch, so an item of any other type draws only
            // its spacer.
            when (item) {
                is MessageItem -> {
                    // A row is highlighted only when both the index and the flag agree. For
                    // example, with a state index of 3 and isHighlighted false, row 3 renders
                    // plain.
                    TextChatMessage(
                        modifier = Modifier,
                        item = item,
                        onDeleteClick = onDeleteClick,
                        onReplyClick = onReplyClick,
                        onReportClick = onReportClick,
                        onAuthorClick = onAuthorClick,
                        onQuotedMessageClick = onQuotedMessageClick,
                        isHighlighted  = highlightItemState.value.index == index && highlightItemState.value.isHighlighted
                    )
                }

                is ChatSystemMessageItem -> {
                    DeletedChatMessage(
                        item = item,
                        modifier = Modifier,
                        onAuthorClick = onAuthorClick,
                    )
                }

                is ChatUnreadDividerItem -> {
                    UnreadMessageSeparator()
                }

                is ChatLoadingItem -> {
                    // The callback runs whenever this row is composed, so it can fire more than
                    // once and the caller must tolerate repeats. In a one-item list, index 0 is
                    // also lastIndex, and only onScrolledToStart fires because of the else-if.
                    if (index == 0) {
                        onScrolledToStart()
                    } else if (index == renderItems.items.lastIndex) {
                        onScrolledToEnd()
                    }
                    ChatPagingLoading()
                }

                is ChatPageErrorUIModel -> {
                    // The item's position is handed over so that onPageLoadRetryClick receives the
                    // failed page's number when retry is tapped.
                    ChatPagingError(
                        page = item.position,
                        onRetryClick = onPageLoadRetryClick
                    )
                }

                is ChatNotificationItem -> {
                    ChatAdNativeBanner(item = item)
                }

                is ChatAdItem -> {
                    // The item's itemId is used as the ad slot.
                    ChatAd(item = item.ad, slot = item.itemId)
                }
            }
            // Only the final row gets a trailing 8dp spacer, so the row at the far end has a gap
            // on both sides.
            if (renderItems.items.lastIndex == index) Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
