/*
 * The builder needs the context before build, and inject must run before App reads its lateinit
 * fields.
 */
package org.talnotix.mu.di

import android.content.Context
import org.talnotix.mu.App

/**
 * The application's graph: it builds every app-wide service and the dependencies of each feature.
 */
abstract class AppComponent {
    abstract fun inject(app: App)

    interface Builder {
        fun setContext(context: Context): Builder

        fun build(): AppComponent
    }
}
