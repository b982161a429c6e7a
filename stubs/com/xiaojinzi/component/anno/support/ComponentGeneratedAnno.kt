// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.anno.support

/** Marks the classes generated for the library (route tables, service lists, *_inject classes). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ComponentGeneratedAnno
