package crypto.keyinfo;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Helpers that DER-encode private and public key info structures.
 * Every method returns <code>null</code> when encoding fails.
 */
final public class KeyInfoEncoder {

    /**
     * Encodes a <code>PrivateKeyInfo</code> object to a byte array. Returns
     * <code>null</code> if any exception occurs during encoding.
     * 
     * @param keyInfo
     *            The <code>PrivateKeyInfo</code> to encode.
     * @return A byte array encoding the <code>PrivateKeyInfo</code> object.
     */
    public static byte[] getEncodedPrivateKeyInfo(PrivateKeyInfo keyInfo) {
        byte[] result;
        try {
            // DER is requested explicitly so the output is the canonical encoding rather than any
            // other valid BER form.
            result = keyInfo.getEncoded("DER");
        }
        catch (Exception ex) {
            // Any failure, checked or runtime, becomes null and the cause is dropped, so callers
            // must check for null.
            result = null;
        }
        return result;
    }

    /**
     * Encodes a <code>SubjectPublicKeyInfo</code> object to a byte array.
     * Returns <code>null</code> if any exception occurs during encoding.
     * 
     * @param keyInfo
     *            The <code>SubjectPublicKeyInfo</code> to encode.
     * @return A byte array encoding the <code>SubjectPublicKeyInfo</code>
     *         object.
     */
    public static byte[] getEncodedSubjectPublicKeyInfo(SubjectPublicKeyInfo keyInfo) {
        byte[] result;
        try {
            result = keyInfo.getEncoded("DER");
        }
        catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Builds a SubjectPublicKeyInfo and reuses the single-argument encoder, so null still means
     * failure.
     */
    public static byte[] getEncodedSubjectPublicKeyInfo(AlgorithmIdentifier algid,
            ASN1Encodable der) {
        byte[] result;
        try {
            result = getEncodedSubjectPublicKeyInfo(new SubjectPublicKeyInfo(
                    algid, der));
        }
        catch (Exception ex) {
            // Also covers errors raised while building the structure, which the inner encoder
            // never sees.
            result = null;
        }
        return result;
    }

    public static byte[] getEncodedPrivateKeyInfo(AlgorithmIdentifier algid,
            ASN1Encodable der) {
        byte[] result;
        try {
            // The key is turned into its primitive ASN.1 form before it goes into the
            // PrivateKeyInfo.
            result = getEncodedPrivateKeyInfo(new PrivateKeyInfo(
                    algid, der.toASN1Primitive()));
        }
        catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Same as the other overloads, but the key arrives as raw bit-string bytes.
     */
    public static byte[] getEncodedSubjectPublicKeyInfo(AlgorithmIdentifier algorithm,
            byte[] bitStr) {
        byte[] result;
        try {
            result = getEncodedSubjectPublicKeyInfo(new SubjectPublicKeyInfo(
                    algorithm, bitStr));
        }
        catch (Exception ex) {
            result = null;
        }
        return result;
    }
}
