// Stand-in for the androidDeviceid UTS plugin (uts.sdk.modules.androidDeviceid), which reads the
// phone's OAID (the real plugin can't be had). The id is the setting `-Ddevice.oaid` or env
// DEVICE_OAID; without one, an id is made once and kept in the runtime's storage.
package uts.sdk.modules.androidDeviceid

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.host.Loop
import java.util.UUID

class Device(val OAID: String?)

private const val STORAGE_KEY = "__device_oaid"

/** Hands the device's id to [callback], asynchronously as the plugin does. */
fun getDeviceId(callback: (Device) -> Unit) {
    Loop.microtask {
        val id = System.getProperty("device.oaid")?.takeIf { it.isNotBlank() }
            ?: System.getenv("DEVICE_OAID")?.takeIf { it.isNotBlank() }
            ?: (getStorageSync(STORAGE_KEY) as? String)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().also { setStorageSync(STORAGE_KEY, it) }
        callback(Device(id))
    }
}
