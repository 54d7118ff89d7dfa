package crypto;

import java.nio.charset.StandardCharsets;

/**
 * The label an encrypted stream is bound to: the same label must be given to read it back.
 */
public class CryptoEntity {
    private final String name;

    public CryptoEntity(String name) {
        this.name = name;
    }

    public byte[] getBytes() {
        return name.getBytes(StandardCharsets.UTF_8);
    }
}
