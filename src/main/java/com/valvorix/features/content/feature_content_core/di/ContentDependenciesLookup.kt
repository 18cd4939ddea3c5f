package com.valvorix.features.content.feature_content_core.di

import androidx.fragment.app.Fragment
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import javax.inject.Provider

/**
 * The feature dependencies of type [type] that the application keeps in its map of providers;
 * throws IllegalStateException naming the type when the app has none.
 */
fun <T> Fragment.findFeatureDependencies(type: Class<T>): T {
    val provider = (requireActivity().applicationContext as? AppComponentProvider)
        ?.dependencies
        ?.get(type) as? Provider<*>
    return type.cast(provider?.get())
        ?: throw IllegalStateException("Can not find component dependencies for $type ${requireActivity()}")
}
