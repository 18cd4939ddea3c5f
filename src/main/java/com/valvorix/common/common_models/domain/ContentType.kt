/*
 * Kinds of content open to comments and subscriptions: matches, posts, news.
 */
package com.valvorix.common.common_models.domain

/**
 * The kinds of content a user can comment on or subscribe to.
 */
enum class ContentType {
    MATCH,
    POST,
    NEWS
}
