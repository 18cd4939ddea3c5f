/*
 * Supplies CommonCoroutineDispatchers from CommonComponentModule. get() defers to the static
 * provideDispatchers, which calls the module and throws a NullPointerException if it returns null.
 * The module constructs an instance per call and this factory keeps none, so each get() returns a
 * separate dispatchers object.
 */
package org.talnotix.mu.di;

import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonComponentModuleProvideDispatchersFactory implements Factory<CommonCoroutineDispatchers> {
    private final CommonComponentModule module;

    public CommonComponentModuleProvideDispatchersFactory(CommonComponentModule module) {
        this.module = module;
    }

    @Override
    public CommonCoroutineDispatchers get() {
        return provideDispatchers(module);
    }

    public static CommonComponentModuleProvideDispatchersFactory create(CommonComponentModule module) {
        return new CommonComponentModuleProvideDispatchersFactory(module);
    }

    public static CommonCoroutineDispatchers provideDispatchers(CommonComponentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDispatchers());
    }
}
