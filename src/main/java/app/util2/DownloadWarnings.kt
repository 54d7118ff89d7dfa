package app.util2

import app.prefs.AppSettings

// Download size thresholds in MB, indexed by the warning preference value.
private val WARNING_OPTIONS_MB = arrayOf(1, 5, 10, 25, Int.MAX_VALUE)

fun AppSettings.isOkWithCellDownload(bytes: Long): Boolean {
    // Truncates, so 2,097,151 bytes is 1 MB and still fails the 1 MB option.
    val sizeMb = (bytes / 1048576).toInt()
    return WARNING_OPTIONS_MB[cellWarnDefault] > sizeMb
}

fun AppSettings.isOkWithWifiDownload(bytes: Long): Boolean {
    val sizeMb = (bytes / 1048576).toInt()
    return WARNING_OPTIONS_MB[wifiWarnDefault] > sizeMb
}
