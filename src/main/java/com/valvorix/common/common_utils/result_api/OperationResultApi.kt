/*
 * Gives OperationResult a set of chainable operations: building results, unwrapping them, mapping
 * and recovering, side effects, and running blocks that turn thrown exceptions into Failure. Most
 * operators branch on Success or Failure and hand the other case back as the same instance. Any
 * operator that calls the local runCatching or runWithResultSuspend catches exceptions thrown by
 * the caller's lambda and stores them in a Failure; the others let them propagate. The zip
 * functions combine two or three results and report every failed input by its position.
 */
package com.valvorix.common.common_utils.result_api

import com.valvorix.common.common_models.domain.OperationResult
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

fun asFailure(error: Throwable): OperationResult.Failure = OperationResult.Failure(error)

fun <T> success(value: T): OperationResult.Success<T> = OperationResult.Success(value)

@OptIn(ExperimentalContracts::class)
fun <T : Any> OperationResult<T>.getOrThrow(): T {
    contract {
        returnsNotNull() implies (this@getOrThrow is OperationResult.Success)
    }
    return when (this) {
        is OperationResult.Success -> value
        is OperationResult.Failure -> throw exception
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <T : Any> OperationResult<T>.getOrNull(): T? {
    contract {
        returnsNotNull() implies (this@getOrNull is OperationResult.Success)
    }
    return when (this) {
        is OperationResult.Success -> value
        is OperationResult.Failure -> null
    }
}

/**
 * Returns the stored throwable for a Failure and null for a Success, so a non-null result means
 * the receiver failed.
 */
fun <T : Any> OperationResult<T>.exceptionOrNull(): Throwable? {
    return when (this) {
        is OperationResult.Failure -> exception
        is OperationResult.Success -> null
    }
}

// A success whose value matches the predicate is turned into a failure.
inline fun <T> OperationResult<T>.filter(predicate: (value: T) -> Boolean): OperationResult<T> {
    // The thrown OperationResultFailedException carries no link to the rejected value.
    return when (this) {
        is OperationResult.Failure -> this
        is OperationResult.Success ->
            if (predicate(this.value)) asFailure(OperationResultFailedException()) else this
    }
}

/**
 * An exception thrown by transform is not caught here and propagates to the caller.
 */
suspend inline fun <T, R> OperationResult<T>.flatMapSuspend(
    crossinline transform: suspend (T) -> OperationResult<R>,
): OperationResult<R> = when (this) {
    is OperationResult.Failure -> this
    is OperationResult.Success -> transform(this.value)
}

/**
 * Keeps only the outcome: a Success value is dropped, and a Failure passes through unchanged.
 */
fun <T> OperationResult<T>.toUnitResult(): OperationResult<Unit> = when (this) {
    is OperationResult.Failure -> this
    is OperationResult.Success -> success(Unit)
}

fun <T> OperationResult<T>.isFailure(): Boolean = this is OperationResult.Failure

fun <T> OperationResult<T>.isSuccess(): Boolean = this is OperationResult.Success

@OptIn(ExperimentalContracts::class)
inline fun <T, R> OperationResult<T>.map(crossinline transform: (T) -> R): OperationResult<R> {
    contract {
        callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    // This runCatching is the local one, not the standard library's, so an exception thrown by
    // transform becomes a Failure instead of propagating.
    return when (this) {
        is OperationResult.Failure -> this
        is OperationResult.Success -> runCatching<R> { transform(value) }
    }
}

@OptIn(ExperimentalContracts::class)
suspend inline fun <T, R> OperationResult<T>.mapSuspend(
    crossinline transform: suspend (T) -> R,
): OperationResult<R> {
    contract {
        callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    // runWithResultSuspend is called with its default context, so transform runs in the caller's
    // coroutine context without switching.
    return when (this) {
        is OperationResult.Failure -> this
        is OperationResult.Success -> runWithResultSuspend { transform(value) }
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <T : Any> OperationResult<T>.onFailure(onError: (error: Throwable) -> Unit): OperationResult<T> {
    contract { callsInPlace(onError, kotlin.contracts.InvocationKind.AT_MOST_ONCE) }
    // A side effect only: the receiver is returned as is, so the chain still sees the original
    // Failure.
    if (this is OperationResult.Failure) onError(this.exception)
    return this
}

/**
 * Despite its name this operator acts only on Failure, replacing it with whatever transform
 * returns; an exception thrown by transform propagates.
 */
inline fun <T : Any> OperationResult<T>.flatMap(transform: (error: Throwable) -> OperationResult<T>): OperationResult<T> =
    when (this) {
        is OperationResult.Success -> this
        is OperationResult.Failure -> {
            transform(this.exception)
        }
    }

@OptIn(ExperimentalContracts::class)
suspend inline fun <T : Any> OperationResult<T>.recoverSuspend(
    transform: suspend (error: Throwable) -> OperationResult<T>,
): OperationResult<T> {
    contract { callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE) }
    // Suspending form of flatMap: Success is returned untouched, and transform's result replaces a
    // Failure as is.
    return when (this) {
        is OperationResult.Success -> this
        is OperationResult.Failure -> {
            transform(this.exception)
        }
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <T : Any> OperationResult<T>.onErrorReturn(
    crossinline transform: (error: Throwable) -> T,
): OperationResult<T> {
    contract {
        callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    // Turns a Failure into a Success holding a fallback value; if transform throws, the result is
    // a new Failure holding that throwable rather than the original one.
    return when (this) {
        is OperationResult.Failure -> runCatching<T> {
            transform(this.exception)
        }

        is OperationResult.Success -> this
    }
}

@OptIn(ExperimentalContracts::class)
suspend inline fun <T : Any> OperationResult<T>.onErrorReturnSuspend(
    crossinline transform: suspend (error: Throwable) -> T,
): OperationResult<T> {
    contract {
        callsInPlace(transform, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    // Same as onErrorReturn, but transform may suspend.
    return when (this) {
        is OperationResult.Failure -> runWithResultSuspend {
            transform(this.exception)
        }

        is OperationResult.Success -> this
    }
}

@OptIn(ExperimentalContracts::class)
suspend inline fun <T : Any> OperationResult<T>.onErrorSuspend(
    onError: suspend (error: Throwable) -> Unit,
): OperationResult<T> {
    contract { callsInPlace(onError, kotlin.contracts.InvocationKind.AT_MOST_ONCE) }
    // The receiver is returned unchanged whether or not onError runs.
    if (this is OperationResult.Failure) onError(this.exception)
    return this
}

@OptIn(ExperimentalContracts::class)
suspend inline fun <T : Any> OperationResult<T>.onSuccessSuspend(
    onSuccess: suspend (value: T) -> Unit,
): OperationResult<T> {
    contract { callsInPlace(onSuccess, InvocationKind.AT_MOST_ONCE) }
    // The callback runs only for a Success; either way the receiver is returned unchanged.
    if (this is OperationResult.Success) onSuccess(this.value)
    return this
}

@OptIn(ExperimentalContracts::class)
fun <T> runCatching(run: () -> T): OperationResult<T> {
    contract { callsInPlace(run, InvocationKind.AT_MOST_ONCE) }
    // Catches every Throwable, not just Exception, so errors thrown by run also become a Failure.
    return try {
        OperationResult.Success(run())
    } catch (e: Throwable) {
        OperationResult.Failure(e)
    }
}

suspend fun <R> runWithResultSuspend(
    context: CoroutineContext = EmptyCoroutineContext,
    run: suspend () -> R,
): OperationResult<R> = if (context == EmptyCoroutineContext) {
    try {
        OperationResult.Success(run())
    } catch (e: Throwable) {
        OperationResult.Failure(e)
    }
} else withContext(context) {
    try {
        OperationResult.Success(run())
    } catch (e: Throwable) {
        OperationResult.Failure(e)
    }
}

fun zipResults(
    first: OperationResult<Any>,
    second: OperationResult<Any>,
): OperationResult<Pair<Any, Any>> {
    // Succeeds only when both inputs succeed; getOrThrow cannot throw here because both were just
    // checked.
    return if (first.isSuccess() && second.isSuccess()) {
        success(Pair(first.getOrThrow(), second.getOrThrow()))
    } else {
        // Failures are keyed by input position: first Success and second Failure(e) gives the map
        // {1: e}.
        asFailure(
            ZipOperationResultsException(
                mutableMapOf<Int, Throwable>()
                    .apply {
                        if (first.isFailure()) put(
                            0,
                            first.exceptionOrNull()!!
                        )
                        if (second.isFailure()) put(
                            1,
                            second.exceptionOrNull()!!
                        )
                    }
            )
        )
    }
}

fun zipResultsThree(
    first: OperationResult<Any>,
    second: OperationResult<Any>,
    third: OperationResult<Any>,
): OperationResult<Triple<Any, Any, Any>> {
    // All three inputs must succeed to produce a Triple.
    return if (first.isSuccess() && second.isSuccess() && third.isSuccess()) {
        success(Triple(first.getOrThrow(), second.getOrThrow(), third.getOrThrow()))
    } else {
        // Positions 0, 1 and 2 map to first, second and third; if the first and third fail with e1
        // and e3, the map is {0: e1, 2: e3}.
        asFailure(
            ZipOperationResultsException(
                mutableMapOf<Int, Throwable>()
                    .apply {
                        if (first.isFailure()) put(
                            0,
                            first.exceptionOrNull()!!
                        )
                        if (second.isFailure()) put(
                            1,
                            second.exceptionOrNull()!!
                        )
                        if (third.isFailure()) put(
                            2,
                            third.exceptionOrNull()!!
                        )
                    }
            )
        )
    }
}

// region Deferred
suspend fun zipResultsSuspend(
    scope: CoroutineScope,
    first: suspend () -> OperationResult<Any>,
    second: suspend () -> OperationResult<Any>,
): OperationResult<Pair<Any, Any>> {
    // Both lambdas are started with async in the given scope before either is awaited, so they run
    // concurrently; a lambda that throws instead of returning a Failure makes await rethrow, and
    // that exception is not collected into the map.
    val deferredFirst = scope.async { first() }
    val deferredSecond = scope.async { second() }
    return zipResults(
        deferredFirst.await(),
        deferredSecond.await(),
    )
}

suspend fun zipResultsSuspend(
    scope: CoroutineScope,
    first: suspend () -> OperationResult<Any>,
    second: suspend () -> OperationResult<Any>,
    third: suspend () -> OperationResult<Any>,
): OperationResult<Triple<Any, Any, Any>> {
    // All three are launched before any await, so the total wait is about the longest of the three
    // rather than their sum.
    val deferredFirst = scope.async { first() }
    val deferredSecond = scope.async { second() }
    val deferredThird = scope.async { third() }
    return zipResultsThree(
        deferredFirst.await(),
        deferredSecond.await(),
        deferredThird.await(),
    )
}
// endregion
