/*
 * Supplies DatabaseConfig through DatabaseModule.provideDatabaseConfig, which has no inputs and
 * builds a fresh config each time.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_database.data.DatabaseConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModuleProvideDatabaseConfigFactory implements Factory<DatabaseConfig> {
    private final DatabaseModule module;

    public DatabaseModuleProvideDatabaseConfigFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public DatabaseConfig get() {
        // No result is stored, so each get() returns a new DatabaseConfig that has passed the null
        // check.
        return provideDatabaseConfig(module);
    }

    public static DatabaseModuleProvideDatabaseConfigFactory create(DatabaseModule module) {
        return new DatabaseModuleProvideDatabaseConfigFactory(module);
    }

    public static DatabaseConfig provideDatabaseConfig(DatabaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDatabaseConfig());
    }
}
