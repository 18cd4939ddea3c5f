/*
 * Supplies AppDatabase by calling DatabaseModule.provideAppDatabase on each get(); that function
 * constructs a new AppDatabase every time and this class caches nothing, so two get() calls return
 * two different objects.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_database.data.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModuleProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    public DatabaseModuleProvideAppDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(module);
    }

    public static DatabaseModuleProvideAppDatabaseFactory create(DatabaseModule module) {
        return new DatabaseModuleProvideAppDatabaseFactory(module);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase());
    }
}
