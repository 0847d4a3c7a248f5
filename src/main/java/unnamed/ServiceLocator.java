/*
 * Declares lookups by class for one instance, for every instance as a set, or for deferred access
 * through Provider and Lazy wrappers.
 */
package unnamed;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ServiceLocator {
    <T> T get(Class<T> cls);

    <T> Provider<T> getProvider(Class<T> cls);

    <T> Provider<Set<T>> getProviderSet(Class<T> cls);

    <T> Set<T> getSet(Class<T> cls);

    <T> Lazy<T> getLazy(Class<T> cls);
}
