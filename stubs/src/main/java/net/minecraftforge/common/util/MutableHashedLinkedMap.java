// Stand-in for Forge's net.minecraftforge.common.util.MutableHashedLinkedMap: ordered map with a custom key equality and insertion after a key.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.BiPredicate;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
	private final BiPredicate<K, K> sameKey;
	private final List<Map.Entry<K, V>> entries = new ArrayList<>();

	public MutableHashedLinkedMap(BiPredicate<K, K> sameKey) {
		this.sameKey = sameKey;
	}

	/**
	 * Keys are found by a linear scan with the predicate, unlike Forge's hashed lookup, so each
	 * put and putAfter takes time linear in the map's size.
	 */
	private int indexOf(K key) {
		for (int i = 0; i < entries.size(); i++)
			if (sameKey.test(entries.get(i).getKey(), key)) return i;
		return -1;
	}

	public V put(K key, V value) {
		Map.Entry<K, V> e = new AbstractMap.SimpleImmutableEntry<>(key, value);
		int i = indexOf(key);
		if (i >= 0) return entries.set(i, e).getValue();
		entries.add(e);
		return null;
	}

	public V putAfter(K after, K key, V value) {
		int old = indexOf(key);
		V previous = old >= 0 ? entries.remove(old).getValue() : null;
		int i = indexOf(after);
		entries.add(i < 0 ? entries.size() : i + 1, new AbstractMap.SimpleImmutableEntry<>(key, value));
		return previous;
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		return Collections.unmodifiableList(entries).iterator();
	}
}
