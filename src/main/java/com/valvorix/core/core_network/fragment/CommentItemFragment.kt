package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A comment; canEdit tells that the signed-in user wrote it.
 */
data class CommentItemFragment(
    val id: String,
    val text: String,
    val createdAtStamp: Int,
    val canEdit: Boolean,
    val author: ContentItemFragment.Author,
) : Fragment.Data
