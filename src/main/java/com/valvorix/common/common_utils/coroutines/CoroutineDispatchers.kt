package com.valvorix.common.common_utils.coroutines

/**
 * The dispatchers shared by the app's components.
 */
interface CoroutineDispatchers : DispatcherProvider
