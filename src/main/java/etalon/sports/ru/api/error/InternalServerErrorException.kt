package etalon.sports.ru.api.error

/**
 * Server error of any other kind, with the server's message.
 */
class InternalServerErrorException(message: String) : ServerErrorException(message)
