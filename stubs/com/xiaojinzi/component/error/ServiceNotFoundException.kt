// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.error

/** Thrown by ServiceManager.requiredGet when no implementation is registered. */
class ServiceNotFoundException(message: String) : RuntimeException(message)
