/*
 * Supplies client identity values: fixed OS, version and type strings, and getters that re-read
 * the device id and Android build fields on each access.
 */
package app.device

import com.welsafen.mobile.providers.DeviceIdProvider

object DeviceInfo {
  @JvmStatic
  val deviceId: String get() = DeviceIdProvider.provide()
  val clientOs = "Android"
  val clientVersion = "8.54.0"
  val clientOsVersion: String get() = android.os.Build.VERSION.RELEASE
  val deviceModel get() = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
  val deviceDescription get() = deviceModel
  val deviceType = "MOB"
}
