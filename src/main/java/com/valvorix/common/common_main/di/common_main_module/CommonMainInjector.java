/*
 * Lists the four targets the common main component can fill with dependencies, one inject overload
 * per target class.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.BaseClubMainFragment;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment;
import com.valvorix.common.common_main.presentation.screen.MainActivity;
import com.valvorix.common.common_main.push.FCMService;

/**
 * What the common main component injects: the main Activity, the two main fragments and the push
 * service.
 */
public abstract class CommonMainInjector {
    /**
     * Java chooses the overload by the argument's declared type, so each target must be passed as
     * its own class rather than as a supertype.
     */
    public abstract void inject(FCMService fCMService);

    public abstract void inject(BaseClubMainFragment baseClubMainFragment);

    public abstract void inject(BaseFlagmanMainFragment baseFlagmanMainFragment);

    public abstract void inject(MainActivity mainActivity);
}
