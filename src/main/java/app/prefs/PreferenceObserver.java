/*
 * Delivers typed preference values to listeners registered per key on one SharedPreferences. The
 * constructor registers this object for change callbacks. onSharedPreferenceChanged looks up the
 * refs for the changed key, reads the stored value with each ref's adapter, converts it and passes
 * it to the listener. Listeners are held through weak references, and a ref whose listener has
 * been collected is dropped during the next notification for its key. ListenerRef.create picks the
 * adapter from the listener's generic type argument.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.orange_box.storebox.adapters.StoreBoxTypeAdapter;

import app.reflect.typeresolver.TypeResolver;

import app.util2.TypeAdapterRegistry;

import net.orange_box.storebox.annotations.method.TypeAdapter;
import net.orange_box.storebox.utils.PreferenceUtils;

import net.orange_box.storebox.listeners.OnPreferenceValueChangedListener;

public class PreferenceObserver implements PreferenceStore, SharedPreferences.OnSharedPreferenceChangeListener {
   public final SharedPreferences preferences;
   /**
    * Maps a preference key to the refs notified when it changes; the iterator removal during
    * notification needs sets whose iterators support remove.
    */
   public final Map<String, Set<PreferenceObserver.ListenerRef>> listenersByKey;

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Changes to keys that have no set are ignored.
      Set<PreferenceObserver.ListenerRef> listeners = this.listenersByKey.get(key);
      if(listeners != null) {
         Iterator<PreferenceObserver.ListenerRef> iterator = listeners.iterator();

         while(iterator.hasNext()) {
            PreferenceObserver.ListenerRef listenerRef = iterator.next();
            StoreBoxTypeAdapter adapter = listenerRef.binding;
            // The value is read again for every ref because each adapter can ask for its own store
            // type and default value.
            Object prefVal = PreferenceUtils.getValue(this.preferences, key, adapter.getStoreType(), adapter.getDefaultValue());
            OnPreferenceValueChangedListener listener = listenerRef.getListener();
            if(listener != null) {
               listener.onChanged(adapter.adaptFromPreferences(prefVal));
            } else {
               // the listener has been garbage collected
               iterator.remove();
            }
         }
      }

   }

   public PreferenceObserver(SharedPreferences prefs) {
      this.preferences = prefs;
      this.listenersByKey = new ConcurrentHashMap();
      // Both fields are assigned before registering, so a callback arriving right after
      // registration already finds the map.
      prefs.registerOnSharedPreferenceChangeListener(this);
   }

   /**
    * Pairs a weakly held listener with the adapter for its value type; equality follows the
    * listener, and the hash is taken once at construction so it stays the same after the listener
    * is collected.
    */
   public static class ListenerRef {
      public final WeakReference<OnPreferenceValueChangedListener> listenerRef;
      public final StoreBoxTypeAdapter binding;
      public final int hash;

      /**
       * Finds the type argument that the listener's class gives to OnPreferenceValueChangedListener; only the
       * first one chooses the value adapter.
       */
      public static PreferenceObserver.ListenerRef create(OnPreferenceValueChangedListener listener, TypeAdapter binding) {
         Class<OnPreferenceValueChangedListener> listenerType = OnPreferenceValueChangedListener.class;
         Class listenerClass = listener.getClass();
         // The supertype can come back as a ParameterizedType, a TypeVariable or a raw Class, and
         // each shape is resolved differently below.
         Type supertype = TypeResolver.getSupertype(listenerType, listenerClass);
         // Only synthetic classes count as lambdas, and only when the resolver supports bridge
         // resolution; for them the interface taken from the supertype is passed on to resolve.
         boolean isLambda = TypeResolver.supportsBridgeResolution && listenerClass.isSynthetic();
         Class[] typeArgs = null;
         // for lambdas the implemented interface is needed to resolve the type arguments
         Class functionalInterface = null;
         if(isLambda) {
            Class type = null;
            if(supertype instanceof ParameterizedType) {
               Type parameterizedType = ((ParameterizedType)supertype).getRawType();
               type = parameterizedType instanceof Class?(Class)parameterizedType:null;
            } else {
               type = supertype instanceof Class?(Class)supertype:null;
            }

            if(type != null && type.isInterface()) {
               functionalInterface = type;
            }
         }

         // When the supertype matches none of the three shapes, typeArgs stays null; an empty
         // array has no first element either, so both cases throw at the adapter lookup.
         if(supertype instanceof ParameterizedType) {
            Type[] actualTypeArgs = ((ParameterizedType)supertype).getActualTypeArguments();
            typeArgs = new Class[actualTypeArgs.length];

            for(int i = 0; i < actualTypeArgs.length; ++i) {
               typeArgs[i] = TypeResolver.resolve(actualTypeArgs[i], listenerClass, functionalInterface);
            }
         } else if(supertype instanceof TypeVariable) {
            typeArgs = new Class[]{TypeResolver.resolve(supertype, listenerClass, functionalInterface)};
         } else if(supertype instanceof Class) {
            TypeVariable[] typeParameters = ((Class)supertype).getTypeParameters();
            typeArgs = new Class[typeParameters.length];

            for(int i = 0; i < typeParameters.length; ++i) {
               typeArgs[i] = TypeResolver.resolve(typeParameters[i], listenerClass, functionalInterface);
            }
         }

         // Only the first resolved type argument reaches the registry, together with the
         // annotation.
         return new PreferenceObserver.ListenerRef(listener, TypeAdapterRegistry.createTypeAdapter(typeArgs[0], binding));
      }

      public ListenerRef(OnPreferenceValueChangedListener listener, StoreBoxTypeAdapter binding) {
         this.listenerRef = new WeakReference(listener);
         this.binding = binding;
         this.hash = listener.hashCode();
      }

      public OnPreferenceValueChangedListener getListener() {
         return this.listenerRef.get();
      }

      @Override
      public boolean equals(Object obj) {
         boolean result = false;
         if(obj != null && obj instanceof PreferenceObserver.ListenerRef) {
            if(this == obj) {
               return true;
            }

            PreferenceObserver.ListenerRef other = (PreferenceObserver.ListenerRef)obj;
            // Two refs whose listeners have both been collected compare equal.
            if(this.getListener() == null) {
               result = other.getListener() == null;
            } else {
               result = this.getListener().equals(other.getListener());
            }
         }

         return result;
      }

      @Override
      public int hashCode() {
         return this.hash;
      }
   }
}
