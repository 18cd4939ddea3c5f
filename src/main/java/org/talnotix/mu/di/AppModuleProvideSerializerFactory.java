/*
 * Supplies the Gson from AppModule.provideSerializer: get() defers to the static method, which
 * calls the module on every request and throws a NullPointerException if the module returns null.
 */
package org.talnotix.mu.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideSerializerFactory implements Factory<Gson> {
    private final AppModule module;

    public AppModuleProvideSerializerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideSerializer(module);
    }

    public static AppModuleProvideSerializerFactory create(AppModule module) {
        return new AppModuleProvideSerializerFactory(module);
    }

    public static Gson provideSerializer(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSerializer());
    }
}
