/*
 * Moderator roles, each carrying a lowercase string value.
 */
package sk

enum class RoleType(val value: String) { MODERATOR_COMMENT("moderator_comment"), MODERATOR_NEWS("moderator_news") }
