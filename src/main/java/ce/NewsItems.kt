/*
 * Row models for a news-style content screen: header, reaction bars at the top and bottom, lead
 * blocks, tags, a DugoutSpaceItem marker and the poll holder. The two reaction items have the same
 * fields but are distinct types, so code can update one bar alone, as BlogPostAdapter does with
 * BottomReactionsItem.
 */
package ce

import an.UserReaction
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bm.Tag
import etalon.tribuna.com.enums.ObjectType
import zd.ContentBlock

data class NewsHeaderItem(val title: String, val date: Long)

data class TopReactionsItem(
    val id: String, val type: ObjectType, val rating: Int, val title: String, val url: String,
    val userReaction: UserReaction, val commentsCount: Int
)

data class BottomReactionsItem(
    val id: String, val type: ObjectType, val rating: Int, val title: String, val url: String,
    val userReaction: UserReaction, val commentsCount: Int
)

data class LeadBlocksItem(val blocks: List<ContentBlock>)

data class TagsItem(val tags: List<Tag>)

class DugoutSpaceItem

/** The row of a poll: its PollGroupView. */
class PollViewHolder(view: View) : RecyclerView.ViewHolder(view)
