package com.valvorix.core.core_network.interceptor

/**
 * Gives the app the interceptor that the network client uses.
 */
interface NetworkInterceptorProvider : NetworkInterceptor
