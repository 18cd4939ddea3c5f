/*
 * Checks the OperationResult helpers: building results with success and asFailure, then filter,
 * map, flatMap, onErrorReturn, and the zip and suspend variants. The tests pin down several rules.
 * Exceptions that a transform throws are wrapped into a Failure by some helpers and escape from
 * others. A Failure passes through unchanged when the block is not used. A zip reports its
 * failures keyed by argument position.
 */
package com.valvorix.common.common_utils.result_api

import com.valvorix.common.common_models.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class OperationResultApiTest {

    /**
     * One shared instance, so assertSame can check that the same exception comes back, not only an
     * equal one.
     */
    private val error = IllegalStateException("boom")

    @Test
    fun filterTurnsMatchingSuccessIntoFailureAndKeepsOthers() {
        // A value for which the predicate holds is rejected: 5 > 3 turns into a Failure with
        // OperationResultFailedException, while 2 fails the predicate and stays a success.
        val rejected = success(5).filter { it > 3 }
        assertTrue((rejected as OperationResult.Failure).exception is OperationResultFailedException)

        assertEquals(success(2), success(2).filter { it > 3 })

        val failure = asFailure(error)
        assertSame(failure, (failure as OperationResult<Int>).filter { true })
    }

    @Test
    fun mapWrapsErrorThrownByTransformAndSkipsFailure() {
        // The exception thrown inside map comes back as the Failure's exception, the same
        // instance.
        val mapped = success(1).map<Int, Int> { throw error }
        assertSame(error, (mapped as OperationResult.Failure).exception)

        var called = false
        asFailure(error).map { called = true }
        assertFalse(called)
    }

    @Test
    fun flatMapRecoversOnlyFailures() {
        // flatMap ignores its block for a success. For a failure it returns the block's result, so
        // here it acts as recovery.
        assertEquals(success(1), success(1).flatMap { success(2) })
        assertEquals(success(2), (asFailure(error) as OperationResult<Int>).flatMap { success(2) })
    }

    @Test
    fun onErrorReturnReplacesFailureAndCatchesErrorOfTransform() {
        val failure: OperationResult<Int> = asFailure(error)
        assertEquals(success(7), failure.onErrorReturn { 7 })

        val second = IllegalArgumentException()
        // An exception thrown by the onErrorReturn block becomes the new Failure rather than
        // escaping.
        val result = failure.onErrorReturn { throw second }
        assertSame(second, (result as OperationResult.Failure).exception)
    }

    @Test
    fun zipResultsKeysFailuresByArgumentPosition() {
        assertEquals(success(1 to "a"), zipResults(success(1), success("a")))

        val second = IllegalArgumentException()
        // When both arguments fail, both exceptions are kept, keyed 0 and 1 by argument position.
        val zipped = zipResults(asFailure(error), asFailure(second)) as OperationResult.Failure
        val exceptions = (zipped.exception as ZipOperationResultsException).exceptions
        assertEquals(mapOf(0 to error, 1 to second), exceptions)

        // Only the third argument fails, so the map holds just key 2.
        val three = zipResultsThree(success(1), success(2), asFailure(error)) as OperationResult.Failure
        assertEquals(mapOf(2 to error), (three.exception as ZipOperationResultsException).exceptions)
    }

    @Test
    fun flatMapSuspendPropagatesFailureWithoutCallingTransform() = runBlocking {
        var called = false
        val failure: OperationResult<Int> = asFailure(error)
        // The failure comes back as the same instance, and the block never runs.
        val result = failure.flatMapSuspend { called = true; success(it + 1) }
        assertSame(failure, result)
        assertFalse(called)
        assertEquals(success(2), success(1).flatMapSuspend { success(it + 1) })
    }

    @Test
    fun recoverSuspendLetsErrorOfTransformEscape() = runBlocking {
        val failure: OperationResult<Int> = asFailure(error)
        try {
            // Unlike onErrorReturn, recoverSuspend does not catch an exception thrown by its
            // block, so the call throws.
            failure.recoverSuspend { throw IllegalArgumentException() }
            fail("error of transform must propagate")
        } catch (e: IllegalArgumentException) {
            // expected
        }
    }

    @Test
    fun runWithResultSuspendReturnsErrorAsFailureInAnyContext() = runBlocking {
        assertSame(error, (runWithResultSuspend { throw error } as OperationResult.Failure).exception)
        // Even on Dispatchers.Default, the thrown exception returns as a Failure, still the same
        // instance.
        val onOtherContext = runWithResultSuspend(Dispatchers.Default) { throw error }
        assertSame(error, (onOtherContext as OperationResult.Failure).exception)
    }

    @Test
    fun zipResultsSuspendCombinesBothBlocks() = runBlocking {
        // The two blocks run within the given scope, and two successes combine into a pair.
        val ok = zipResultsSuspend(this, { success(1) }, { success(2) })
        assertEquals(success(1 to 2), ok)

        // Only the second block fails, so its exception is keyed 1.
        val failed = zipResultsSuspend(this, { success(1) }, { asFailure(error) }) as OperationResult.Failure
        assertEquals(mapOf(1 to error), (failed.exception as ZipOperationResultsException).exceptions)
    }
}
