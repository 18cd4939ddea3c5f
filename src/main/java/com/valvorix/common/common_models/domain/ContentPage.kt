package com.valvorix.common.common_models.domain

/**
 * A page of news and posts, newest first; nextCursor asks for the page after it, null on the last.
 */
data class ContentPage(
    val items: List<ScreenItem>,
    val nextCursor: String?,
)
