/*
 * Supplies a DatabaseApi by fetching DatabaseDependencies and passing them to
 * CommonMainModule.bindDatabaseApi, which delegates to DatabaseComponent.create rather than
 * calling a constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_database.di.DatabaseApi;
import com.valvorix.core.core_database.di.DatabaseDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindDatabaseApiFactory implements Factory<DatabaseApi> {
    private final CommonMainModule module;
    private final Provider<DatabaseDependencies> databaseDependenciesProvider;

    public CommonMainModuleBindDatabaseApiFactory(CommonMainModule module, Provider<DatabaseDependencies> databaseDependenciesProvider) {
        this.module = module;
        this.databaseDependenciesProvider = databaseDependenciesProvider;
    }

    @Override
    public DatabaseApi get() {
        // Nothing is stored between calls, so whether two get() calls return the same DatabaseApi
        // is decided entirely by DatabaseComponent.create and the dependencies provider.
        return bindDatabaseApi(module, databaseDependenciesProvider.get());
    }

    public static CommonMainModuleBindDatabaseApiFactory create(CommonMainModule module, Provider<DatabaseDependencies> databaseDependenciesProvider) {
        return new CommonMainModuleBindDatabaseApiFactory(module, databaseDependenciesProvider);
    }

    public static DatabaseApi bindDatabaseApi(CommonMainModule instance, DatabaseDependencies databaseDependencies) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.bindDatabaseApi(databaseDependencies));
    }
}
