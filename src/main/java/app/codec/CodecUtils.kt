package app.codec

import java.util.Calendar

/**
 * Small conversions shared by the app.
 */
object CodecUtils {

    /** The calendar year, in the default time zone, of a time in milliseconds. */
    fun getYearFromMillis(timeMillis: Long): Int =
        Calendar.getInstance().apply { this.timeInMillis = timeMillis }.get(Calendar.YEAR)

    /** Lower-case hex of the bytes, two digits each. */
    fun toHexString(input: ByteArray): String = input.joinToString(separator = "") { "%02x".format(it) }


    /** FaceUnity's licence package: the vendor's blob is not part of these sources, so there is none. */
    fun getAuth(): ByteArray = ByteArray(0)
}
