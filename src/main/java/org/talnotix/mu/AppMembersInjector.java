/*
 * Each method stores one injected value on an App through the setter of its Kotlin property; both
 * must be set before App reads them in onCreate.
 */
package org.talnotix.mu;

import dagger.Lazy;
import java.util.Map;
import javax.inject.Provider;

/* Injects dependencies into fields and methods of an instance of {@link App}. */
public abstract class AppMembersInjector {
  public static void injectDependencies(App instance, Map<Class<?>, Provider<?>> dependencies) {
    instance.setDependencies(dependencies);
  }

  public static void injectAppServices(App instance, Lazy<AppServices> appServices) {
    instance.setAppServices(appServices);
  }
}
