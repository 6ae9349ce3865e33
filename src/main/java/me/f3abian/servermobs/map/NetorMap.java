/*
 * Generic contract for a key-based container: clear it, count it, remove or test keys, and return
 * its key set.
 */
package me.f3abian.servermobs.map;

import java.util.Set;

public interface NetorMap<Key> {
	void clear();
	
	int size();
	
	void remove(final Key key);
	
	boolean contains(final Key key);
	
	Set<Key> keySet();
}
