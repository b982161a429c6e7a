package timeformat

/**
 * A call's length in milliseconds as the call result shows it: minutes and seconds ("3:05"), with
 * hours in front from one hour on ("1:02:09").
 */
fun Long.formatCallDuration(): String {
    val seconds = this / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
