/*
 * Server error for an item that already exists, tagged with an error module that defaults to
 * COMMENTS.
 */
package etalon.sports.ru.api.error

import wa.ErrorModule

data class AlreadyExistsErrorException(
        private val errorMessage: String,
        val module: ErrorModule = ErrorModule.COMMENTS
) : ServerErrorException(errorMessage)
