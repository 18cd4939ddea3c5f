package etalon.sports.ru.content.model

import reaction.ReactionType

/** A news item of a feed: its content blocks (e.g. [PollItem]) and the user's reaction to it. */
class NewsModel(
    val id: String,
    val title: String,
    val text: String?,
    val photo: PhotoModel?,
    val isExternal: Boolean,
    val externalUrl: String?,
    val webLink: String?,
    val comments: Int,
    val contents: List<Any>,
    var likes: Int,
    var reaction: ReactionType,
    val hasVideo: Boolean = false,
    val hasGallery: Boolean = false,
    val labelText: String? = null
)
