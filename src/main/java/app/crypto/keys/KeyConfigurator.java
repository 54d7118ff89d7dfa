/*
 * Abstract hook whose subclasses apply settings to a BouncyCastle ConfigurableProvider.
 */
package app.crypto.keys;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class KeyConfigurator {
	public abstract void configure(ConfigurableProvider provider);
}
