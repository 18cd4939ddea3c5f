/*
 * Hands out the three dispatchers, so code that takes a provider can run on whichever dispatchers
 * it is given.
 */
package com.valvorix.common.common_utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
    fun default(): CoroutineDispatcher
}
