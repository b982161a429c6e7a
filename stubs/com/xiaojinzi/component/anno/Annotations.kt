// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.anno

import com.xiaojinzi.component.impl.RouterInterceptor
import kotlin.reflect.KClass

/**
 * Marks a routed page. The route tables under com.xiaojinzi.component.impl are generated from it,
 * so nothing reads it at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class RouterAnno(
    val hostAndPath: String = "",
    val interceptors: Array<KClass<out RouterInterceptor>> = [],
    val interceptorNames: Array<String> = [],
)

/** Marks a service implementation; registration is done by the generated *ServiceGenerated classes. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ServiceAnno(
    vararg val value: KClass<*>,
    val name: Array<String> = [],
    val autoInit: Boolean = false,
)

/** Marks a module application; listed by the generated *ModuleAppGenerated classes. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ModuleAppAnno

/** Marks a field filled from the intent extras by the generated *_inject class; the first key present wins. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class AttrValueAutowiredAnno(vararg val value: String)

/** Marks an interceptor that runs on every navigation. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class GlobalInterceptorAnno(val priority: Int = 0)

/** Marks an interceptor that routes refer to by name. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class InterceptorAnno(val value: String)
