/*
 * Broadcasts events to every subscriber through one shared flow. send and publish both emit into
 * it, and publish first pairs the key with its payload. subscribe filters the stream by key and
 * maps each event to its data, so subscribers never see keys: with subscribe("a", "b"), events
 * keyed "a" or "b" pass and the rest are skipped.
 */
package com.valvorix.common.common_utils.event_mediator

import com.valvorix.common.common_models.domain.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * App-wide event bus. Subscribers get the payloads of events sent after they subscribed; events
 * are not replayed.
 */
class EventMediator {

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = EVENTS_BUFFER)

    fun send(event: Event) {
        // tryEmit never suspends, so send works from plain code; when a subscriber is
        // EVENTS_BUFFER events behind, it returns false and this event is dropped.
        events.tryEmit(event)
    }

    fun publish(event: String, message: Any?) {
        send(Event(event, message))
    }

    /**
     * Payloads of the events whose key is one of keys.
     */
    fun subscribe(vararg keys: String): Flow<Any?> =
        events
            .filter { it.key in keys }
            .map { it.data }

    private companion object {
        const val EVENTS_BUFFER = 64
    }
}
