package etalon.sports.ru.api.error

/**
 * Server error for a value that the server refuses, with the server's message.
 */
class InvalidArgumentErrorException(message: String) : ServerErrorException(message)
