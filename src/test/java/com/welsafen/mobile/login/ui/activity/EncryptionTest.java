/*
 * Logs alice in, writes a short text into the app's files dir and encrypts it with EncryptUtil
 * under her user. It then checks that the stored bytes no longer hold the text. DecryptUtil must
 * restore the exact bytes. After one bit of the stored copy is flipped, a second decrypt must
 * throw CryptoException. The plain, encrypted and opened files share one directory, and both
 * decrypts write to the same opened file.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.welsafen.mobile.encryption.CryptoFilePaths;
import com.welsafen.mobile.encryption.DecryptUtil;
import com.welsafen.mobile.encryption.EncryptUtil;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.standin.Launcher;
import com.welsafen.user.User2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A local copy is kept encrypted under the logged-in user's keys and decrypted for opening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class EncryptionTest {

    @Test
    public void localFileEncryptedAndDecryptedWithUserKeys() throws Exception {
        Launcher.logInAsAlice();
        User2 alice = ServiceLocator.getLegacyUserManager().current();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File plain = new File(dir, "plan.txt");
        File encrypted = new File(dir, "plan.enc");
        File opened = new File(dir, "plan.open.txt");
        byte[] text = "The plan, in plain words.".getBytes(StandardCharsets.UTF_8);
        Files.write(plain.toPath(), text);

        // A null return from encrypt is the success case here. The first path is the file's path
        // on the server; the other two are the local source and target.
        assertNull(EncryptUtil.encrypt(new CryptoFilePaths("/Shared/plan.txt", plain.getPath(), encrypted.getPath()), alice));
        byte[] stored = Files.readAllBytes(encrypted.toPath());
        // ISO-8859-1 maps every byte to one char, so any bytes become a searchable string with no
        // decoding errors.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("plain words"));
        DecryptUtil.decrypt(encrypted, opened, RuntimeEnvironment.getApplication(), alice);
        assertArrayEquals(text, Files.readAllBytes(opened.toPath()));

        // A copy altered on disk is refused rather than decrypted.
        stored[stored.length - 1] ^= 1;
        Files.write(encrypted.toPath(), stored);
        try {
            DecryptUtil.decrypt(encrypted, opened, RuntimeEnvironment.getApplication(), alice);
            // Reached only if decrypt returned normally; this error lies outside the catch, so the
            // test fails.
            throw new AssertionError("decrypted an altered file");
        } catch (com.welsafen.mobile.encryption.CryptoException expected) {
            // refused
        }
    }
}
