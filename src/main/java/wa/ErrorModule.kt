/*
 * An enum with a single constant, COMMENTS.
 */
package wa

/**
 * The part of the app that a server error came from.
 */
enum class ErrorModule {
    COMMENTS
}
