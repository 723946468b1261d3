/*
 * Holds one instrument message (a command code, an optional ack byte and an optional byte payload)
 * and frames it for sending with toPacketBytes. Only the package-private constructors set an ack.
 * Null data stays null, so hasData is false, getData returns null and the frame carries no payload
 * bytes.
 */
package com.dorvirio.aidyeing.bluetooth;

import java.util.ArrayList;
import java.util.Collection;

public class CommandPacket {
	static final byte HEADER_FLAG1 = 0x55;
	static final byte HEADER_FLAG2 = (byte)(0xAA & 0xFF);
	
	private int _command = 0;
	private Byte _ack = null;
	private ArrayList<Byte> _data = null;
	
	CommandPacket(int command, byte ack, Collection<Byte> data) {
		_command = command;
		_ack = ack;
		if (data != null)
			_data = new ArrayList<Byte>(data);
	}
	
	CommandPacket(int command, byte ack, byte[] data) {
		_command = command;
		_ack = ack;
		if (data != null) {
			_data = new ArrayList<Byte>();
			for (byte b: data) {
				_data.add(b);
			}
		}
	}
	
	public CommandPacket(int command) {
		_command = command;
		_ack = null;
		_data = null;
	}
	
	public CommandPacket(int command, Collection<Byte> data) {
		_command = command;
		_ack = null;
		if (data != null)
			_data = new ArrayList<Byte>(data);
	}
	
	public CommandPacket(int command, byte[] data) {
		_command = command;
		_ack = null;
		if (data != null) {
			_data = new ArrayList<Byte>();
			for (byte b: data) {
				_data.add(b);
			}
		}
	}
	
	public int getCommand() {
		return _command;
	}
	
	public Byte getAck() {
		return _ack;
	}
	
	public boolean hasAck() {
		return (_ack != null);
	}
	
	/**
	 * A packet without an ack byte counts as OK, as does an ack of 0.
	 */
	public boolean isAckOk() {
		return (getAck() == null || getAck().byteValue() == 0);
	}

	public byte[] getData() {
		return _data != null ? BytesConverter.toArray(_data) : null;
	}

	public boolean hasData() {
		return _data != null && _data.size() > 0;
	}
	
	public byte[] toPacketBytes() {
		// Frame: two header bytes, command, ack if present, length field, data, checksum. The
		// constant 9 covers everything except the ack and the data.
		int packetLen = 9 + (_ack == null ? 0 : 1) + (_data != null ? _data.size() : 0);
		// The length field counts the data plus 2; for example, 3 data bytes encode as 5.
		int dataLen = 2 + (_data != null ? _data.size() : 0);
		byte[] bytes = new byte[packetLen];
		int offset = 0, checksum = 0;
		bytes[offset++] = HEADER_FLAG1;
		bytes[offset++] = HEADER_FLAG2;
		bytes[offset++] = (byte)(_command & 0xFF);
		if (_ack != null)
			bytes[offset++] = _ack.byteValue();
		// checksum covers the length field and the data bytes
		byte[] len = BytesConverter.toBytes(dataLen);
		for (int i = 0, count = len.length; i < count; i++) {
			bytes[offset++] = len[i];
			checksum += len[i];
		}
		if (_data != null) {
			for (byte b: _data) {
				bytes[offset++] = b;
				// Bytes are added as signed values, so 0xF0 contributes -16. The running sum is
				// cast to short before it is encoded.
				checksum += b;
			}
		}
		byte[] sumBytes = BytesConverter.toBytes((short) checksum);
		for (int i = 0, count = sumBytes.length; i < count; i++) {
			bytes[offset++] = sumBytes[i];
		}
		return bytes;
	}
}
