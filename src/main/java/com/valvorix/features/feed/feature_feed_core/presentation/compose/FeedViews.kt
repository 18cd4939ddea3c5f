/*
 * Draws a feed state as one lazy list: each ScreenItem picks its composable by type, posts get
 * vote, delete or report actions, and callbacks carry every click back to the caller. FeedList
 * reads only state.items, state.hasNextPage and state.isEmpty. The list drives paging itself by
 * calling onNextPage when its last item is composed. News rows and post actions are private
 * helpers used only here.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.DateComparator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SeparatorItem
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentMessage
import com.valvorix.features.content.feature_content_core.presentation.compose.PostListItem
import com.valvorix.features.content.feature_content_core.presentation.compose.formatContentDate
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import compose.TextStyles
import compose.ThemeColors

/**
 * A feed's items in the reducer's order: news, posts with their rating and votes (the author's
 * own with deletion, others' with a complaint when [onReport] is given), loaders, the error with
 * its retry, separators and gaps. Its last item, once shown, asks for the next page if there is one.
 */
@Composable
fun FeedList(
    state: MainFeedScreenState,
    onRetry: () -> Unit,
    onNextPage: () -> Unit,
    onNewsClick: (News) -> Unit,
    onPostClick: (Post) -> Unit,
    onVote: (Post, Boolean) -> Unit,
    onDelete: (Post) -> Unit,
    onReport: ((Post, String) -> Unit)? = null,
) {
    LazyColumn {
        // Items have no keys, so rows are matched by position; the index is used only for the
        // paging check below.
        itemsIndexed(state.items) { index, item ->
            when (item) {
                is News -> NewsListItem(item, onNewsClick)
                is Post -> PostListItem(item, onPostClick) { PostActions(item, onVote, onDelete, onReport) }
                is ErrorItem -> ErrorView(onRetryClick = onRetry)
                is LoaderItem, is DateComparator -> LoadingView(Modifier.height(64.dp))
                is SeparatorItem -> Divider(color = ThemeColors.divider.color, thickness = 8.dp)
                is SpacerItem -> Spacer(Modifier.height(item.height.dp))
            }
            // Fires when the last item enters composition; the Unit key keeps recompositions from
            // repeating it. Example: with 20 items, index 19 triggers it, and after a page is
            // appended the new last item, say index 39, triggers the next one. Scrolling the last
            // item out and back in composes it anew and calls again, so the callback must tolerate
            // repeats.
            if (index == state.items.lastIndex && state.hasNextPage) LaunchedEffect(Unit) { onNextPage() }
        }
        // The empty message is added after the items rather than instead of them, so loader or
        // error rows still show above it.
        if (state.isEmpty) item { ContentMessage(stringResource(R.string.feed_empty)) }
    }
}

/**
 * Builds one news row: title, then author and formatted date joined by a middle dot, the text cut
 * to two lines with an ellipsis, and the comment count; the whole column is clickable.
 */
@Composable
private fun NewsListItem(news: News, onClick: (News) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithLightRipple { onClick(news) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = news.title, style = TextStyles.title, color = ThemeColors.textPrimary.color)
        Text(
            text = "${news.authorName} · ${formatContentDate(news.publishedAt)}",
            style = TextStyles.caption,
            color = ThemeColors.textSecondary.color,
        )
        Text(
            text = news.text,
            style = TextStyles.body,
            color = ThemeColors.textPrimary.color,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The count is the format argument of content_comments_count, so its wording and plural
        // form live in resources.
        Text(
            text = stringResource(R.string.content_comments_count, news.commentsCount),
            style = TextStyles.caption,
            color = ThemeColors.textSecondary.color,
        )
    }
    // The divider sits outside the clickable column, so it is not part of the click area.
    Divider(color = ThemeColors.divider.color)
}

@Composable
private fun PostActions(
    post: Post,
    onVote: (Post, Boolean) -> Unit,
    onDelete: (Post) -> Unit,
    onReport: ((Post, String) -> Unit)?,
) {
    // The report menu's open flag is remembered per post row and is lost when that row leaves
    // composition.
    var reporting by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Down sends false and up sends true; the count between them comes from post.rating.count
        // and changes only when the caller's state does.
        TextButton(onClick = { onVote(post, false) }) { Text(stringResource(R.string.feed_vote_down)) }
        Text(text = post.rating.count.toString(), style = TextStyles.label, color = ThemeColors.textPrimary.color)
        TextButton(onClick = { onVote(post, true) }) { Text(stringResource(R.string.feed_vote_up)) }
        // Posts with canEdit get delete only. Other posts get report only when onReport was given,
        // so a caller that leaves it null shows no report action for them.
        if (post.canEdit) {
            TextButton(onClick = { onDelete(post) }) { Text(stringResource(R.string.feed_delete_post)) }
        } else if (onReport != null) {
            Box {
                TextButton(onClick = { reporting = true }) { Text(stringResource(R.string.feed_report)) }
                DropdownMenu(expanded = reporting, onDismissRequest = { reporting = false }) {
                    // Reasons come from a string array resource; the menu closes first, and then
                    // onReport receives the chosen reason's displayed text.
                    stringArrayResource(R.array.feed_report_reasons).forEach { reason ->
                        DropdownMenuItem(onClick = {
                            reporting = false
                            onReport(post, reason)
                        }) { Text(reason) }
                    }
                }
            }
        }
    }
}
