/*
 * Envelope that every NetApi reply is parsed into: a status code, a message, the typed result and
 * a count; toString prefixes "##" for logging.
 */
package com.dorvirio.aidyeing.net;

public class BaseModel<T> {

    public int code;
    public String message;
    public T result;
    public int Count;

    @Override
    public String toString() {
        return "##" + "{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", Count=" + Count +
                '}';
    }
}
