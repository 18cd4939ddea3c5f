package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    ERROR_NETWORK,
    ERROR_NOTIFY_US,
    ERROR_SERVER,
    ERROR_TOKEN,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    PERSONALIZED_FEED,
    PTR,
    RATE_APP_FEEDBACK_SUBMIT,
    RATE_APP_JOY,
    RATE_APP_SHOW,
    REACTION,
    SCROLL_VIEW,
    SHARE,
    TIME_ON_SPLASH,
    TO_MATCH_TOUR,
    TO_POST_EDITOR_CREATE;

    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)
}
