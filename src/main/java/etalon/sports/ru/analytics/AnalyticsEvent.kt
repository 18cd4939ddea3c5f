package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    ERROR_NOTIFY_US,
    ERROR_TOKEN,
    IMAGE_DOWNLOAD,
    IMAGE_ERROR,
    IMAGE_PERMISSION,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    PTR,
    PUSH_OPEN,
    TIME_ON_SPLASH,
    TO_MATCH_TOUR;

    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)
}
