package app.coroutines;

import cache.CacheEntry;

public abstract class CoroutineDefaults {
    /**
     * All three constructor arguments are null, and cachedInstance starts null.
     */
    public static final CacheEntry emptyInstance = new CacheEntry(null, null, null);
    public static CacheEntry cachedInstance;
}
