/*
 * Dagger factory for FileDecryptor from OpenFileModule. Because decryptor() constructs a new
 * object per call, each get() yields a distinct, null-checked instance.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.openfile.FileDecryptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DecryptorFactory implements Factory<FileDecryptor> {
    private final OpenFileModule module;

    @Override
    public FileDecryptor get() {
        return decryptor(module);
    }

    public static DecryptorFactory create(OpenFileModule module) {
        return new DecryptorFactory(module);
    }

    public DecryptorFactory(OpenFileModule module) {
        this.module = module;
    }

    public static FileDecryptor decryptor(OpenFileModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.decryptor());
    }
}
