/*
 * Keeps a TagsMapper as its single private constructor value.
 */
package com.valvorix.core.core_network.mapper

class TagsListMapper(
    private val tagsMapper: TagsMapper,
)
