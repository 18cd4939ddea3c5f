/*
 * Keeps one NetworkComponent per process, built on the first create call from the dependencies it
 * is given. Later calls return that same instance and ignore their arguments.
 */
package com.valvorix.core.core_network.di

abstract class NetworkComponent : NetworkComponentApi {
    companion object {
        @Volatile
        private var instance: NetworkComponent? = null

        fun create(dependencies: NetworkDependencies): NetworkComponentApi {
            // The volatile field lets this unlocked check skip the lock once the component exists.
            // The second check inside the lock stops two racing threads from both building one.
            if (instance == null) {
                synchronized(NetworkComponent::class.java) {
                    if (instance == null) {
                        val component =
                            NetworkComponentBuilder
                                .builder()
                                .networkDependencies(dependencies)
                                .build()
                        instance = component
                    }
                }
            }
            return instance!!
        }
    }
}
