/*
 * Holds a CommonMapper and a CommentsMapper and declares no methods of its own.
 */
package com.valvorix.core.core_network.mapper

class CommentsListMapper(
    private val commonMapper: CommonMapper,
    private val commentsMapper: CommentsMapper,
)
