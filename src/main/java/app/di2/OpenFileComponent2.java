/*
 * Provision-only component exposing a file row lookup and a file decryptor, both declared
 * non-null.
 */
package app.di2;

import androidx.annotation.NonNull;

import com.welsafen.mobile.openfile.FileDecryptor;
import com.welsafen.mobile.openfile.FileRowLookup;

public interface OpenFileComponent2 {
    @NonNull
    FileRowLookup fileRowsDb();

    @NonNull
    FileDecryptor decryptor();
}
