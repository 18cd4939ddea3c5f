/*
 * Each constant builds a screen map: its lowercased name under Analytics.SCREEN, plus its id keys
 * paired in order with the given ids.
 */
package etalon.sports.ru.analytics

/**
 * The screens that report their views, each with the names of the ids that its params carry.
 */
enum class AnalyticsScreen(private vararg val keys: String) {
    CHAT("chat_id"),
    CONTENT_IMAGE("news_id", "photo_url"),
    ADMIN_BAN_USER,
    AUTH,
    MATCH_STANDING("match_id"),
    OTHER_TOUR("match_id"),
    POPUP("name"),
    POST_EDITOR_CREATE,
    POST_EDITOR_EDIT("post_id"),
    PERMISSION_IMAGE_DOWNLOAD,
    COUNTRY_LIST,
    EDIT_PROFILE,
    LEGAL_PRIVACY,
    SETTINGS,
    FEED_ALL("type"),
    PERSONALIZE_FEED,
    SPLASH,
    SQUAD,
    CONTENT_BLOG_POST("blog_post_id"),
    STANDING("season_id", "filter"),
    FEED_TAG("tag_type", "tag_id"),
    CONTENT_NEWS("news_id");

    /**
     * zip stops at the shorter side. STANDING.params("7") gives season_id=7 and no filter, and any
     * extra ids are dropped.
     */
    fun params(vararg ids: String): Map<String, Any> = mapOf(Analytics.SCREEN to name.lowercase()) + keys.zip(ids)
}
