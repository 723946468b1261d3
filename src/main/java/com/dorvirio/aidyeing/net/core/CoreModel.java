/*
 * The envelope the core service wraps around each reply, filled by Gson using these field names.
 */
package com.dorvirio.aidyeing.net.core;

public class CoreModel<T> {

    /**
     * CoreCallBack decides success from this value alone and does not read succeeded.
     */
    public int statusCode;
    public T data;
    public boolean succeeded;
    public String errors;
    public String extras;
    public long timestamp;

    @Override
    public String toString() {
        return "CoreModel{" +
                "statusCode=" + statusCode +
                ", data=" + data +
                ", succeeded=" + succeeded +
                ", errors='" + errors + '\'' +
                ", extras='" + extras + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
