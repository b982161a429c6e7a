// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import java.util.concurrent.ConcurrentHashMap

object Component {

    @JvmStatic
    var isDebug: Boolean = false
        private set

    @Volatile
    private var config: Config? = null

    private val injectCache = ConcurrentHashMap<Class<*>, List<Inject<Any>>>()

    /**
     * Loads the modules found in the build (see [ModuleManager]): registers their services,
     * interceptors and routes, then runs the module applications.
     */
    @JvmStatic
    fun init(isDebug: Boolean, config: Config) {
        this.isDebug = isDebug
        this.config = config
        ActivityStack.attach(config.application)
        ModuleManager.reset()
        if (config.isAutoRegisterModule) {
            ModuleManager.register(config.application, ModuleManager.findModuleNames())
        }
    }

    @JvmStatic
    fun requiredConfig(): Config = config ?: throw IllegalStateException("Component.init has not been called")

    /**
     * Runs the generated `<Class>_inject` of the target's class and of its superclasses (base
     * first): services, then the attributes from the intent extras or fragment arguments.
     */
    @JvmStatic
    fun inject(target: Any) {
        val injects = injectCache.getOrPut(target.javaClass) {
            generateSequence<Class<*>>(target.javaClass) { it.superclass }
                .takeWhile { cls -> listOf("android.", "androidx.", "java.", "kotlin.").none { cls.name.startsWith(it) } }
                .mapNotNull { cls ->
                    try {
                        @Suppress("UNCHECKED_CAST")
                        Class.forName(cls.name + "_inject", true, cls.classLoader)
                            .getDeclaredConstructor().newInstance() as Inject<Any>
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
                .toList()
                .asReversed()
        }
        injects.forEach {
            it.injectService(target)
            it.injectAttrValue(target)
        }
    }

}

class Config private constructor(builder: Builder) {

    val application: Application = builder.application

    /** Route keys are `defaultScheme + "://host/path"`. */
    val defaultScheme: String = "router"

    val attrAutoWireMode: AttrAutoWireMode = AttrAutoWireMode.Default

    /** Accepted; the route tables are always built during init, so navigation never waits for them. */
    val isInitRouterAsync: Boolean = builder.initRouterAsync

    /** When set, init fails on a route key registered by two modules or a route without target. */
    val isErrorCheck: Boolean = builder.errorCheck

    /** Accepted; module loading has nothing further to optimize. */
    val isOptimizeInit: Boolean = builder.optimizeInit

    /** When set, init finds the modules of the build on the class path. */
    val isAutoRegisterModule: Boolean = builder.autoRegisterModule

    class Builder(internal val application: Application) {
        internal var initRouterAsync = false
        internal var errorCheck = false
        internal var optimizeInit = false
        internal var autoRegisterModule = false

        fun initRouterAsync(initRouterAsync: Boolean) = apply { this.initRouterAsync = initRouterAsync }
        fun errorCheck(errorCheck: Boolean) = apply { this.errorCheck = errorCheck }
        fun optimizeInit(optimizeInit: Boolean) = apply { this.optimizeInit = optimizeInit }
        fun autoRegisterModule(autoRegisterModule: Boolean) = apply { this.autoRegisterModule = autoRegisterModule }
        fun build(): Config = Config(this)
    }

}

/** The created, not yet destroyed activities, newest last; Router.with() navigates from the top one. */
internal object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    private var application: Application? = null

    @Synchronized
    fun attach(app: Application) {
        application?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun top(): Activity? = activities.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: activities.lastOrNull()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        // the resumed one moves to the top
        if (activities.remove(activity)) activities.add(activity)
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
