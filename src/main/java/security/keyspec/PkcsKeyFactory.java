/*
 * Converts PKCS#8 and X.509 encoded key specs into key objects that wrap the parsed Bouncy Castle
 * structures, and converts such keys back into specs. The engine methods parse the bytes and then
 * call generatePrivate or generatePublic, which build PrivateKeyEncoded or PublicKeyEncoded.
 * engineGetKeySpec and engineTranslateKey accept only those two key types. A parse failure or an
 * unsupported spec surfaces as InvalidKeySpecException.
 */
package security.keyspec;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.crypto.keys.AsymmetricKeyFactory;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class PkcsKeyFactory extends KeyFactorySpi implements AsymmetricKeyFactory {
    @Override // java.security.KeyFactorySpi
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                // The bytes are first decoded as a generic ASN.1 primitive and then read as
                // PrivateKeyInfo. Malformed or truncated input throws here and is reported by the
                // catch below.
                return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded)));
            } catch (Exception e) {
                // Keeps only the cause's text in the message.
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
    }

    @Override // java.security.KeyFactorySpi
    public PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
        if (spec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) spec).getEncoded();
            try {
                // The raw encoded bytes go straight to SubjectPublicKeyInfo.getInstance, with no
                // separate ASN.1 decoding step.
                return generatePublic(SubjectPublicKeyInfo.getInstance(encoded));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            throw new InvalidKeySpecException("Unknown key specification: " + spec + ".");
        }
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyEncoded) {
            // The requested class only has to be a supertype of PKCS8EncodedKeySpec. For example,
            // asking for KeySpec.class still returns a PKCS8EncodedKeySpec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof PublicKeyEncoded) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
        }
        // Reached when the key is one of the two supported types but the requested class does not
        // match its encoding.
        throw new InvalidKeySpecException("Unknown key specification: " + cls + ".");
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Supported keys are returned as the same instance. Any other Key is refused, even one
        // with the same encoded form.
        if ((key instanceof PrivateKeyEncoded) || (key instanceof PublicKeyEncoded)) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }

    @Override // app.crypto.keys.AsymmetricKeyFactory
    public PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        return new PrivateKeyEncoded(privateKeyInfo);
    }

    @Override // app.crypto.keys.AsymmetricKeyFactory
    public PublicKey generatePublic(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        return new PublicKeyEncoded(publicKeyInfo);
    }
}
