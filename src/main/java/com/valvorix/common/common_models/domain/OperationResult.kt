/*
 * A result that is either a value or the error behind its failure; one Failure fits any result
 * type.
 */
package com.valvorix.common.common_models.domain

/**
 * Result of an operation: a value or the error that stopped it. Failure carries no type
 * parameter, so one Failure instance serves as a result of any type.
 */
sealed class OperationResult<out T> {

    data class Success<out T>(val value: T) : OperationResult<T>()

    data class Failure(val exception: Throwable) : OperationResult<Nothing>()
}
