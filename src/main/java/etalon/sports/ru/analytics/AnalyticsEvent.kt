package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    APP_BACKGROUND,
    APP_FOREGROUND,
    ERROR_NOTIFY_US,
    ERROR_TOKEN,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    POST_DRAFT,
    POST_PUBLISH,
    PTR,
    PUSH_ONBOARDING,
    TIME_ON_SPLASH,
    TO_MATCH_TOUR,
    UPDATE_APP,
    ERROR_SERVER,
    ERROR_NETWORK,
    LIKE_AUTH,
    LINK,
    POLL_VOTE,
    RATE,
    SCROLL_VIEW,
    SHARE_NEWS,
    TO_POST_EDITOR_CREATE;

    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)
}
