package app.crypto.keys;

import app.crypto.provider.KeyProviderRegistry;

/**
 * Each subclass applies its own setup to the registry it is given.
 */
public abstract class KeyConfigurator {
	public abstract void configure(KeyProviderRegistry provider);
}
