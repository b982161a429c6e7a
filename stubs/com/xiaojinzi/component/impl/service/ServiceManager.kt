// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl.service

import com.xiaojinzi.component.error.ServiceNotFoundException
import com.xiaojinzi.component.support.Callable
import com.xiaojinzi.component.support.DecoratorCallable
import java.util.concurrent.ConcurrentHashMap

/**
 * Service registry: an interface class (plus an optional name) maps to a [Callable] that supplies
 * the implementation; decorators registered for the class wrap what [get] returns.
 */
object ServiceManager {

    private const val DEFAULT_NAME = ""

    private data class Key(val clazz: Class<*>, val name: String)

    private val services = ConcurrentHashMap<Key, Callable<*>>()
    private val autoInit: MutableSet<Key> = ConcurrentHashMap.newKeySet()
    private val decorators = ConcurrentHashMap<Class<*>, ConcurrentHashMap<String, DecoratorCallable<*>>>()
    private val decorated = ConcurrentHashMap<Key, Any>()

    @JvmStatic
    fun <T : Any> register(clazz: Class<T>, callable: Callable<out T>) = register(clazz, DEFAULT_NAME, callable)

    @JvmStatic
    fun <T : Any> register(clazz: Class<T>, name: String, callable: Callable<out T>) {
        services[Key(clazz, name)] = callable
        forgetDecorated(clazz)
    }

    @JvmStatic
    @JvmOverloads
    fun unregister(clazz: Class<*>, name: String = DEFAULT_NAME) {
        services.remove(Key(clazz, name))
        forgetDecorated(clazz)
    }

    /** The service is created by init once all modules are loaded. */
    @JvmStatic
    @JvmOverloads
    fun registerAutoInit(clazz: Class<*>, name: String = DEFAULT_NAME) {
        autoInit += Key(clazz, name)
    }

    /** Removes the auto-init mark of every name of the class. */
    @JvmStatic
    fun unregisterAutoInit(clazz: Class<*>) {
        autoInit.removeAll { it.clazz == clazz }
    }

    @JvmStatic
    fun <T : Any> registerDecorator(clazz: Class<T>, uid: String, callable: DecoratorCallable<T>) {
        decorators.getOrPut(clazz) { ConcurrentHashMap() }[uid] = callable
        forgetDecorated(clazz)
    }

    @JvmStatic
    fun unregisterDecorator(clazz: Class<*>, uid: String) {
        decorators[clazz]?.remove(uid)
        forgetDecorated(clazz)
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> get(clazz: Class<T>, name: String = DEFAULT_NAME): T? {
        val key = Key(clazz, name)
        @Suppress("UNCHECKED_CAST")
        decorated[key]?.let { return it as T }
        @Suppress("UNCHECKED_CAST")
        val raw = services[key]?.get() as T? ?: return null
        val decoratorList = decorators[clazz]?.values?.sortedBy { it.priority() }.orEmpty()
        if (decoratorList.isEmpty()) return raw
        @Suppress("UNCHECKED_CAST")
        val result = decoratorList.fold(raw) { service, decorator -> (decorator as DecoratorCallable<T>).get(service) }
        @Suppress("UNCHECKED_CAST")
        return (decorated.putIfAbsent(key, result) ?: result) as T
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> requiredGet(clazz: Class<T>, name: String = DEFAULT_NAME): T =
        get(clazz, name) ?: throw ServiceNotFoundException(
            "no service registered for ${clazz.name}" + if (name.isEmpty()) "" else " named \"$name\""
        )

    inline fun <reified T : Any> get(): T? = get(T::class.java)

    inline fun <reified T : Any> requiredGet(): T = requiredGet(T::class.java)

    /** Creates the services marked with [registerAutoInit]. */
    internal fun autoInitService() {
        autoInit.toList().forEach { get(it.clazz, it.name) }
    }

    private fun forgetDecorated(clazz: Class<*>) {
        decorated.keys.removeAll { it.clazz == clazz }
    }

}
