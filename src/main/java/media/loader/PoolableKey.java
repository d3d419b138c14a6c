/*
 * Key wrapper recycled through a shared static pool. obtain reuses a pooled instance when one is
 * available. Equality and hashing delegate to the wrapped object, which must therefore not be
 * null.
 */
package media.loader;

import java.util.ArrayDeque;

public final class PoolableKey {
    public static final ArrayDeque<PoolableKey> pool = new ArrayDeque<PoolableKey>(0);
    public Object obj;

	public static PoolableKey obtain(Object obj) {
		PoolableKey pkey;
		synchronized (pool) {
			// Only the poll is locked. When the pool is empty, a new key is created outside the
			// lock.
			pkey = pool.poll();
		}
		if (pkey == null) pkey = new PoolableKey();

		// A reused key's previous object is overwritten here, so callers must not keep a key after
		// it returns to the pool.
		pkey.obj = obj;

		return pkey;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof PoolableKey) {
			PoolableKey pkey = (PoolableKey) o;
			return obj.equals(pkey.obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return obj.hashCode();
	}
}
