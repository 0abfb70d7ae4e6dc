/*
 * Builds a Handler for the main looper that posts asynchronous messages where it can, and keeps
 * one wrapped in a HandlerDispatcher, or null if building it throws. From P on it calls the static
 * createAsync factory by reflection. Below P it tries the hidden three-argument constructor and
 * falls back to a plain Handler.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    /**
     * runCatching turns any reflection failure into a null dispatcher instead of failing the
     * object's initialization.
     */
    private val dispatcher: HandlerDispatcher? = runCatching {
        HandlerDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Prefers an asynchronous handler; falls back to a plain one when the hidden constructor is missing
    @Suppress("detekt:SwallowedException")
    fun createMainHandler(mainLooper: Looper): Handler {
        // Only NoSuchMethodException below P is caught here, so a reflection failure on P or later
        // reaches the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        } else {
            try {
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                constructor.newInstance(mainLooper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(mainLooper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
