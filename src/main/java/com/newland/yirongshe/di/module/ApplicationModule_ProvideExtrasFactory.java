/*
 * Provider for the extras map from ApplicationModule; each get() calls the module method, which
 * creates a new empty ArrayMap, so this factory by itself never reuses a map.
 */
package com.newland.yirongshe.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ApplicationModule_ProvideExtrasFactory
        implements Factory<Map<String, Object>> {
    private
    final ApplicationModule module;

    public ApplicationModule_ProvideExtrasFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Map<String, Object> get() {
        return provideExtras(module);
    }

    public static ApplicationModule_ProvideExtrasFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ProvideExtrasFactory(module);
    }

    /**
     * A null result is rejected with NullPointerException.
     */
    public static Map<String, Object> provideExtras(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideExtras(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
