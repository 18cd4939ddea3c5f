/*
 * Dagger factory for MatchesRepository. get() takes a network source, result handler, settings
 * source and favourite matches store from four providers and passes them to
 * MatchCenterModule.provideRepository, which builds a MatchesRepositoryImpl. The factory holds
 * only providers, so each call builds another repository from whatever those providers return.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource;
import com.valvorix.core.core_network.source.MatchCenterNetworkSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Uncached: each get() builds a new match centre repository.
 */
public final class RepositoryFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Untyped provider, cast to MatchCenterNetworkSource in get(). It is the first of the four
   * providers and must stay first in create.
   */
  private final Provider networkSourceProvider;

  /**
   * Cast to ResultHandler. The module passes this handler to MatchesRepositoryImpl before the
   * network source.
   */
  private final Provider resultHandlerProvider;

  /**
   * Supplies the SettingsLocalSource handed to the repository.
   */
  private final Provider settingsProvider;

  /**
   * Named databaseProvider, but cast in get() to FavoriteMatchesLocalDataSource. Any other type
   * throws ClassCastException there.
   */
  private final Provider databaseProvider;

  public RepositoryFactory(MatchCenterModule module, Provider networkSourceProvider, Provider resultHandlerProvider, Provider settingsProvider, Provider databaseProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MatchesRepository get() {
    // All four providers are called on every get(), in field order, before the repository is
    // built.
    return provideRepository(module, (MatchCenterNetworkSource) networkSourceProvider.get(), (ResultHandler) resultHandlerProvider.get(), (SettingsLocalSource) settingsProvider.get(), (FavoriteMatchesLocalDataSource) databaseProvider.get());
  }

  public static RepositoryFactory create(MatchCenterModule module, Provider networkSourceProvider, Provider resultHandlerProvider, Provider settingsProvider, Provider databaseProvider) {
    return new RepositoryFactory(module, networkSourceProvider, resultHandlerProvider, settingsProvider, databaseProvider);
  }

  public static MatchesRepository provideRepository(MatchCenterModule instance, MatchCenterNetworkSource networkSource, ResultHandler resultHandler, SettingsLocalSource settingsLocalSource, FavoriteMatchesLocalDataSource favoriteMatchesLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return (MatchesRepository) Preconditions.checkNotNullFromProvides(instance.provideRepository(networkSource, resultHandler, settingsLocalSource, favoriteMatchesLocalDataSource));
  }
}
