/*
 * First-in, first-out byte buffer for building and reading packet payloads. Enqueue methods append
 * raw bytes, or BytesConverter encodings of numbers and strings, at the back; dequeue methods take
 * bytes from the front, so fields must be read in the order they were written. Reading past the
 * end throws IndexOutOfBoundsException from dequeueByte, which every read except
 * dequeueAll(Collection) goes through.
 */
package com.dorvirio.aidyeing.bluetooth;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * 数据队列
 */
class PacketDataQueue {
    private Queue<Byte> _queue;

    PacketDataQueue() {
        _queue = new ArrayDeque<Byte>();
    }

    PacketDataQueue(Collection<Byte> collection) {
        _queue = new ArrayDeque<Byte>();
        enqueueBytes(collection);
    }

    PacketDataQueue(byte[] data) {
        _queue = new ArrayDeque<Byte>();
        enqueueBytes(data);
    }

    int size() {
        return _queue.size();
    }

    /**
     * Indexes data directly, so a start or length past the array throws
     * ArrayIndexOutOfBoundsException after the earlier bytes are already queued.
     */
    void enqueueBytes(byte[] data, int start, int length) {
        for (int index = 0; index < length; ++index) {
            _queue.add(data[start + index]);
        }
    }

    void enqueueBytes(byte[] data) {
        for (byte item : data) {
            _queue.add(item);
        }
    }

    void enqueueBytes(Collection<Byte> collection) {
        _queue.addAll(collection);
    }

    void enqueueBytes(List<Byte> list, int start, int length) {
        // subList checks the bounds before anything is added.
        _queue.addAll(list.subList(start, start + length));
    }

    void enqueueInt(int value) {
        enqueueBytes(BytesConverter.toBytes(value));
    }

    void enqueueShort(short value) {
        enqueueBytes(BytesConverter.toBytes(value));
    }

    void enqueueByte(byte value) {
        _queue.add(value);
    }

    void enqueueFloat(float value) {
        enqueueBytes(BytesConverter.toBytes(value));
    }

    void enqueueDouble(double value) {
        enqueueBytes(BytesConverter.toBytes(value));
    }

    void enqueueString(String value) {
        enqueueBytes(BytesConverter.toBytes(value));
    }

    void enqueueAsciiChars(char[] value) {
        for (char ch : value) {
            // Keeps only the low eight bits of each char: 0x4E2D enqueues 0x2D.
            _queue.add((byte) (ch & 0xFF));
        }
    }

    /**
     * An exhausted queue throws IndexOutOfBoundsException, so a short reply fails the unpack.
     */
    byte dequeueByte() {
        if (_queue.isEmpty()) {
            throw new IndexOutOfBoundsException("packet data exhausted");
        }
        return _queue.remove();
    }

    byte[] dequeueAll() {
        // An empty queue gives null, not an empty array.
        return _queue.isEmpty() ? null : dequeueBytes(_queue.size());
    }

    void dequeueAll(Collection<Byte> bytes) {
        // Moves every byte into the given collection and empties the queue, without the exhaustion
        // check.
        bytes.addAll(_queue);
        _queue.clear();
    }

    byte[] dequeueBytes(int number) {
        byte[] bytes = new byte[number];
        for (int i = 0; i < number; ++i) {
            bytes[i] = dequeueByte();
        }
        return bytes;
    }

    short dequeueShort() {
        // Java evaluates array initializers left to right, so the first byte dequeued lands at
        // index 0.
        return BytesConverter.toShort(new byte[]{dequeueByte(), dequeueByte()});
    }

    int dequeueUShort() {
        return BytesConverter.toUShort(dequeueBytes(2));
    }

    int dequeueInt() {
        return BytesConverter.toInt(dequeueBytes(4));
    }

    long dequeueUInt() {
        return BytesConverter.toUInt(dequeueBytes(4));
    }

    long dequeueLong() {
        return BytesConverter.toLong(dequeueBytes(8));
    }

    float dequeueFloat() {
        return BytesConverter.toFloat(dequeueBytes(4));
    }

    double dequeueDouble() {
        return BytesConverter.toDouble(dequeueBytes(8));
    }

    String dequeueString() {
        // Peeks, without removing, at a leading length byte read as unsigned, then dequeues that
        // many bytes plus the length byte itself and passes them to BytesConverter.toString.
        // Example: a front byte 0x03 takes 4 bytes. On an empty queue the length is 0, and
        // dequeueing the one byte throws.
        int length = _queue.isEmpty() ? 0 : (int) _queue.peek() & 0xFF;
        return BytesConverter.toString(dequeueBytes(length + 1));
    }

    public float[] dequeueFloatArray(int count) {
        // Consumes 4 * count bytes, one float at a time.
        float[] result = new float[count];
        for (int i = 0; i < count; ++i) {
            result[i] = this.dequeueFloat();
        }
        return result;
    }
}
