package etalon.sports.ru.analytics

/**
 * The screens that report their views, each with the names of the ids that its params carry.
 */
enum class AnalyticsScreen(private vararg val keys: String) {
    FEED_ALL("type"),
    MATCH_STANDING("match_id"),
    OTHER_TOUR("match_id"),
    PERSONALIZE_FEED,
    SPLASH,
    SQUAD,
    STANDING("season_id", "filter"),
    CONTENT_NEWS("news_id");

    fun params(vararg ids: String): Map<String, Any> = mapOf(Analytics.SCREEN to name.lowercase()) + keys.zip(ids)
}
