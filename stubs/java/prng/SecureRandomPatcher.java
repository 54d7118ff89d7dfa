package prng;

/**
 * Stood for the fixes old Android releases needed before SecureRandom gave good bytes; the
 * platforms the app runs on need none, so there is nothing to apply.
 */
public final class SecureRandomPatcher {

    public synchronized void tryApplyFixes() {
    }
}
