/*
 * Supplies a file decryptor and a file row lookup, both taken from an OpenFileModule. The module
 * is optional: create() and an empty builder both fall back to a default module. Nothing is
 * cached, so each accessor call delegates to the module again.
 */
package app.di2;

import com.welsafen.mobile.dependencies.module.DecryptorFactory;
import com.welsafen.mobile.dependencies.module.FileRowsDbFactory;
import com.welsafen.mobile.dependencies.module.OpenFileModule;
import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.openfile.FileRowLookup;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OpenFileComponent {
  private OpenFileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static OpenFileComponent2 create() {
    return new Builder().build();
  }

  public static final class Builder {
    private OpenFileModule openFileModule;

    private Builder() {
    }

    /**
     * When openFileModule was never set, a default module is created here, so build never fails
     * for a missing module.
     */
    public OpenFileComponent2 build() {
      if (openFileModule == null) {
        this.openFileModule = new OpenFileModule();
      }
      return new OpenFileComponentImpl(openFileModule);
    }

    public Builder openFileModule(OpenFileModule openFileModule) {
      this.openFileModule = Preconditions.checkNotNull(openFileModule);
      return this;
    }
  }

  public static final class OpenFileComponentImpl implements OpenFileComponent2 {
    private final OpenFileComponentImpl openFileComponentImpl = this;

    private final OpenFileModule openFileModule;

    private OpenFileComponentImpl(OpenFileModule openFileModule) {
      this.openFileModule = openFileModule;
    }

    /**
     * Not memoized: every call asks the module again for a decryptor.
     */
    @Override
    public FileDecryptor decryptor() {
      return DecryptorFactory.decryptor(openFileModule);
    }

    @Override
    public FileRowLookup fileRowsDb() {
      return FileRowsDbFactory.fileRowsDb(openFileModule);
    }
  }
}
