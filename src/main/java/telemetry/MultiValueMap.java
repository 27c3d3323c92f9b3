/*
 * Maps each key to a list of values, keeping insertion order and duplicates within each key.
 */
package telemetry;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiValueMap<K, V> {

    public final Map<K,List<V>> map;

    public MultiValueMap(){
        this.map = new HashMap<>();
    }

    /**
     * Returns a fresh list with one immutable pair per stored value, so changing it leaves the map
     * untouched.
     */
    public final Collection<Map.Entry<K,V>> entries() {
        ArrayList<Map.Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K,List<V>> kvListEntry : this.map.entrySet()) {
            for (V v : kvListEntry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(kvListEntry.getKey(), v));
            }
        }
        return entries;
    }

    /**
     * With create false, an unknown key returns null; with true, an empty list is stored and
     * returned.
     */
    public final List<V> getOrCreate(K key, boolean create) {
        List<V> value = map.get(key);
        if(create && value==null){
            value = new ArrayList<>();
            map.put(key,value);
        }
        return value;
    }

    /**
     * Null keys are silently dropped; null values are stored.
     */
    public final void put(K k, V v) {
        if(k == null)
            return;
        else getOrCreate(k,true).add(v);
    }
}
