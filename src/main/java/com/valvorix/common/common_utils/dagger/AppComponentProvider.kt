/*
 * Lets a feature look up its dependencies by interface class in a map that the Application holds,
 * without knowing the app's component.
 */
package com.valvorix.common.common_utils.dagger

import android.content.Context
import javax.inject.Provider

/**
 * Implemented by the Application: each feature finds the provider of its dependencies under the
 * class of its dependencies interface.
 */
interface AppComponentProvider {
    /**
     * Each lookup calls the provider's get anew; a provider whose object is not of its key's type
     * makes findFeatureDependencies throw ClassCastException from Class.cast.
     */
    val dependencies: Map<Class<*>, @JvmSuppressWildcards Provider<*>>
}

/**
 * The feature dependencies of type [type] that the application keeps in its map of providers;
 * throws IllegalStateException naming the type when the app has none.
 */
fun <T> Context.findFeatureDependencies(type: Class<T>): T =
    type.cast((applicationContext as? AppComponentProvider)?.dependencies?.get(type)?.get())
        ?: throw IllegalStateException("Can not find component dependencies for $type $this")
