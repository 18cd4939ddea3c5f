package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    CLEAR_CACHE,
    DEVELOPER_MODE_ACTION,
    EDIT_PROFILE_DATA_CHANGE,
    ERROR_NOTIFY_US,
    ERROR_TOKEN,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    PTR,
    SIGN_OUT,
    SUPPORT,
    TIME_ON_SPLASH,
    TO_MATCH_TOUR,
    TO_PRIVACY_POLICY;

    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)

    fun withAction(action: String): Map<String, Any> = params() + ("action" to action)

    fun withTextAndAction(text: String, action: String): Map<String, Any> = withText(text) + ("action" to action)
}
