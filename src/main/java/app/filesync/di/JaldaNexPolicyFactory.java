/*
 * get() forwards to the static jaldaNexPolicy method rather than calling the module directly. Both
 * the instance path and the static path therefore go through the same null check.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.policy.PolicySqlBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PolicySqlBuilder from FileSyncModule.jaldaNexPolicy. It takes no dependencies and
 * caches nothing.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JaldaNexPolicyFactory implements Factory<PolicySqlBuilder> {
  private final FileSyncModule module;

  public JaldaNexPolicyFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public PolicySqlBuilder get() {
    return jaldaNexPolicy(module);
  }

  public static JaldaNexPolicyFactory create(FileSyncModule module) {
    return new JaldaNexPolicyFactory(module);
  }

  // If the module returns a null PolicySqlBuilder, checkNotNullFromProvides throws
  // NullPointerException instead of returning it.
  public static PolicySqlBuilder jaldaNexPolicy(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.jaldaNexPolicy());
  }
}
