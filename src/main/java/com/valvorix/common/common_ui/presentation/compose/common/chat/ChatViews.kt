/*
 * Draws the row kinds of a chat list from their UI models. Every tap goes back to the caller
 * through a callback that carries an item, an author id, a quoted message id or a page number. The
 * only state held here is whether a message's action menu is open, kept per row with remember. The
 * user's own messages and other people's messages differ in side, colour, avatar and the actions
 * they offer.
 */
package com.valvorix.common.common_ui.presentation.compose.common.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.accentColor
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatNotificationItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatSystemMessageItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.feature_chat.presentation.screen.chat.compose.Report
import compose.TextStyles
import compose.ThemeColors

/**
 * A message: avatar, author and time, the quoted message, the text. A tap opens its actions:
 * reply, delete (own messages) or report (others').
 */
@Composable
fun TextChatMessage(
    modifier: Modifier,
    item: MessageItem,
    onDeleteClick: (MessageItem) -> Unit,
    onReplyClick: (MessageItem) -> Unit,
    onReportClick: (MessageItem, Report) -> Unit,
    onAuthorClick: (String) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    isHighlighted: Boolean,
) {
    // The open state of this message's action menu. It starts closed and is lost when the row
    // leaves composition.
    var menuShown by remember { mutableStateOf(false) }
    // isHighlighted swaps the row background. The user's own messages are pushed to the end of the
    // row, while other people's messages start at the beginning with an avatar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isHighlighted) ThemeColors.backgroundSecondary.color else ThemeColors.screenBackground.color)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = if (item.isOwn) Arrangement.End else Arrangement.Start,
    ) {
        // Only other people's messages show an avatar. Tapping it reports authorId, just as
        // tapping the author's name does.
        if (!item.isOwn) {
            AsyncImage(
                model = item.authorAvatar,
                contentDescription = item.authorName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.loadingPlaceholder.color)
                    .clickable { onAuthorClick(item.authorId) },
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The Box lets the DropdownMenu anchor to the bubble rather than to the whole row.
        Box {
            // The bubble is capped at 280 dp wide. A tap anywhere on it opens the menu, except on
            // the name or the quote, which handle their own clicks.
            Column(
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (item.isOwn) ThemeColors.brandB30.color else ThemeColors.cardBackground.color)
                    .clickable { menuShown = true }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.authorName,
                        style = TextStyles.label,
                        color = ThemeColors.textPrimary.color,
                        modifier = Modifier.clickable { onAuthorClick(item.authorId) },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = item.time, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
                }
                // Drawn only when the message quotes another one. A tap reports the quoted
                // messageId, and the quoted text is cut to two lines.
                item.quote?.let { quote ->
                    Column(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(ThemeColors.backgroundSecondary.color)
                            .clickable { onQuotedMessageClick(quote.messageId) }
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Text(text = quote.authorName, style = TextStyles.caption, color = ThemeColors.accentColor)
                        Text(text = quote.text, style = TextStyles.caption, color = ThemeColors.textSecondary.color, maxLines = 2)
                    }
                }
                Text(
                    text = item.text,
                    style = TextStyles.body,
                    color = ThemeColors.textPrimary.color,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            // Reply is always offered, and the menu closes before each callback runs.
            DropdownMenu(expanded = menuShown, onDismissRequest = { menuShown = false }) {
                DropdownMenuItem(onClick = { menuShown = false; onReplyClick(item) }) {
                    Text(text = stringResource(R.string.chat_reply))
                }
                // The user's own messages get a delete action. Other people's messages get one
                // report entry for each Report value, titled by its titleId, so adding a Report
                // value adds a menu entry.
                if (item.isOwn) {
                    DropdownMenuItem(onClick = { menuShown = false; onDeleteClick(item) }) {
                        Text(text = stringResource(R.string.chat_delete))
                    }
                } else {
                    Report.values().forEach { reason ->
                        DropdownMenuItem(onClick = { menuShown = false; onReportClick(item, reason) }) {
                            Text(text = stringResource(reason.titleId))
                        }
                    }
                }
            }
        }
    }
}

/**
 * A notice in place of a message: a system message, or a deleted one after its author's name.
 */
@Composable
fun DeletedChatMessage(
    item: ChatSystemMessageItem,
    modifier: Modifier,
    onAuthorClick: (String) -> Unit,
) {
    // A single centred caption line with 16 dp of padding on each side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // An empty authorName hides both the name and its gap, which leaves only the text, as for
        // a system message.
        if (item.authorName.isNotEmpty()) {
            Text(
                text = item.authorName,
                style = TextStyles.caption,
                color = ThemeColors.textSecondary.color,
                modifier = Modifier.clickable { onAuthorClick(item.authorId) },
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = item.text, style = TextStyles.caption, color = ThemeColors.textSecondary.color)
    }
}

/**
 * A label between two dividers that marks where the unread messages begin.
 */
@Composable
fun UnreadMessageSeparator() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two dividers have equal weight, so they share the leftover width equally on either
        // side of the label.
        Divider(modifier = Modifier.weight(1f), color = ThemeColors.accentColor)
        Text(
            text = stringResource(R.string.chat_unread_messages),
            style = TextStyles.caption,
            color = ThemeColors.accentColor,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        Divider(modifier = Modifier.weight(1f), color = ThemeColors.accentColor)
    }
}

@Composable
fun ChatPagingLoading() {
    // A row with a fixed height of 48 dp and a 24 dp accent spinner in its centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ThemeColors.accentColor)
    }
}

/**
 * A page that failed to load, with a retry that names the [page].
 */
@Composable
fun ChatPagingError(
    page: Int,
    onRetryClick: (Int) -> Unit,
) {
    // The retry passes back the page given here, so the caller knows which page to reload without
    // holding any extra state.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.chat_page_error), style = TextStyles.body, color = ThemeColors.textSecondary.color)
        TextButton(onClick = { onRetryClick(page) }) {
            Text(text = stringResource(R.string.retry), style = TextStyles.button, color = ThemeColors.accentColor)
        }
    }
}

/**
 * A notice of the chat's hosts, on a card.
 */
@Composable
fun ChatAdNativeBanner(item: ChatNotificationItem) {
    // Because the first padding comes before clip and background, the card is inset 16 dp from the
    // screen edges, and the second padding keeps the text 12 dp inside the card.
    Text(
        text = item.text,
        style = TextStyles.body,
        color = ThemeColors.textPrimary.color,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeColors.cardBackground.color)
            .padding(12.dp),
    )
}
