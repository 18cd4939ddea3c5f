/*
 * Supplies a LanguageManager by calling CommonMainModule.provideLanguage, which takes no inputs,
 * so only the module is held.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.language.LanguageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMainModuleProvideLanguageFactory implements Factory<LanguageManager> {
    private final CommonMainModule module;

    public CommonMainModuleProvideLanguageFactory(CommonMainModule module) {
        this.module = module;
    }

    @Override
    public LanguageManager get() {
        // provideLanguage builds a new adapter each time and nothing is cached here, so every
        // get() returns a distinct but equivalent object.
        return provideLanguage(module);
    }

    public static CommonMainModuleProvideLanguageFactory create(CommonMainModule module) {
        return new CommonMainModuleProvideLanguageFactory(module);
    }

    public static LanguageManager provideLanguage(CommonMainModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLanguage());
    }
}
