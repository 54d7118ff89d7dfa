/*
 * Supplies a ValueStore<Intent> from RefreshModule. get() calls provideIntentStateForRefresh,
 * which returns the module's value unchanged or throws NullPointerException when it is null. The
 * binding is keyed on the full parameterized type ValueStore<Intent>.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Intent;
import com.welsafen.refresh.ValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class IntentStateForRefreshFactory implements Factory<ValueStore<Intent>> {
  private final RefreshModule module;

  public IntentStateForRefreshFactory(RefreshModule module) {
    this.module = module;
  }

  public static IntentStateForRefreshFactory create(RefreshModule module) {
    return new IntentStateForRefreshFactory(module);
  }

  public static ValueStore<Intent> provideIntentStateForRefresh(RefreshModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentStateForRefresh());
  }

  @Override
  public ValueStore<Intent> get() {
    return provideIntentStateForRefresh(module);
  }
}
