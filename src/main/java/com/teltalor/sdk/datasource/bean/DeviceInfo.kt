/*
 * Mutable device details for the device report; every field starts as null, apiVersion as 0.
 */
package com.teltalor.sdk.datasource.bean

class DeviceInfo {
    var deviceBrand: String? = null
    var deviceModel: String? = null
    var systemVersion: String? = null
    var apiVersion: Int = 0
    var androidId: String? = null
    var imei: String? = null
    var oaId: String? = null
}
