// Plain stand-in for the host IDE platform's LowMemoryWatcher: keeps the registered callbacks until stopped.
package com.intellij.openapi.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LowMemoryWatcher {
  private static final List<LowMemoryWatcher> WATCHERS = new CopyOnWriteArrayList<>();
  private final Runnable runnable;

  private LowMemoryWatcher(Runnable runnable) {
    this.runnable = runnable;
  }

  public static LowMemoryWatcher register(Runnable runnable) {
    LowMemoryWatcher watcher = new LowMemoryWatcher(runnable);
    WATCHERS.add(watcher);
    return watcher;
  }

  public void stop() {
    WATCHERS.remove(this);
  }
}
