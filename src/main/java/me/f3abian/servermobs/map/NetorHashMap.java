/*
 * Keeps two hash maps under the same keys, so each key carries a first and a second value; add,
 * remove and clear change both, while size, contains and keySet read only the first.
 */
package me.f3abian.servermobs.map;

import java.util.HashMap;
import java.util.Set;

/**
 * Holds two values for each key, the first (F) and the second (S).
 */
public class NetorHashMap<Key, F, S> implements NetorMap<Key> {

	private HashMap<Key, F> first = new HashMap<>();
	private HashMap<Key, S> second = new HashMap<>();

	/**
	 * Adding a key that is already present replaces both of its values.
	 */
	public void add(Key key, F f, S s) {
		first.put(key, f);
		second.put(key, s);
	}

	public S getS(Key key) {
		return second.get(key);
	}

	@Override
	public void clear() {
		first.clear();
		second.clear();
	}

	@Override
	public int size() {
		return first.size();
	}

	@Override
	public void remove(final Key key) {
		first.remove(key);
		second.remove(key);
	}

	@Override
	public boolean contains(final Key key) {
		return first.containsKey(key);
	}

	@Override
	public Set<Key> keySet() {
		return first.keySet();
	}
}
