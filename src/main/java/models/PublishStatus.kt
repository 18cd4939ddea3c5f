/*
 * Whether a post is already published or is still a draft.
 */
package models

enum class PublishStatus { PUBLISHED, DRAFT }
