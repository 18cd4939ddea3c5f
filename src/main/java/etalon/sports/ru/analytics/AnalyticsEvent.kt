/*
 * Each constant builds its event as a map keyed by Analytics.EVENT with its lowercased name; for
 * example, POST_OPEN_MENU gives {event=post_open_menu}. The with helpers add text, value or action
 * entries, and Analytics.track reads all of them back.
 */
package etalon.sports.ru.analytics

/**
 * The user's actions that the screens report; each builds the event as a map of its parameters.
 */
enum class AnalyticsEvent {
    APP_BACKGROUND,
    APP_FOREGROUND,
    CLEAR_CACHE,
    DEVELOPER_MODE_ACTION,
    EDIT_PROFILE_DATA_CHANGE,
    ERROR_NETWORK,
    ERROR_NOTIFY_US,
    ERROR_SERVER,
    ERROR_TOKEN,
    IMAGE_DOWNLOAD,
    IMAGE_ERROR,
    IMAGE_PERMISSION,
    POST_CANCEL_MENU,
    POST_OPEN_MENU,
    TO_POST_EDITOR_EDIT,
    NAVIGATION_DOWN,
    NAVIGATION_UP,
    POST_DRAFT,
    POST_PUBLISH,
    PTR,
    PUSH_ONBOARDING,
    PUSH_OPEN,
    TIME_ON_SPLASH,
    TO_MATCH_TOUR,
    UPDATE_APP,
    LIKE_AUTH,
    LINK,
    POLL_VOTE,
    RATE,
    SCROLL_VIEW,
    SHARE_NEWS,
    TO_POST_EDITOR_CREATE,
    BETTING_CLICK,
    BETTING_CLICKABLE_IMAGE_SHOW,
    BETTING_SHOW,
    COMMENTS_OPEN,
    LINK_IMAGE,
    MESSAGE,
    MESSAGE_CANCEL_POPUP,
    MESSAGE_COPY,
    MESSAGE_EDIT,
    MESSAGE_OPEN_POPUP,
    MESSAGE_TRY,
    NEWS_AUTHOR_ASK,
    NEWS_AUTHOR_ASK_SEND_COMMENT,
    NEWS_AUTHOR_ASK_SEND_COMMENT_TRY,
    PARAGRAPH,
    TAG_CLICK,
    TIME_END,
    TOP_COMMENTS,
    UNRATE,
    VIDEO,
    SIGN_OUT,
    SUPPORT,
    TO_PRIVACY_POLICY,
    PERSONALIZED_FEED,
    RATE_APP_FEEDBACK_SUBMIT,
    RATE_APP_JOY,
    RATE_APP_SHOW,
    REACTION,
    SHARE;

    /**
     * lowercase() uses the invariant locale, so event names don't change with the device language.
     */
    fun params(): Map<String, Any> = mapOf(Analytics.EVENT to name.lowercase())

    fun withText(text: String): Map<String, Any> = params() + ("text" to text)

    fun withValue(value: Any): Map<String, Any> = params() + ("value" to value)

    /**
     * All values share one value entry joined by commas, with nulls written as "null":
     * withValues("feed", 42) gives the value "feed,42".
     */
    fun withValues(vararg values: Any?): Map<String, Any> = params() + ("value" to values.joinToString(","))
    fun withAction(action: String): Map<String, Any> = params() + ("action" to action)

    /**
     * Adds the action after the text; neither key is event, so the event name always survives.
     */
    fun withTextAndAction(text: String, action: String): Map<String, Any> = withText(text) + ("action" to action)
}
