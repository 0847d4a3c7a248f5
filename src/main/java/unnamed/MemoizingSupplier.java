package unnamed;

import com.google.firebase.inject.Provider;

/**
 * A memoizing wrapper around an underlying {@link Provider}, which constructs a single instance of
 * an object using the wrapped provider, on the first call to {@link #get()}
 */
public class MemoizingSupplier<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object value = UNINITIALIZED;

  public MemoizingSupplier(Provider<T> factory) {
    this.delegate = factory;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // Double-checked locking on volatile fields. The sentinel lets a null result be memoized. If
    // delegate.get() throws, value stays unset and the next call retries.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          value = result;
          // Release the reference to the factory for GC.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
