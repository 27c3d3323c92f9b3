/*
 * Maps value types to StoreBox type adapters for reading and writing preferences. Two static
 * blocks, run in textual order, fill PRIMITIVE_TO_WRAPPER and the nine stock adapters, keyed by
 * wrapper or object class. Because the adapter map holds only boxed keys, callers first pass a
 * primitive type through getBoxedType. They then ask createTypeAdapter, which honours an explicit
 * TypeAdapter annotation, falls back to the map, and lazily caches an EnumTypeAdapter for enum
 * types.
 */
package app.util2;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import prefs.adapter.BooleanStoreAdapter;
import prefs.adapter.FloatStoreAdapter;
import prefs.adapter.IntegerStoreAdapter;
import prefs.adapter.LongStoreAdapter;
import prefs.adapter.StringSetStoreAdapter;
import prefs.adapter.StringStoreAdapter;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

import net.orange_box.storebox.adapters.extra.DateTypeAdapter;
import net.orange_box.storebox.adapters.extra.DoubleTypeAdapter;
import net.orange_box.storebox.adapters.extra.EnumTypeAdapter;
import net.orange_box.storebox.adapters.extra.UriTypeAdapter;

import net.orange_box.storebox.annotations.method.TypeAdapter;

/**
 * Globally accessible registry that contains all stock {@link StoreBoxTypeAdapter type adapters}
 * and the enum adapters created on demand.
 */
public final class TypeAdapterRegistry {

    /**
     * A ConcurrentHashMap, so createTypeAdapter can add enum adapters to it from several threads.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public static final Map<Class<?>, StoreBoxTypeAdapter> TYPE_ADAPTERS;

    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    static {
        // Only five primitives are mapped, so getBoxedType returns char, byte, short and void
        // unchanged.
        PRIMITIVE_TO_WRAPPER = new HashMap<>(5);
        PRIMITIVE_TO_WRAPPER.put(boolean.class, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(float.class, Float.class);
        PRIMITIVE_TO_WRAPPER.put(int.class, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(long.class, Long.class);
        PRIMITIVE_TO_WRAPPER.put(double.class, Double.class);
    }

    static {
        final ConcurrentHashMap<Class<?>, StoreBoxTypeAdapter> defaultTypeAdapters = new ConcurrentHashMap<>(9);

        defaultTypeAdapters.put(Boolean.class, new BooleanStoreAdapter());
        defaultTypeAdapters.put(Float.class, new FloatStoreAdapter());
        defaultTypeAdapters.put(Integer.class, new IntegerStoreAdapter());
        defaultTypeAdapters.put(Long.class, new LongStoreAdapter());
        defaultTypeAdapters.put(String.class, new StringStoreAdapter());
        // Keyed by the raw Set interface, so only a type declared exactly as Set matches, not
        // HashSet.
        defaultTypeAdapters.put(Set.class, new StringSetStoreAdapter());
        defaultTypeAdapters.put(Date.class, new DateTypeAdapter());
        defaultTypeAdapters.put(Double.class, new DoubleTypeAdapter());
        defaultTypeAdapters.put(Uri.class, new UriTypeAdapter());

        TYPE_ADAPTERS = defaultTypeAdapters;
    }

    /**
     * Creates (or reuses) a {@link StoreBoxTypeAdapter} for a given type.
     */
    public static StoreBoxTypeAdapter createTypeAdapter(@NonNull final Class<?> type,
                                                @Nullable final TypeAdapter adapterRef) {
        // An annotation takes priority over the map. Each call builds a new, uncached instance
        // through the public no-argument constructor.
        if (adapterRef != null) {
            try {
                return (StoreBoxTypeAdapter) adapterRef.value().newInstance();
            } catch (final InstantiationException e) {
                throw new RuntimeException(String.format(Locale.ENGLISH, "Failed to instantiate %1$s, perhaps the no-arguments constructor is missing?", adapterRef.value().getSimpleName()), e);
            } catch (final IllegalAccessException e) {
                throw new RuntimeException(String.format(Locale.ENGLISH, "Failed to instantiate %1$s, perhaps the no-arguments constructor is not public?", adapterRef.value().getSimpleName()), e);
            }
        }

        // The lookup is by exact class, so a subclass such as java.sql.Timestamp does not find the
        // Date adapter.
        StoreBoxTypeAdapter adapter = TYPE_ADAPTERS.get(type);

        // Two threads asking for the same enum at once may each build an adapter; the map keeps
        // whichever is put last.
        if (adapter == null && type.isEnum()) {
            //noinspection unchecked
            adapter = new EnumTypeAdapter((Class) type);
            TYPE_ADAPTERS.put(type, adapter);
        }

        if (adapter == null) {
            throw new RuntimeException(String.format(Locale.ENGLISH, "Failed to find type adapter for %1$s", type.getName()));
        }

        return adapter;
    }

    public static Class<?> getBoxedType(@NonNull final Class<?> type) {
        // For example, int.class becomes Integer.class, while String.class and char.class come
        // back unchanged.
        return type.isPrimitive()
                && PRIMITIVE_TO_WRAPPER.containsKey(type) ? PRIMITIVE_TO_WRAPPER.get(type) : type;
    }
}
