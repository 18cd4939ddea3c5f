package com.valvorix.common.common_utils.dagger

import javax.inject.Provider

/**
 * Implemented by the Application: each feature finds the provider of its dependencies under the
 * class of its dependencies interface.
 */
interface AppComponentProvider {
    val dependencies: Map<Class<*>, @JvmSuppressWildcards Provider<*>>
}
