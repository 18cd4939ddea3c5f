/*
 * Provides a ResultHandler by resolving the provider for it and passing the value through
 * NetworkModule.bindErrorHandler. The result is whatever that module method returns for the given
 * handler. A null return becomes a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule implements Factory<ResultHandler> {
    private final NetworkModule module;
    private final Provider<ResultHandler> errorHandlerImplProvider;

    public UseCaseModule(NetworkModule module, Provider<ResultHandler> errorHandlerImplProvider) {
        this.module = module;
        this.errorHandlerImplProvider = errorHandlerImplProvider;
    }

    @Override
    public ResultHandler get() {
        // Resolves the handler on every call, so any reuse depends on how errorHandlerImplProvider
        // is scoped.
        return bindErrorHandler(module, errorHandlerImplProvider.get());
    }

    public static UseCaseModule create(NetworkModule module, Provider<ResultHandler> errorHandlerImplProvider) {
        return new UseCaseModule(module, errorHandlerImplProvider);
    }

    /**
     * Direct path for callers that already hold a handler. checkNotNullFromProvides throws if
     * bindErrorHandler returns null.
     */
    public static ResultHandler bindErrorHandler(NetworkModule instance, ResultHandler errorHandlerImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindErrorHandler(errorHandlerImpl));
    }
}
