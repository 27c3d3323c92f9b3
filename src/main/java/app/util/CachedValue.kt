package app.util

// The value AppUtils caches in cachedInstance; nothing sets it yet.
class CachedValue
