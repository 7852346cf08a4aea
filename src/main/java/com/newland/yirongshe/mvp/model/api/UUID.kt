/*
 * Reads the device's Wi-Fi MAC address once and keeps it as a shared string, enabling Wi-Fi
 * briefly if it was off.
 */
package com.newland.yirongshe.mvp.model.api

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager

import com.newland.yirongshe.app.base.MApplication

class UUID {
    companion object{
        /**
         * Computed a single time when the companion object initializes, so later Wi-Fi changes
         * never update it.
         */
        val uuid = get()

        @SuppressLint("MissingPermission", "WifiManagerLeak", "HardwareIds")
        private fun get():String {
            val wifi = MApplication.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wasEnabled = wifi.isWifiEnabled
            // When Wi-Fi is off, switch it on while the connection info is read, then back off
            if (!wasEnabled) {
                wifi.isWifiEnabled = true
            }
            val info = wifi.connectionInfo
            if (!wasEnabled) {
                wifi.isWifiEnabled = false
            }
            // A null connection info yields an empty string.
            return if (info != null) info.macAddress else ""
        }
    }
}
