package com.valvorix.core.core_network.mapper

class PostsMapper(
    private val tagsMapper: TagsMapper,
    private val usersMapper: UsersMapper,
    private val commonMapper: CommonMapper,
    private val blogsMapper: BlogsMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
    private val paginationMapper: PaginationMapper,
)
