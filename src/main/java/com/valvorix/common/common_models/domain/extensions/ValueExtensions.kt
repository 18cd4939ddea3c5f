package com.valvorix.common.common_models.domain.extensions

/**
 * Returns the value, or throws when it is null; for values that the caller knows are set.
 */
fun <T : Any> T?.orThrow(): T = this ?: throw IllegalStateException("Required value is null")

/**
 * A missing number counts as zero.
 */
fun resolveValue(value: Int?): Int = value ?: 0

/**
 * The app's models are immutable data classes, so a value is its own deep copy.
 */
fun <T> T.deepCopy(): T = this
