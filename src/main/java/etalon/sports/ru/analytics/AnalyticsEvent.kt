package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    ERROR_NOTIFY_US,
    ERROR_TOKEN,
    POST_CANCEL_MENU, POST_OPEN_MENU, TO_POST_EDITOR_EDIT,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    POST_DRAFT,
    POST_PUBLISH,
    PTR,
    TIME_ON_SPLASH,
    TO_POST_EDITOR_CREATE,
    TO_MATCH_TOUR,

    // The news screen, its comments and reactions.
    BETTING_CLICK, BETTING_CLICKABLE_IMAGE_SHOW, BETTING_SHOW, COMMENTS_OPEN, ERROR_NETWORK, ERROR_SERVER,
    LINK, LINK_IMAGE, MESSAGE, MESSAGE_CANCEL_POPUP, MESSAGE_COPY, MESSAGE_EDIT, MESSAGE_OPEN_POPUP, MESSAGE_TRY,
    NEWS_AUTHOR_ASK, NEWS_AUTHOR_ASK_SEND_COMMENT, NEWS_AUTHOR_ASK_SEND_COMMENT_TRY, PARAGRAPH, POLL_VOTE,
    PUSH_OPEN, RATE, SHARE_NEWS, TAG_CLICK, TIME_END, TOP_COMMENTS, UNRATE, VIDEO;

    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)

    fun withValues(vararg values: Any?): Map<String, Any> = params() + ("value" to values.joinToString(","))
}
