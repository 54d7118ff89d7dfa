/*
 * Wraps another ConfigParams so that every key lookup goes to the delegate under the key with the
 * fixed prefix in front. The prefix must be non-blank and the delegate non-null. Both are checked
 * once in the constructor.
 */
package config.prefix;

import config.ConfigParams;

import java.util.Optional;
import java.util.function.Function;

import org.apiguardian.api.API;
import org.junit.platform.commons.util.Preconditions;

/**
 * @since 1.3
 */
@API(since = "1.3", status = API.Status.EXPERIMENTAL)
public final class PrefixedConfigParams implements ConfigParams {

	private final ConfigParams delegate;
	private final String prefix;

	public PrefixedConfigParams(ConfigParams delegate, String prefix) {
		this.delegate = Preconditions.notNull(delegate, "delegate must not be null");
		this.prefix = Preconditions.notBlank(prefix, "prefix must not be null or blank");
	}

	/**
	 * Joins the two strings with no separator. For example, prefix "app." and key "port" give
	 * "app.port". A prefix without a trailing dot would run straight into the key.
	 */
	private String prefixed(String key) {
		return new StringBuilder().append(prefix).append(key).toString();
	}

	@Override
	public Optional<String> get(String key) {
		return this.delegate.get(prefixed(key));
	}

	@Override
	public Optional<Boolean> getBoolean(String key) {
		return this.delegate.getBoolean(prefixed(key));
	}

	@Override
	public int size() {
		// Counts every entry of the delegate, including those whose keys lack the prefix.
		return this.delegate.size();
	}

	@Override
	public <T> Optional<T> get(String key, Function<String, T> transformer) {
		return this.delegate.get(prefixed(key), transformer);
	}
}
