/*
 * Maps each error code to its own exception type and carries the message over; a null message
 * becomes an empty string. The when is exhaustive, so a new ApiErrorCode needs a branch here
 * before the code compiles.
 */
package wa

import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.InvalidArgumentErrorException
import etalon.sports.ru.api.error.ServerErrorException

object ServerErrorFactory {

    fun create(code: ApiErrorCode, message: String?): ServerErrorException = when (code) {
        ApiErrorCode.ALREADY_EXISTS -> AlreadyExistsErrorException(message.orEmpty())
        ApiErrorCode.INVALID_ARGUMENT -> InvalidArgumentErrorException(message.orEmpty())
        ApiErrorCode.UNKNOWN -> InternalServerErrorException(message.orEmpty())
    }
}
