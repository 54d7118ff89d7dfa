/*
 * Dagger module whose two methods each construct a new FileRowLookup or FileDecryptor per call,
 * sharing no state.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.openfile.FileRowLookup;
import dagger.Module;

@Module
public final class OpenFileModule {
    public FileRowLookup fileRowsDb() {
        return new FileRowLookup();
    }

    public FileDecryptor decryptor() {return new FileDecryptor();}
}
