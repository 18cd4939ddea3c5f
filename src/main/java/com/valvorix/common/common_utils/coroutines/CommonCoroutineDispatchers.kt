/*
 * Backs each DispatcherProvider call with the matching kotlinx.coroutines dispatcher: IO for
 * blocking work, Main for the UI thread, Default for CPU work.
 */
package com.valvorix.common.common_utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CommonCoroutineDispatchers : CoroutineDispatchers {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun main(): CoroutineDispatcher = Dispatchers.Main
    override fun default(): CoroutineDispatcher = Dispatchers.Default
}
