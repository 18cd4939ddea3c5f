/*
 * Keeps a NewsMapper and a PostsMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class NewsPostsMapper(
    private val newsMapper: NewsMapper,
    private val postsMapper: PostsMapper,
)
