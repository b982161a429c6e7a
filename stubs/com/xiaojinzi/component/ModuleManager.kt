// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component

import android.app.Application
import android.util.Log
import com.xiaojinzi.component.impl.ModuleRouterImpl
import com.xiaojinzi.component.impl.RouterCenter
import com.xiaojinzi.component.impl.application.ModuleApplicationImpl
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl
import com.xiaojinzi.component.impl.service.ModuleServiceImpl
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File
import java.net.JarURLConnection
import java.net.URL
import java.util.jar.JarFile

/**
 * Finds and loads the modules of the build. A module "X" (host "X" with '-' as '_', first letter
 * upper case) consists of the generated classes
 * `impl.application.XModuleAppGenerated` (or `XModuleAppGeneratedDefault`), and, when present,
 * `impl.service.XServiceGenerated`, `impl.interceptor.XInterceptorGenerated`, `impl.XRouterGenerated`.
 */
internal object ModuleManager {

    private const val TAG = "Component"
    private const val IMPL = "com.xiaojinzi.component.impl"
    private const val APP_PACKAGE = "$IMPL.application"
    private const val APP_SUFFIX = "ModuleAppGenerated"
    private const val DEFAULT_SUFFIX = "Default"

    private class Module(
        val app: ModuleApplicationImpl,
        val service: ModuleServiceImpl?,
        val interceptor: ModuleInterceptorImpl?,
        val router: ModuleRouterImpl?,
    )

    private val loaded = mutableListOf<Module>()

    private val classLoader: ClassLoader get() = Component::class.java.classLoader!!

    /**
     * Forgets an earlier init's modules (a new Application under test gets a clean state). Their
     * services stay registered until the new modules register theirs in place, so coroutines that
     * the earlier Application left running find no gap.
     */
    @Synchronized
    fun reset() {
        loaded.clear()
        RouterCenter.clear()
    }

    @Synchronized
    fun register(app: Application, moduleNames: Collection<String>) {
        val modules = moduleNames.mapNotNull { load(it) }.sortedByDescending { it.app.getPriority() }
        modules.forEach { it.service?.onCreate(app) }
        modules.forEach { module ->
            module.interceptor?.let { RouterCenter.register(it) }
            module.router?.let { RouterCenter.register(it) }
        }
        loaded += modules
        modules.forEach { it.app.onCreate(app) }
        modules.forEach { it.app.onModuleChanged(app) }
        ServiceManager.autoInitService()
    }

    private fun load(name: String): Module? {
        val app = newInstance<ModuleApplicationImpl>("$APP_PACKAGE.$name$APP_SUFFIX")
            ?: newInstance("$APP_PACKAGE.$name$APP_SUFFIX$DEFAULT_SUFFIX")
            ?: return null
        return Module(
            app = app,
            service = newInstance("$IMPL.service.${name}ServiceGenerated"),
            interceptor = newInstance("$IMPL.interceptor.${name}InterceptorGenerated"),
            router = newInstance("$IMPL.${name}RouterGenerated"),
        )
    }

    private fun <T> newInstance(className: String): T? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance() as T
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The module names, from the `*ModuleAppGenerated[Default]` classes on the class path. */
    fun findModuleNames(): Set<String> {
        // Modules are found here by listing the class files of the application package. The
        // listing comes from the class loader's resources and from each java.class.path entry.
        // KComponent's own automatic module registration instead relies on its Gradle plugin,
        // which writes the module list in at build time.
        val dir = APP_PACKAGE.replace('.', '/')
        val classNames = sortedSetOf<String>()
        classLoader.getResources(dir).toList().forEach { classNames += listClasses(it, dir) }
        classPathEntries().forEach { entry ->
            when {
                entry.isDirectory -> File(entry, dir).list()?.let { classNames += it }
                entry.isFile -> classNames += listJar(entry, dir)
            }
        }
        return classNames.asSequence()
            .filter { it.endsWith(".class") && '$' !in it }
            .map { it.removeSuffix(".class").removeSuffix(DEFAULT_SUFFIX) }
            .filter { it.endsWith(APP_SUFFIX) }
            .map { it.removeSuffix(APP_SUFFIX) }
            .toSortedSet()
    }

    private fun listClasses(url: URL, dir: String): List<String> = try {
        when (url.protocol) {
            "file" -> File(url.toURI()).list()?.toList().orEmpty()
            "jar" -> (url.openConnection() as JarURLConnection)
                .apply { useCaches = false }
                .jarFile.use { jar -> jarEntries(jar, dir) }
            else -> emptyList()
        }
    } catch (e: Exception) {
        Log.w(TAG, "can't list $url", e)
        emptyList()
    }

    private fun listJar(file: File, dir: String): List<String> = try {
        JarFile(file).use { jarEntries(it, dir) }
    } catch (e: Exception) {
        emptyList()
    }

    private fun jarEntries(jar: JarFile, dir: String): List<String> = jar.entries().asSequence()
        .map { it.name }
        .filter { it.startsWith("$dir/") && it.indexOf('/', dir.length + 1) < 0 }
        .map { it.substringAfterLast('/') }
        .toList()

    /** java.class.path, with the Class-Path of manifest-only jars (as test runners use) expanded. */
    private fun classPathEntries(): List<File> {
        val result = mutableListOf<File>()
        fun add(file: File) {
            if (file in result || !file.exists()) return
            result += file
            if (!file.isFile) return
            val manifestClassPath = try {
                JarFile(file).use { it.manifest?.mainAttributes?.getValue("Class-Path") }
            } catch (e: Exception) {
                null
            } ?: return
            manifestClassPath.split(' ').filter { it.isNotBlank() }.forEach { ref ->
                runCatching { add(File(URL(file.toURI().toURL(), ref).toURI())) }
            }
        }
        System.getProperty("java.class.path").orEmpty()
            .split(File.pathSeparator)
            .filter { it.isNotBlank() }
            .forEach { add(File(it)) }
        return result
    }

}
