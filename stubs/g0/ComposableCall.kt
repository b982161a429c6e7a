// Helper of the stand-ins for obfuscated Compose facades: calls a compiled @Composable through its JVM method.
package g0

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * A compiled @Composable of [owner] named [name] (the JVM name, mangled when it takes inline-class
 * parameters) whose first parameter is [firstParam]; [call] passes the explicit Composer and the
 * changed/default ints as the compiled method takes them.
 */
class ComposableCall(owner: String, name: String, firstParam: Class<*>, paramCount: Int) {
    private val method: Method by lazy {
        Class.forName(owner).methods.single {
            it.name == name && it.parameterCount == paramCount && it.parameterTypes[0] == firstParam
        }
    }

    fun call(vararg args: Any?): Any? = try {
        method.invoke(null, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
