/*
 * Pairs a device address with the text of its last adjustment date; both are plain strings, stored
 * and returned without parsing or checks.
 */
package com.dorvirio.aidyeing.model.dao;

public class DeviceAdjustModel {

    public String address;
    public String lastAdjustDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLastAdjustDate() {
        return lastAdjustDate;
    }

    public void setLastAdjustDate(String lastAdjustDate) {
        this.lastAdjustDate = lastAdjustDate;
    }

    public DeviceAdjustModel() {

    }

    public DeviceAdjustModel(String address, String lastAdjustDate) {
        this.address = address;
        this.lastAdjustDate = lastAdjustDate;
    }

    /**
     * The text is labeled DeviceAdjustBean and prints address under the key deviceAddress, not
     * under the names used in this class.
     */
    @Override
    public String toString() {
        return "DeviceAdjustBean{" +
                "deviceAddress='" + address + '\'' +
                ", lastAdjustDate='" + lastAdjustDate + '\'' +
                '}';
    }
}
