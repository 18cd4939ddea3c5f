/*
 * Generic unchecked casts under three names, plus unwrapping of payloads nested inside events.
 */
package com.valvorix.common.common_models.domain.extensions

import com.valvorix.common.common_models.domain.event.Event

/**
 * Casts the value to T; throws ClassCastException when it is of another type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.castTo(): T = this as T

/**
 * Same unchecked cast as castTo; T is erased, so a mismatch shows only where the caller uses the
 * result as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asType(): T = this as T

/**
 * A third name for that same cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.cast(): T = this as T

/**
 * An event payload may itself be an event; this returns the innermost payload.
 */
fun unwrap(value: Any?): Any? = if (value is Event) unwrap(value.data) else value
