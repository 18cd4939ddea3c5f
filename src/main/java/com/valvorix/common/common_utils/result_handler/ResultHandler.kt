/*
 * Wraps one suspending call in a try block, turning its value into Success and any other throwable
 * into Failure.
 */
package com.valvorix.common.common_utils.result_handler

import com.valvorix.common.common_models.domain.OperationResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs data-layer calls and returns their outcome as a result value instead of throwing.
 * Cancellation is not an outcome: it is rethrown so that coroutines stop as asked.
 */
class ResultHandler {

    suspend fun <T> handle(block: suspend () -> T): OperationResult<T> =
        try {
            OperationResult.Success(block())
        } catch (e: CancellationException) {
            // This catch must come before the Throwable one; in the other order, cancellation
            // would become a Failure and the cancelled coroutine would carry on.
            throw e
        } catch (e: Throwable) {
            OperationResult.Failure(e)
        }
}
