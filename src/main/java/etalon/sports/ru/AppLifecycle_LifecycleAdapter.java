/*
 * Forwards two lifecycle events to AppLifecycle. ON_STOP calls onMoveToBackground and ON_START
 * calls onMoveToForeground. Every other event, and every onAny pass, does nothing.
 */
package etalon.sports.ru;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycle_LifecycleAdapter implements GeneratedAdapter {
  final AppLifecycle appLifecycle;

  AppLifecycle_LifecycleAdapter(AppLifecycle appLifecycle) {
    this.appLifecycle = appLifecycle;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls with onAny set return at once, so only event-specific dispatch reaches AppLifecycle.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger present, the method runs only if approveCall returns true for this name and
      // call type 1.
      if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
        appLifecycle.onMoveToBackground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        appLifecycle.onMoveToForeground();
      }
      return;
    }
  }
}
