package etalon.sports.ru.analytics

/**
 * The screens that report their views, each with the names of the ids that its params carry.
 */
enum class AnalyticsScreen(private vararg val keys: String) {
    MATCH_STANDING("match_id"),
    OTHER_TOUR("match_id"),
    POST_EDITOR_CREATE,
    POST_EDITOR_EDIT("post_id"),
    SPLASH,
    SQUAD,
    CONTENT_BLOG_POST("blog_post_id"),
    STANDING("season_id", "filter"),
    CONTENT_NEWS("news_id");

    fun params(vararg ids: String): Map<String, Any> = mapOf(Analytics.SCREEN to name.lowercase()) + keys.zip(ids)
}
