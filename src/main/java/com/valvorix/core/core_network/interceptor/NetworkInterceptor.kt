/*
 * A contract with one property: the OkHttp Interceptor an implementation supplies.
 */
package com.valvorix.core.core_network.interceptor

import okhttp3.Interceptor

/**
 * An OkHttp interceptor that the network layer adds to every request.
 */
interface NetworkInterceptor {
    val interceptor: Interceptor
}
