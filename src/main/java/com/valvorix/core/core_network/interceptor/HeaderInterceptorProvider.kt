package com.valvorix.core.core_network.interceptor

/**
 * The interceptor that adds the session, device and app headers to every request.
 */
interface HeaderInterceptorProvider : NetworkInterceptorProvider
