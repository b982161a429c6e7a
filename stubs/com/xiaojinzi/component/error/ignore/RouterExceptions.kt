// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.error.ignore

/** Navigation could not be done (bad request, destroyed page, repeated navigation ...). */
class NavigationFailException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

/** The awaited activity result did not match (result code, missing data). */
class ActivityResultException(message: String? = null) : RuntimeException(message)

/** No route is registered for the url. */
class TargetActivityNotFoundException(message: String? = null) : RuntimeException(message)

/** No interceptor is registered under the name. */
class InterceptorNotFoundException(message: String? = null) : RuntimeException(message)
