/*
 * Supplies a NetworkComponentApi by pulling a NetworkComponentApi and a ResultHandler from their
 * providers and passing both to CommonAppModule.networkApi, then rejecting a null result with
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.di.NetworkComponentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the network API of the main screens.
 */
public final class CommonNetworkModule_ProvideNetworkApiFactory implements Factory<NetworkComponentApi> {
  private final CommonAppModule module;

  private final Provider<NetworkComponentApi> networkProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  public CommonNetworkModule_ProvideNetworkApiFactory(CommonAppModule module, Provider<NetworkComponentApi> networkProvider, Provider<ResultHandler> resultHandlerProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public NetworkComponentApi get() {
    // Java evaluates the arguments left to right, so the network provider is queried before the
    // result handler on every call; neither value is kept.
    return provideNetworkApi(module, networkProvider.get(), resultHandlerProvider.get());
  }

  public static CommonNetworkModule_ProvideNetworkApiFactory create(CommonAppModule module, Provider<NetworkComponentApi> networkProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new CommonNetworkModule_ProvideNetworkApiFactory(module, networkProvider, resultHandlerProvider);
  }

  public static NetworkComponentApi provideNetworkApi(CommonAppModule instance, NetworkComponentApi network, ResultHandler resultHandler) {
    // The module method invoked is named networkApi, not provideNetworkApi, and this call is the
    // only place the two names are tied together.
    return Preconditions.checkNotNullFromProvides(instance.networkApi(network, resultHandler));
  }
}
