package cn.zalmevex.chat.recovery;

import com.bumptech.glide.util.Preconditions;
import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class TypeAdapterRegistry {

  /**
   * Fallback that wraps any object in a ValueHolder. Its getType throws, so it must never be
   * passed to register, which calls getType.
   */
  public static final Loadable2.Factory<?> defaultFactory = new Loadable2.Factory<Object>() {
    @NonNull @Override public Loadable2<Object> wrap(@NonNull Object object) {
      return new TypeAdapterRegistry.ValueHolder(object);
    }

    @NonNull @Override public Class<Object> getType() {
      throw new UnsupportedOperationException("Not implemented");
    }
  };

  public final Map<Class<?>, Loadable2.Factory<?>> factories = new HashMap<>();

  public synchronized void register(@NonNull Loadable2.Factory<?> factory) {
    // One factory per exact type; a later registration for the same class replaces the earlier
    // one.
    factories.put(factory.getType(), factory);
  }

  @NonNull public synchronized <T> Loadable2<T> getAdapter(@NonNull T object) {
    Preconditions.checkNotNull(object);
    Loadable2.Factory<?> factory = factories.get(object.getClass());

    // We didn't find an adapter whose type was exactly the class of the object. Let's see if we
    // find an adapter whose type is a superclass of the object.
    if (factory == null) {
      // This takes the first assignable factory in HashMap iteration order, which is unspecified
      // when several types match.
      for (Loadable2.Factory<?> obj : factories.values()) {
        if (obj.getType().isAssignableFrom(object.getClass())) {
          factory = obj;
          break;
        }
      }
    }

    // Without a matching adapter the object is wrapped as a plain value.
    return (Loadable2<T>) ((Loadable2.Factory) (factory == null ? defaultFactory : factory)).wrap(object);
  }

  public static final class ValueHolder implements Loadable2<Object> {

    public final Object value;

    public ValueHolder(@NonNull Object value) {
      this.value = value;
    }

    @NonNull @Override public Object load() {
      return value;
    }

    /**
     * A plain value holds nothing to free.
     */
    @Override public void release() {

    }
  }
}
