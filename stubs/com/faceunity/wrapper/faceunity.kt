// Stand-in for FaceUnity's native SDK entry (com.faceunity.wrapper.faceunity), which no registry
// serves: setup succeeds only with an auth package (the vendor's licence); no image is processed.
package com.faceunity.wrapper

@Suppress("ClassName")
class faceunity {
    companion object {
        @Volatile
        private var initialised = false

        @Volatile
        var logLevel = 0
            private set

        @JvmStatic
        fun fuSetLogLevel(level: Int) {
            logLevel = level
        }

        /** 1 once set up, else 0. */
        @JvmStatic
        fun fuIsLibraryInit(): Int = if (initialised) 1 else 0

        @JvmStatic
        fun fuGetVersion(): String = "stand-in"

        /** Sets the SDK up with the licence [authPackage]: 0 (failure) without one. */
        @JvmStatic
        fun fuSetup(data: ByteArray, authPackage: ByteArray?): Int {
            if (authPackage == null || authPackage.isEmpty()) return 0
            initialised = true
            return 1
        }
    }
}
