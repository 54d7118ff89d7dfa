package cryptoconfig;

/**
 * The stream cipher's settings: AES-GCM with a 16-byte key (UserKeyProvider), a 12-byte IV and a
 * 16-byte tag.
 */
public class CipherConfig {
    public static final byte VERSION = 1;
    public static final byte ID = 2;
    public static final int KEY_LENGTH = 16;
    public static final int IV_LENGTH = 12;
    public static final int TAG_LENGTH = 16;
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
}
