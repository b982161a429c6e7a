/*
 * Subclasses CacheRegistry without adding or overriding any members, so instances behave exactly
 * as CacheRegistry does.
 */
package cache

class CacheState : CacheRegistry()
