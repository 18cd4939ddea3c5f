/*
 * The server error codes that ServerErrorFactory turns into exceptions.
 */
package wa

/**
 * The `statusString` of a server error's extensions.
 */
enum class ApiErrorCode {
    ALREADY_EXISTS,
    INVALID_ARGUMENT,
    UNKNOWN
}
