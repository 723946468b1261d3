/*
 * Reassembles framed packets from a byte stream one byte at a time. A frame is header 0x55 0xAA, a
 * command byte, an ack byte when CommandAssert.hasAck says so, a four-byte length, length − 2 data
 * bytes and a two-byte checksum. State lives in the fields between calls, so a packet split across
 * chunks is finished by later parse calls. Once isCompleted is true, getResult builds the
 * CommandPacket; the next parse call clears that state, so the result must be taken first. parse
 * returns how many input bytes it used, leaving the bytes of any following packet for the next
 * call.
 */
package com.dorvirio.aidyeing.bluetooth;

import android.util.Log;

import java.util.ArrayList;

public class PacketParser {
    private static final String TAG = "PacketParse";

    private enum Position {Header, Command, Ack, Length, Data, CheckSum, Completed}

    private int _command;
    private byte _ack;
    private int _dataLength;
    private Position _position;
    private ArrayList<Byte> _header;
    private ArrayList<Byte> _length;
    private ArrayList<Byte> _data;
    private ArrayList<Byte> _checkSum;
    private CommandAssert _commandAssert;

    /**
     * Lets the caller decide which command bytes are accepted and which are followed by an ack
     * byte.
     */
    public interface CommandAssert {
        boolean hasAck(int command);

        boolean isValid(int command);
    }

    public PacketParser(CommandAssert commandAssert) {
        _position = Position.Header;
        _ack = 0;
        _header = new ArrayList<Byte>();
        _length = new ArrayList<Byte>();
        _data = new ArrayList<Byte>();
        _checkSum = new ArrayList<Byte>();
        _commandAssert = commandAssert;
    }

    public PacketParser() {
        // By default every command has an ack byte, and any value from 1 to 254 is a valid
        // command.
        this(new CommandAssert() {
            @Override
            public boolean hasAck(int command) {
                return true;
            }

            @Override
            public boolean isValid(int command) {
                return command > 0 && command < 255;
            }
        });
    }

    // 重置解析器
    private void reset() {
        _position = Position.Header;
        _command = 0;
        _dataLength = 0;
        _header.clear();
        _length.clear();
        _data.clear();
        _checkSum.clear();
    }

    // 数据解析
    public int parse(byte[] data, int offset, int length) {
        int iRet = 0;
        // A packet finished by the previous call is discarded before new bytes are read.
        if (isCompleted()) {
            reset();
        }

        int iTailIndex = offset + length;
        int iInvalid = 0;

        int i = offset;
        // Stops right after the byte that completes a packet, so the bytes after it are not
        // consumed.
        for (; i < iTailIndex && !isCompleted(); ++i) {
            switch (_position) {
                // 数据包头
                case Header:
                    if (_header.size() == 0) {
                        // Bytes before the 0x55 start marker are skipped, which lets the parser
                        // resynchronize after noise.
                        if (data[i] == (byte) 0x55) {
                            _header.add(data[i]);
                        }
                    } else if (_header.size() == 1) {
                        if (data[i] == (byte) 0xAA) {
                            _header.add(data[i]);
                            _position = Position.Command;
                        } else {
                            // A wrong second byte drops the half-seen header, and scanning starts
                            // again.
                            _header.clear();
                            Log.d(TAG, "Header flag error");
                        }
                    } else {
                        iInvalid += 1;
                    }
                    break;

                // 命令字
                case Command:
                    // Masking gives the unsigned command value 0–255 for the check.
                    if (_commandAssert.isValid(data[i] & 0x0FF)) {
                        _command = data[i] & 0x0FF;
                        _position = _commandAssert.hasAck(_command) ? Position.Ack : Position.Length;
                    } else {
                        // Returns the count of bytes before the rejected command byte, so that
                        // byte is not counted as consumed; the state is reset first.
                        iRet = i - offset;
                        Log.d(TAG, "Invalid command: " + (int) data[i]);
                        reset();
                        return iRet;
                    }
                    break;

                // 应答字节
                case Ack:
                    _ack = data[i];
                    _position = Position.Length;
                    break;

                // 数据长度
                case Length:
                    _length.add(data[i]);
                    if (_length.size() == 4) {
                        // The length field also counts the two checksum bytes, so the data is
                        // length − 2 bytes: a length of 10 means 8 data bytes. A length of 2 or
                        // less goes straight to the checksum.
                        _dataLength = BytesConverter.toInt(BytesConverter.toArray(_length)) - 2;
                        Log.d(TAG, "_dataLength = " + _dataLength);
                        _position = _dataLength > 0 ? Position.Data : Position.CheckSum;
                    }
                    break;

                // 数据
                case Data:
                    _data.add(data[i]);
                    if (_data.size() == _dataLength) {
                        _position = Position.CheckSum;
                    }
                    break;

                // 校验和
                case CheckSum:
                    _checkSum.add(data[i]);
                    if (_checkSum.size() == 2) {
                        _position = Position.Completed;

                        Log.d(TAG, "Parse completed");

                        // On a mismatch the packet is discarded, and the loop goes on looking for
                        // a new header in the rest of the chunk.
                        if (getChecksum() != BytesConverter.toUShort(_checkSum)) {
                            Log.d(TAG, "Check sum error, getCheckSum() = " + getChecksum() + ", Packet.checkSum = " + BytesConverter.toUShort(_checkSum));
                            reset();
                        }
                    }
                    break;
            }
        }

        Log.d(TAG, "_data.size() = " + _data.size());

        if (iInvalid > 0) {
            Log.d(TAG, "Invalid data count: " + iInvalid);
        }

        // The number of bytes consumed: the whole chunk unless a packet completed early or a
        // command was rejected.
        return i - offset;
    }

    // 获取校验和：长度字节与数据字节之和的低16位
    private int getChecksum() {
        // Adds the four length bytes and the data bytes as unsigned values and keeps the low 16
        // bits. For example, length bytes 00 00 00 04 with data 01 02 give 4 + 1 + 2 = 7. The
        // command and ack bytes are not included.
        int sum = 0;
        for (int i = 0; i < 4; ++i) {
            sum += _length.get(i) & 0x0FF;
        }
        for (int i = 0; i < _dataLength; ++i) {
            sum += _data.get(i) & 0x0FF;
        }
        return sum & 0x0FFFF;
    }

    // 状态判断
    public boolean isCompleted() {
        return _position == Position.Completed;
    }

    // 获取解析结果
    public CommandPacket getResult() {
        // Returns null until a full packet with a matching checksum has been parsed.
        return isCompleted() ? new CommandPacket(_command, _ack, _data) : null;
    }
}
