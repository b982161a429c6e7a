package imageselect

import java.util.concurrent.atomic.AtomicLong

/**
 * Gives each listed media item of the picker its own uid.
 */
object UidGenerator {

    val counter = AtomicLong()

}
