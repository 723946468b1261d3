/*
 * Converts between Java primitive values, strings and big-endian byte sequences, and between bytes
 * and hex text. Readers take a byte array, a List<Byte> or any Collection<Byte>; the Collection
 * forms copy into an array through toArray and read from index 0, while the List forms read
 * elements in place. Multi-byte numbers are written and read most significant byte first. The
 * unsigned and floating-point readers reuse the signed integer readers by masking or
 * reinterpreting bits, and strings carry a one-byte length prefix both when written and when read.
 */
package com.dorvirio.aidyeing.bluetooth;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BytesConverter {
    /**
     * Parses hex text leniently: case is ignored, any non-hex character acts as a separator, and
     * digits pair up into bytes. A lone digit before a separator or at the end becomes its own
     * byte, so "0A:1" yields {0x0A, 0x01} and "A:B" yields {0x0A, 0x0B}. Empty input yields an
     * empty array.
     */
    public static byte[] hexStringToBytes(String hexString) {
        List<Byte> toConvert = new ArrayList<>();
        char[] temp = hexString.toUpperCase().toCharArray();

        int progress = 0;
        int j = 0;
        for(char digit: temp) {
            int number = HEX_CHARACTERS.indexOf(digit);
            if (number >= 0) {
                progress = progress << 4;
                progress |= number;
                j++;
            }

            // Flushes a completed pair, or a single pending digit cut off by a separator;
            // consecutive separators with no pending digit emit nothing.
            if (j == 2 || (j == 1 && number < 0)) {
                toConvert.add((byte)progress);
                progress = 0;
                j = 0;
            }
        }
        // Flushes a single digit still pending when the text ends.
        if (j == 1) {
            toConvert.add((byte)progress);
        }

        byte[] bytes = new byte[toConvert.size()];
        for (int i = 0; i < toConvert.size(); i++) {
            bytes[i] = toConvert.get(i);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bArray, String delimiter) {
        return bytesToHexString(bArray, 0, bArray.length, delimiter);
    }

    public static String bytesToHexString(byte[] bArray) {
        return bytesToHexString(bArray, null);
    }

    private static final String HEX_CHARACTERS = "0123456789ABCDEF";
    /**
     * Writes two uppercase hex digits per byte, using the masks to split the signed byte into
     * nibbles, so -1 becomes "FF". With delimiter ":" the bytes {0x0A, 0xFF} give "0A:FF", and a
     * null delimiter concatenates them. Reads bytes[index] through bytes[index + count - 1].
     */
    public static String bytesToHexString(byte[] bytes, int index, int count, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            byte b = bytes[index + i];
            sb.append(HEX_CHARACTERS.charAt((b & 0xF0) >> 4)).append(HEX_CHARACTERS.charAt((b & 0x0F)));
            if (delimiter != null) {
                sb.append(delimiter);
            }
        }
        
        // Only a non-empty result has a delimiter after its last byte, so an empty result is
        // returned as is.
        if (sb.length() > 0 && delimiter != null) {
            // drop the trailing delimiter
            CharSequence cs = sb.subSequence(0, sb.length() - delimiter.length());
            return cs.toString();
        }
        
        return sb.toString();
    }

    /**
     * Reads eight bytes starting at index, the first landing in the top bits; masking with 0xff
     * stops a negative byte from sign-extending over the higher bytes. Bytes 00 00 00 00 00 00 01
     * 00 give 256.
     */
    public static long toLong(byte[] bArray, int index) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (((long) bArray[index + i] & 0xff) << (8 * (7 - i)));
        }
        return value;
    }

    public static long toLong(List<Byte> bArray, int index) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (((long) bArray.get(index + i) & 0xff) << (8 * (7 - i)));
        }
        return value;
    }

    public static long toLong(byte[] bArray) {
        return BytesConverter.toLong(bArray, 0);
    }

    public static long toLong(Collection<Byte> bArrayCollection) {
        return toLong(toArray(bArrayCollection));
    }

    /**
     * Uses the same big-endian scheme over four bytes, so {0x00, 0x00, 0x01, 0x02} gives 258.
     */
    public static int toInt(byte[] bArray, int position) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (((int) bArray[position + i] & 0xff) << (8 * (3 - i)));
        }
        return value;
    }

    public static int toInt(List<Byte> bArray, int position) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (((int) bArray.get(position + i) & 0xff) << (8 * (3 - i)));
        }
        return value;
    }

    public static int toInt(byte[] bArray) {
        return BytesConverter.toInt(bArray, 0);
    }

    public static int toInt(Collection<Byte> bArrayCollection) {
        return toInt(toArray(bArrayCollection));
    }

    /**
     * Widens and masks the signed int, so bytes FF FF FF FF give 4294967295 instead of -1.
     */
    public static long toUInt(byte[] bArray, int position) {
        return BytesConverter.toInt(bArray, position) & 0xFFFFFFFFL;
    }

    public static long toUInt(List<Byte> bArray, int position) {
        return BytesConverter.toInt(bArray, position) & 0xFFFFFFFFL;
    }

    public static long toUInt(byte[] bArray) {
        return BytesConverter.toUInt(bArray, 0);
    }

    public static long toUInt(Collection<Byte> bArrayCollection) {
        return toUInt(toArray(bArrayCollection));
    }

    /**
     * Combines two bytes, high first; the cast back to short keeps the sign, so FF FE gives -2.
     */
    public static short toShort(byte[] bArray, int position) {
        return (short) ((((int) bArray[position]) & 0xff) << 8 |
                (((int) bArray[position + 1]) & 0xff));
    }

    public static short toShort(List<Byte> bArray, int position) {
        return (short) ((((int) bArray.get(position)) & 0xff) << 8 |
                (((int) bArray.get(position + 1)) & 0xff));
    }

    public static short toShort(byte[] bArray) {
        return BytesConverter.toShort(bArray, 0);
    }

    public static short toShort(Collection<Byte> bArrayCollection) {
        return toShort(toArray(bArrayCollection));
    }

    /**
     * Masks the signed short into 0..65535, so FF FE gives 65534.
     */
    public static int toUShort(byte[] bArray, int position) {
        return BytesConverter.toShort(bArray, position) & 0xFFFF;
    }

    public static int toUShort(List<Byte> bArray, int position) {
        return BytesConverter.toShort(bArray, position) & 0xFFFF;
    }

    public static int toUShort(byte[] bArray) {
        return BytesConverter.toUShort(bArray, 0);
    }

    public static int toUShort(Collection<Byte> bArrayCollection) {
        return toUShort(toArray(bArrayCollection));
    }

    /**
     * Reinterprets the four big-endian bytes as IEEE 754 float bits, matching what toBytes(float)
     * writes.
     */
    public static float toFloat(byte[] bArray, int position) {
        return Float.intBitsToFloat(toInt(bArray, position));
    }

    public static float toFloat(List<Byte> bArray, int position) {
        return Float.intBitsToFloat(toInt(bArray, position));
    }

    public static float toFloat(byte[] bArray) {
        return BytesConverter.toFloat(bArray, 0);
    }

    public static float toFloat(Collection<Byte> bArrayCollection) {
        return toFloat(toArray(bArrayCollection));
    }

    /**
     * Reinterprets the eight big-endian bytes as IEEE 754 double bits, matching what
     * toBytes(double) writes.
     */
    public static double toDouble(byte[] bArray, int position) {
        return Double.longBitsToDouble(toLong(bArray, position));
    }

    public static double toDouble(List<Byte> bArray, int position) {
        return Double.longBitsToDouble(toLong(bArray, position));
    }

    public static double toDouble(byte[] bArray) {
        return BytesConverter.toDouble(bArray, 0);
    }

    public static double toDouble(Collection<Byte> bArrayCollection) {
        return toDouble(toArray(bArrayCollection));
    }

    // reads a string stored as a one-byte length followed by its bytes
    public static String toString(byte[] bArray, int position) {
        // Masks the length byte so it reads as 0..255, then decodes exactly that many bytes after
        // it as UTF-8.
        int length = bArray[position] & 0xFF;
        return new String(bArray, position + 1, length, Charset.forName("utf-8"));
    }

    public static String toString(List<Byte> bArray, int position) {
        int length = bArray.get(position) & 0xFF;
        // Decodes with the platform default charset, unlike the array overload, which names UTF-8.
        return new String(toArray(bArray, position + 1, length));
    }

    public static String toString(byte[] bArray) {
        return BytesConverter.toString(bArray, 0);
    }

    public static String toString(Collection<Byte> bArrayCollection) {
        return toString(toArray(bArrayCollection));
    }

    /**
     * Writes the long most significant byte first, the inverse of toLong.
     */
    public static byte[] toBytes(long val) {
        byte[] bArray = new byte[8];
        for (int i = 0; i < 8; i++) {
            bArray[i] = (byte) ((val >> (8 * (7 - i))) & 0xff);
        }
        return bArray;
    }

    public static byte[] toBytes(float val) {
        // Float.floatToIntBits returns an int, so this resolves to the four-byte int overload.
        return BytesConverter.toBytes(Float.floatToIntBits(val));
    }

    public static byte[] toBytes(double val) {
        // Double.doubleToLongBits returns a long, so this resolves to the eight-byte long
        // overload.
        return BytesConverter.toBytes(Double.doubleToLongBits(val));
    }

    // writes a one-byte length prefix followed by the UTF-8 bytes
    public static byte[] toBytes(String val) {
        byte[] utf8 = val.getBytes(StandardCharsets.UTF_8);
        byte[] bArray = new byte[utf8.length + 1];
        int i = 0;
        int length = utf8.length;
        // The cast keeps only the low eight bits of the encoded length, which toString reads back
        // as 0..255.
        bArray[i++] = (byte)length;
        for (byte b : utf8) {
            bArray[i++] = b;
        }
        return bArray;
    }

    /**
     * Copies the elements in iteration order; unboxing a null element throws NullPointerException.
     */
    public static byte[] toArray(Collection<Byte> bArrayCollection) {
        byte[] values = new byte[bArrayCollection.size()];
        int i = 0;
        Iterator<Byte> it = bArrayCollection.iterator();
        while (it.hasNext()) {
            byte val = it.next();
            values[i++] = val;
        }
        return values;
    }

    /**
     * Copies length elements starting at index; the List string reader uses it to pull out the
     * text bytes.
     */
    public static byte[] toArray(List<Byte> bArrayList, int index, int length) {
        byte[] values = new byte[length];
        for (int i = 0; i < length; i++) {
            values[i] = bArrayList.get(index + i);
        }
        return values;
    }
    
    /**
     * Writes the int high byte first, the inverse of toInt.
     */
    public static byte[] toBytes(int val) {
        byte[] bArray = new byte[4];
        bArray[0] = (byte) ((val >> 24) & 0xFF);
        bArray[1] = (byte) ((val >> 16) & 0xFF);
        bArray[2] = (byte) ((val >> 8) & 0xFF);
        bArray[3] = (byte) ((val) & 0xFF);
        return bArray;
    }

    /**
     * Writes the short as two bytes, high first, the inverse of toShort.
     */
    public static byte[] toBytes(short val) {
        byte[] bArray = new byte[2];
        bArray[0] = (byte) ((val >> 8) & 0xFF);
        bArray[1] = (byte) ((val) & 0xFF);
        return bArray;
    }
}
