package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Base {@link ServiceLocator} implementation to retrieve {@link Object} instances from a {@link Provider} or
 * a {@link Set} of instances from a {@link Provider} of {@link Set}.
 */
public abstract class AbstractInstanceProvider implements ServiceLocator {

    @Override
    public <T> T get(final Class<T> type) {
        // A type with no provider yields null rather than an exception.
        final Provider<T> provider = getProvider(type);
        return provider == null ? null : provider.get();
    }

    @Override
    public <T> Set<T> getSet(final Class<T> type) {
        // Unlike get, this dereferences the provider directly, so getProviderSet must return a
        // non-null provider for every type passed here.
        final Provider<Set<T>> provider = getProviderSet(type);
        return provider.get();
    }

}
