/*
 * Declares conversion of BouncyCastle PKCS#8 and X.509 key structures into JCA PrivateKey and
 * PublicKey objects, either of which may fail with IOException.
 */
package app.crypto.keys;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public interface AsymmetricKeyFactory {
	PrivateKey generatePrivate(PrivateKeyInfo key) throws IOException;
	PublicKey generatePublic(SubjectPublicKeyInfo key) throws IOException;
}
