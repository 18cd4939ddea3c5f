/*
 * Supplies the mapper for meetings history on the match home screen. The held MatchHomeModule
 * receives a DateFormat2 and a ResourceManager and calls its provideMeetingsHistoryUIMapper. get()
 * reads both providers and hands the values to the static provideDateMapper. Callers that already
 * hold the instances can call provideDateMapper directly.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper;
import com.valvorix.common.common_utils.date.DateFormat2;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchDateMapperFactory implements Factory {
    private final MatchHomeModule module;
    private final javax.inject.Provider resourceManagerProvider;
    /**
     * Despite the field name, get() casts this provider's result to DateFormat2, so any other type
     * fails with ClassCastException on the first get().
     */
    private final javax.inject.Provider dateUtilsProvider;

    /**
     * The constructor takes the date provider before the resource provider, and create() keeps
     * that order. Both are raw providers, so swapping them still compiles but fails at the cast in
     * get().
     */
    public MatchDateMapperFactory(MatchHomeModule matchHomeModule, javax.inject.Provider dateUtilsProvider, javax.inject.Provider resourceManagerProvider) {
        this.module = matchHomeModule;
        this.dateUtilsProvider = dateUtilsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchDateMapperFactory create(MatchHomeModule matchHomeModule, javax.inject.Provider dateUtilsProvider, javax.inject.Provider resourceManagerProvider) {
        return new MatchDateMapperFactory(matchHomeModule, dateUtilsProvider, resourceManagerProvider);
    }

    public static MeetingsHistoryUIMapper provideDateMapper(MatchHomeModule module, DateFormat2 dateFormat, ResourceManager resourceManager) {
        // Throws NullPointerException if the module method returns null, so a null mapper never
        // enters the graph.
        return (MeetingsHistoryUIMapper) Preconditions.checkNotNullFromProvides(module.provideMeetingsHistoryUIMapper(dateFormat, resourceManager));
    }

    @Override // javax.inject.Provider
    public MeetingsHistoryUIMapper get() {
        // Nothing is cached: every call reads both providers again and calls the module method
        // again.
        return provideDateMapper(this.module, (DateFormat2) this.dateUtilsProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
