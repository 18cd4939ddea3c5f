/*
 * Stateless Compose pieces for news, post and comment screens: a top bar, an article's header,
 * picture and body, rows for posts and comments, the comment field and a whole posts list. Each
 * draws only what it is given and reports clicks and edits through callbacks, so the callers hold
 * all state. All styling comes from TextStyles and ThemeColors. Every date goes through
 * formatContentDate, which reads the device's default locale and time zone on each call, so a
 * change there shows at the next recomposition.
 */
package com.valvorix.features.content.feature_content_core.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.features.content.feature_content_core.presentation.screen.PostsListState
import compose.TextStyles
import compose.ThemeColors
import java.text.DateFormat
import java.util.Date

/**
 * The date and time of [millis] in the device's locale and time zone.
 */
fun formatContentDate(millis: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis))

/**
 * The top bar of a content screen: a back button and [title].
 */
@Composable
fun ContentTopBar(title: String, onBack: () -> Unit) {
    // Long titles are cut to one line with an ellipsis, so the bar keeps one height. The back
    // control is a text button labelled from the strings rather than an icon.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.content_back), color = ThemeColors.textPrimary.color) } },
        backgroundColor = ThemeColors.topBarBackground.color,
        contentColor = ThemeColors.textPrimary.color,
    )
}

/**
 * Title, then the author (a click opens the author) and the date.
 */
@Composable
fun ContentHeader(title: String, authorName: String, authorAvatar: String?, publishedAt: Long, onAuthorClick: () -> Unit) {
    // Uses the same padding as ContentText, so the header and the body line up.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, style = TextStyles.h1, color = ThemeColors.textPrimary.color)
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The fixed 24 dp size keeps the slot even when the avatar is null or still loading,
            // so the name beside it does not shift.
            AsyncImage(
                model = authorAvatar,
                contentDescription = null,
                modifier = Modifier.size(24.dp).clip(CircleShape),
            )
            // Only the name is clickable, not the avatar or the date.
            Text(
                text = authorName,
                style = TextStyles.label,
                color = ThemeColors.accent.color,
                modifier = Modifier.clickableWithLightRipple(onClick = onAuthorClick),
            )
            // publishedAt is read as epoch milliseconds, shown as a medium date with a short time.
            Text(text = formatContentDate(publishedAt), style = TextStyles.caption, color = ThemeColors.textSecondary.color)
        }
    }
}

/**
 * The article's picture across the screen; a click opens it full screen.
 */
@Composable
fun ContentImage(imageUrl: String, onClick: (String) -> Unit) {
    // Cropped to fill a fixed 200 dp band at full width, so pictures of any shape take the same
    // height. The click hands back the same url it drew.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clickableWithLightRipple { onClick(imageUrl) },
    )
}

/**
 * Body text with no line limit, padded like ContentHeader so the two align.
 */
@Composable
fun ContentText(text: String) {
    Text(
        text = text,
        style = TextStyles.body,
        color = ThemeColors.textPrimary.color,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/**
 * A post in a list: title, author and date, the start of its text and its comment count, then
 * [actions] on it.
 */
@Composable
fun PostListItem(post: Post, onClick: (Post) -> Unit, actions: @Composable () -> Unit = {}) {
    // The click modifier comes before the padding, so the padded margin of the row also reacts to
    // taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithLightRipple { onClick(post) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = post.title, style = TextStyles.title, color = ThemeColors.textPrimary.color)
        // Author and date share one caption line, joined by a middle dot.
        Text(
            text = "${post.authorName} · ${formatContentDate(post.publishedAt)}",
            style = TextStyles.caption,
            color = ThemeColors.textSecondary.color,
        )
        // Shows at most two lines of the text and ends it with an ellipsis when it is longer.
        Text(
            text = post.text,
            style = TextStyles.body,
            color = ThemeColors.textPrimary.color,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The post's own count fills the placeholder in the string resource, not the size of any
        // loaded comments list.
        Text(
            text = stringResource(R.string.content_comments_count, post.commentsCount),
            style = TextStyles.caption,
            color = ThemeColors.textSecondary.color,
        )
        // Actions are drawn last inside the padded column; by default they draw nothing.
        actions()
    }
    // The divider sits outside the clickable column, so it is not part of the tap target.
    Divider(color = ThemeColors.divider.color)
}

/**
 * A comment: author (a click opens the author), date and text; the user's own comment also has
 * edit and delete buttons when [onEdit] and [onDelete] are given.
 */
@Composable
fun CommentItem(
    comment: Comment,
    onAuthorClick: (String) -> Unit,
    onEdit: ((Comment) -> Unit)? = null,
    onDelete: ((Comment) -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A click passes the comment's author id, not the name shown.
            Text(
                text = comment.authorName,
                style = TextStyles.label,
                color = ThemeColors.accent.color,
                modifier = Modifier.clickableWithLightRipple { onAuthorClick(comment.authorId) },
            )
            Text(text = formatContentDate(comment.createdAt), style = TextStyles.caption, color = ThemeColors.textSecondary.color)
        }
        Text(text = comment.text, style = TextStyles.body, color = ThemeColors.textPrimary.color)
        // The button row appears only when the comment allows editing and at least one callback is
        // given, so a read-only screen passes no callbacks and gets no empty row.
        if (comment.canEdit && (onEdit != null || onDelete != null)) {
            Row {
                // Each button appears only for its own non-null callback; with just onDelete
                // given, only delete shows.
                onEdit?.let { TextButton(onClick = { it(comment) }) { Text(stringResource(R.string.content_comment_edit)) } }
                onDelete?.let { TextButton(onClick = { it(comment) }) { Text(stringResource(R.string.content_comment_delete)) } }
            }
        }
    }
}

/**
 * The field where the user writes a comment, with its send button; [sendLabel] names the button
 * (send, or save while a comment is edited).
 */
@Composable
fun CommentInput(text: String, onTextChange: (String) -> Unit, sendLabel: String, onSend: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The caller holds the text: each keystroke goes out through onTextChange, and only the
        // value passed back in is displayed.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.content_comment_hint)) },
        )
        // Sending is disabled for blank text, for example only spaces, so an empty comment cannot
        // be sent from here.
        Button(onClick = onSend, enabled = text.isNotBlank(), modifier = Modifier.padding(start = 8.dp)) { Text(sendLabel) }
    }
}

/**
 * A line of text in the middle of a list, for an empty list or a message.
 */
@Composable
fun ContentMessage(text: String) {
    Text(
        text = text,
        style = TextStyles.body,
        color = ThemeColors.textSecondary.color,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/**
 * A list of posts under [header]: a loading or error state, a line when there are none, else the
 * posts.
 */
@Composable
fun PostsList(
    state: PostsListState,
    onRetry: () -> Unit,
    onPostClick: (Post) -> Unit,
    header: @Composable () -> Unit = {},
) {
    // The error check comes first, so a state flagged both error and loading shows the error view.
    when {
        state.isError -> ErrorView(onRetryClick = onRetry)
        state.isLoading -> LoadingView()
        else -> LazyColumn {
            // The header is the list's first item, so it scrolls away with the posts and still
            // shows when there are none.
            item { header() }
            // An empty list shows the message under the header instead of a blank screen.
            if (state.posts.isEmpty()) item { ContentMessage(stringResource(R.string.content_posts_empty)) }
            // Post ids key the rows, so they must be unique within the list; LazyColumn throws on
            // a duplicate key.
            items(state.posts, key = { it.id }) { PostListItem(it, onPostClick) }
        }
    }
}
