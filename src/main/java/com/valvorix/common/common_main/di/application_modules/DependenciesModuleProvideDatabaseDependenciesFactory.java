/*
 * Builds DatabaseDependencies from an Android Context through
 * DependenciesModule.provideDatabaseDependencies, resolving the Context only when get() runs and
 * calling the module on each get().
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.core.core_database.di.DatabaseDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideDatabaseDependenciesFactory implements Factory<DatabaseDependencies> {
    private final DependenciesModule module;
    /**
     * Resolved on each get(), so the module receives whatever Context this provider yields at that
     * moment.
     */
    private final Provider<Context> contextProvider;

    public DependenciesModuleProvideDatabaseDependenciesFactory(DependenciesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseDependencies get() {
        return provideDatabaseDependencies(module, contextProvider.get());
    }

    /**
     * Stores both arguments without checking either of them.
     */
    public static DependenciesModuleProvideDatabaseDependenciesFactory create(DependenciesModule module, Provider<Context> contextProvider) {
        return new DependenciesModuleProvideDatabaseDependenciesFactory(module, contextProvider);
    }

    public static DatabaseDependencies provideDatabaseDependencies(DependenciesModule instance, Context context) {
        // Throws NullPointerException if the module returns null. Otherwise it returns the
        // module's result unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseDependencies(context));
    }
}
