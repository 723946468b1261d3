/*
 * Builds request packets for a Bluetooth color-measuring instrument and parses its reply packets
 * into Instrument value objects. Request factories pick a CommandCode and hand the payload to
 * CommandPacket. Payloads with more than one field are first serialized through a PacketDataQueue.
 * Each unpack method wraps the reply data in a fresh PacketDataQueue and dequeues fields in a
 * fixed wire order, so the reads must stay in exactly the order the instrument sends them. Most
 * unpack methods return null for a missing or empty payload, and also when a dequeue throws
 * IndexOutOfBoundsException.
 */
package com.dorvirio.aidyeing.bluetooth;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class Command {
	
	/**
	 * Maps each command to its one-byte wire code. GetAdjustInfo and Calibrate both use 0xa5, and
	 * enumOfCode returns the first match in declaration order, so 0xa5 always decodes as
	 * GetAdjustInfo.
	 */
	public enum CommandCode
	{
		InvalidCommand(0),
		GetDeviceInfo(0xa1),
		GetAdjustInfo(0xa5),
		Measure(0xa6),
		GetTemperatureHumidityRange(0xe1),
		GetTemperatureHumidity(0xe2),
		GetInstrumentPower(0xe3),
		GetInstrumentAdjustDate(0xe7),
		SetMeasurementParameter(0xa2),
		SetChromaticOperations(0xa3),
		GetChromaticOperations(0xa4),
		Calibrate(0xa5),
		SetUploadingParameter(0xa7),
		UploadData(0xa8),
		StopUploading(0xa9),
		SpecimenPacket(0xaa),
		DeleteData(0xab),
		WriteStandard(0xad),
		GetMeasurementParameter(0xae),
		SetWhiteBoardParameter(0xaf),
		GetWhiteBoardParameter(0xb3),
		SetDateTime(0xbd);

		private int _code;
		CommandCode(int code) { _code = code; }
		public int getCode() { return _code; }
		/**
		 * Linear scan over values(). Any undeclared code, for example 0xff, yields InvalidCommand,
		 * which is also what code 0 maps to.
		 */
		public static CommandCode enumOfCode(int code){
			for (CommandCode cmd: CommandCode.values()
			     ) {
				if (cmd.getCode() == code)
					return cmd;
			}
			return InvalidCommand;
		}
	};
	
	public static CommandPacket getDeviceInfo() {
		return new CommandPacket(CommandCode.GetDeviceInfo.getCode());
	}
	
	/**
	 * The single ack byte is the whole payload.
	 */
	public static CommandPacket getAdjustInfo(byte ack) {
		return new CommandPacket(CommandCode.GetAdjustInfo.getCode(), new byte[] { ack });
	}
	
	public static CommandPacket GetTemperatureHumidityRange() {
		return new CommandPacket(CommandCode.GetTemperatureHumidityRange.getCode());
	}
	
	public static CommandPacket GetTemperatureHumidity() {
		return new CommandPacket(CommandCode.GetTemperatureHumidity.getCode());
	}
	
	public static CommandPacket GetInstrumentPower() {
		return new CommandPacket(CommandCode.GetInstrumentPower.getCode());
	}
	
	public static CommandPacket GetInstrumentAdjustDate() {
		return new CommandPacket(CommandCode.GetInstrumentAdjustDate.getCode());
	}
	
	/**
	 * Reads six strings, three unsigned shorts, two flag bytes where any nonzero value means
	 * calibrated, then two more strings. If the payload runs out partway, the catch returns null
	 * rather than a partly filled object.
	 */
	public static Instrument.DeviceInfo unpackDeviceInfo(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.DeviceInfo deviceInfo = new Instrument.DeviceInfo();
		try {
			deviceInfo.reserved = dataQueue.dequeueString();
			deviceInfo.opticalStructure = dataQueue.dequeueString();
			deviceInfo.hardwareVersion = dataQueue.dequeueString();
			deviceInfo.softwareVersion = dataQueue.dequeueString();
			deviceInfo.whiteBoardInternalNumber = dataQueue.dequeueString();
			deviceInfo.whiteBoardExternalNumber = dataQueue.dequeueString();
			deviceInfo.capacity = dataQueue.dequeueUShort();
			deviceInfo.standardCount = dataQueue.dequeueUShort();
			deviceInfo.sampleCount = dataQueue.dequeueUShort();
			deviceInfo.blackCalibration = (dataQueue.dequeueByte() != 0);
			deviceInfo.whiteCalibration = (dataQueue.dequeueByte() != 0);
			deviceInfo.SN = dataQueue.dequeueString();
			deviceInfo.instrumentMode = dataQueue.dequeueString();
			return deviceInfo;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public static Instrument.TemperatureHumidityRangeInfo unpackTemperatureHumidityRangeInfo(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.TemperatureHumidityRangeInfo thInfo = new Instrument.TemperatureHumidityRangeInfo();
		try {
			thInfo.range = dataQueue.dequeueFloat();
			return thInfo;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Temperature and humidity are two consecutive floats, temperature first.
	 */
	public static Instrument.TemperatureHumidityInfo unpackTemperatureHumidityInfo(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.TemperatureHumidityInfo thInfo = new Instrument.TemperatureHumidityInfo();
		try {
			thInfo.temperature = dataQueue.dequeueFloat();
			thInfo.humidity = dataQueue.dequeueFloat();
			return thInfo;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The payload is a single byte.
	 */
	public static Instrument.InstrumentPowerInfo unpackInstrumentPowerInfo(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.InstrumentPowerInfo instrumentPowerInfo = new Instrument.InstrumentPowerInfo();
		try {
			instrumentPowerInfo.data = dataQueue.dequeueByte();
			return instrumentPowerInfo;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public static Instrument.InstrumentAdjustDateInfo unpackInstrumentAdjustDateInfo(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.InstrumentAdjustDateInfo instrumentAdjustDateInfo = new Instrument.InstrumentAdjustDateInfo();
		try {
			instrumentAdjustDateInfo.data = dataQueue.dequeueByte();
			return instrumentAdjustDateInfo;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public static CommandPacket measure(Instrument.SpecularComponent specularComponent, Instrument.UVCode uvcode) {
		return new CommandPacket(CommandCode.Measure.getCode(), new byte[] { 0 });
	}
	
	/**
	 * The leading short is decoded by Instrument.Flags. A 31-float SCI spectrum follows only if
	 * the flags show SCI, then a 31-float SCE spectrum only if they show SCE. With both present
	 * that is 62 floats; with only SCE, its 31 floats come straight after the flags.
	 */
	public static Instrument.MeasureResult unpackMeasureResult(CommandPacket packet) {
		if (packet == null || !packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.MeasureResult result = new Instrument.MeasureResult();
		try {
			Instrument.Flags flags = new Instrument.Flags(dataQueue.dequeueShort());
			result.setSpecularComponent(flags.getSpecularComponent());
			result.setUv(flags.getUv());
			if (flags.hasSCI())
				result.setSci(dataQueue.dequeueFloatArray(31));
			if (flags.hasSCE())
				result.setSce(dataQueue.dequeueFloatArray(31));
			return result;	
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Sends seven bytes, each an enum ordinal, in the same order unpackMeasurementParameter reads
	 * them. Reordering enum constants therefore changes what the instrument receives.
	 */
	public static CommandPacket setMeasurementParameter(Instrument.MeasurementParameter parameter) {
		return new CommandPacket(CommandCode.SetMeasurementParameter.getCode(), new byte[] {
			(byte)parameter.primaryIlluminant.ordinal(),
			(byte)parameter.secondaryIlluminant.ordinal(),
			(byte)parameter.tertiaryIlluminant.ordinal(),
			(byte)parameter.aperture.ordinal(),
			(byte)parameter.specularComponent.ordinal(),
			(byte)parameter.observer.ordinal(),
			(byte)parameter.uv.ordinal()
		});
	}
	
	public static CommandPacket getMeasurementParameter() {
		return new CommandPacket(CommandCode.GetMeasurementParameter.getCode());
	}
	
	public static Instrument.MeasurementParameter unpackMeasurementParameter(CommandPacket packet) {
		if (!packet.hasData())
			return null;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		Instrument.MeasurementParameter parameter = new Instrument.MeasurementParameter();
		try {
			// Masking with 0xff turns the signed byte into 0..255 before indexing. A value past
			// the enum's length throws ArrayIndexOutOfBoundsException, a subclass of
			// IndexOutOfBoundsException, so the catch returns null.
			parameter.primaryIlluminant = Instrument.StandardIlluminant.values()[dataQueue.dequeueByte() & 0xff];
			parameter.secondaryIlluminant = Instrument.StandardIlluminant.values()[dataQueue.dequeueByte() & 0xff];
			parameter.tertiaryIlluminant = Instrument.StandardIlluminant.values()[dataQueue.dequeueByte() & 0xff];
			parameter.aperture = Instrument.Aperture.values()[dataQueue.dequeueByte() & 0xff];
			parameter.specularComponent = Instrument.SpecularComponent.values()[dataQueue.dequeueByte() & 0xff];
			parameter.observer = Instrument.StandardObserver.values()[dataQueue.dequeueByte() & 0xff];
			parameter.uv = Instrument.UVCode.values()[dataQueue.dequeueByte() & 0xff];
			return parameter;
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public static CommandPacket calibrate(Instrument.CalibrationType calibrationType) {
		return new CommandPacket(CommandCode.Calibrate.getCode(), new byte[] { (byte)calibrationType.ordinal() });
	}
	
	public static CommandPacket setUploadingParameter(Instrument.UploadingParameter parameter) {
		// The payload is 7 bytes: the sample type ordinal, then standard index, start and count as
		// shorts. The casts keep only the low 16 bits, so 70000 is sent as 4464.
		PacketDataQueue queue = new PacketDataQueue();
		queue.enqueueByte((byte) parameter.sampleType.ordinal());
		queue.enqueueShort((short) parameter.standardIndex);
		queue.enqueueShort((short) parameter.from);
		queue.enqueueShort((short) parameter.count);
		return new CommandPacket(CommandCode.SetUploadingParameter.getCode(), queue.dequeueAll());
	}
	
	/**
	 * An OK ack (no ack byte, or zero) returns true. Otherwise, when parameter is given, the reply
	 * body is read into it field by field in the order setUploadingParameter writes them, and the
	 * method returns false.
	 */
	public static boolean unpackUploadingParameter(CommandPacket packet, Instrument.UploadingParameter parameter) {
		if (packet.isAckOk())
			return true;
		PacketDataQueue dataQueue = new PacketDataQueue(packet.getData());
		if (parameter != null) {
			parameter.sampleType = Instrument.SampleType.values()[dataQueue.dequeueByte()];
			parameter.standardIndex = dataQueue.dequeueUShort();
			parameter.from = dataQueue.dequeueUShort();
			parameter.count = dataQueue.dequeueUShort();
		}
		return false;
	}
	
	public static CommandPacket beginUploading() {
		return new CommandPacket(CommandCode.UploadData.getCode());
	}
	
	/**
	 * Unlike beginUploading, this packet carries an ack byte of zero plus the order value as a
	 * two-byte short.
	 */
	public static CommandPacket continueUploading(int order) {
		PacketDataQueue queue = new PacketDataQueue();
		queue.enqueueShort((short) order);
		return new CommandPacket(CommandCode.UploadData.getCode(), (byte)0, queue.dequeueAll());
	}
	
	public static CommandPacket stopUploading() {
		return new CommandPacket(CommandCode.StopUploading.getCode());
	}
	
	/**
	 * Returns null for packets that are not SpecimenPacket replies. After the unsigned order and a
	 * byte where zero sets hasMore, the rest of the payload is parsed as back-to-back records
	 * until the queue is empty.
	 */
	public static Instrument.SpecimenData unpackSpecimenData(CommandPacket packet) {
		if (packet.getData() == null || packet.getCommand() != CommandCode.SpecimenPacket.getCode())
			return null;
		PacketDataQueue queue = new PacketDataQueue(packet.getData());
		Instrument.SpecimenData result = new Instrument.SpecimenData();
		result.order = queue.dequeueUShort();
		result.hasMore = (queue.dequeueByte() == 0);
		while (queue.size() > 0) {
			result.records.add(dequeueRecord(queue));
		}
		return result;
	}
	
	private static Instrument.CIELab dequeueLab(PacketDataQueue queue) {
		Instrument.CIELab lab = new Instrument.CIELab();
		lab.observer = Instrument.StandardObserver.values()[queue.dequeueByte() & 0xff];
		lab.illuminant = Instrument.StandardIlluminant.values()[queue.dequeueByte() & 0xff];
		lab.L = queue.dequeueFloat();
		lab.a = queue.dequeueFloat();
		lab.b = queue.dequeueFloat();
		return lab;
	}
	
	private static Instrument.CIEXYZ dequeueXYZ(PacketDataQueue queue) {
		Instrument.CIEXYZ xyz = new Instrument.CIEXYZ();
		xyz.observer = Instrument.StandardObserver.values()[queue.dequeueByte() & 0xff];
		xyz.illuminant = Instrument.StandardIlluminant.values()[queue.dequeueByte() & 0xff];
		xyz.X = queue.dequeueFloat();
		xyz.Y = queue.dequeueFloat();
		xyz.Z = queue.dequeueFloat();
		return xyz;
	}
	
	/**
	 * Record layout: flags short, day, month, unsigned year, second, minute, hour, unsigned index,
	 * 9-byte name, standard index, two fixed color slots (SCI, then SCE), then seven tolerance
	 * floats when flagged.
	 */
	private static Instrument.Record dequeueRecord(PacketDataQueue queue) {
		Instrument.Record record = new Instrument.Record();
		record.flags = new Instrument.Flags(queue.dequeueShort());
		int day = queue.dequeueByte() & 0xff;
		int month = queue.dequeueByte() & 0xff;
		int year = queue.dequeueUShort();
		int second = queue.dequeueByte() & 0xff;
		int minute = queue.dequeueByte() & 0xff;
		int hour = queue.dequeueByte() & 0xff;
		// Calendar.getInstance starts at the current time, and set() overwrites only year through
		// second, so the milliseconds field keeps the value from now.
		record.datetime = Calendar.getInstance();
		record.datetime.set(year, month, day, hour, minute, second);
		record.index = queue.dequeueUShort();
		// name field is 9 bytes, terminated by the first zero byte
		byte name[] = queue.dequeueBytes(9);
		// For example, bytes 'A','B',0,... give length 2 and the name "AB"; nine nonzero bytes
		// give a 9-character name.
		int length = 0;
		for (byte b: name)
			if (b != (byte)0)
				length++;
			else
				break;
		record.name = new String(name, 0, length);
		record.standardIndex = queue.dequeueShort();
		// A standard index of -1 forces the tolerance flag, so the tolerance block is read even
		// when the flags short did not set it.
		if (record.standardIndex == -1)
			record.flags.setHasTolerance(true);
		// Both slots are always consumed at the full 31×4 bytes, which keeps the outer queue
		// aligned on the next record. Lab and XYZ read only the first 14 bytes (two enum bytes and
		// three floats) and ignore the rest.
		PacketDataQueue sciQueue = new PacketDataQueue(queue.dequeueBytes(31 * 4));
		PacketDataQueue sceQueue = new PacketDataQueue(queue.dequeueBytes(31 * 4));
		// Any other color data type leaves sci and sce null, but both slots have still been
		// skipped.
		switch (record.flags.getColorDataType()) {
		case Reflectance:
		case ManualReflectance:
			if (record.flags.hasSCI())
				record.sci = new Instrument.Reflectance(sciQueue.dequeueFloatArray(31));
			if (record.flags.hasSCE())
				record.sce = new Instrument.Reflectance(sceQueue.dequeueFloatArray(31));
			break;
		case CIELab:
			if (record.flags.hasSCI())
				record.sci = dequeueLab(sciQueue);
			if (record.flags.hasSCE())
				record.sce = dequeueLab(sceQueue);
			break;
		case CIEXYZ:
			if (record.flags.hasSCI())
				record.sci = dequeueXYZ(sciQueue);
			if (record.flags.hasSCE())
				record.sce = dequeueXYZ(sceQueue);
			break;
		default:
			break;
		}
		if (record.flags.hasTolerance()) {
			record.tolerance = new Instrument.Tolerance();
			record.tolerance.dE = queue.dequeueFloat();
			record.tolerance.dL_Lower = queue.dequeueFloat();
			record.tolerance.dL_Upper = queue.dequeueFloat();
			record.tolerance.da_Lower = queue.dequeueFloat();
			record.tolerance.da_Upper = queue.dequeueFloat();
			record.tolerance.db_Lower = queue.dequeueFloat();
			record.tolerance.db_Upper = queue.dequeueFloat();
		}
		return record;
	}
	
	/**
	 * The payload is 3 bytes: the sample type ordinal followed by the index as a short.
	 */
	public static CommandPacket deleteRecord(Instrument.SampleType sampleType, int sampleIndex) {
		PacketDataQueue queue = new PacketDataQueue();
		queue.enqueueByte((byte) sampleType.ordinal());
		queue.enqueueShort((short) sampleIndex);
		return new CommandPacket(CommandCode.DeleteData.getCode(), queue.dequeueAll());
	}
	
	/**
	 * For number 0 the payload is: a leading 0, the flag bytes, and the name as US-ASCII cut to 8
	 * bytes and zero-padded to 9 ("AB" becomes 2 bytes plus 7 zeros). SCI data follows, or SCE
	 * data if SCI is unavailable. Number 1 sends only the SCE data and is allowed only for
	 * SCI_AND_SCE records. A null return means there is no usable color data. Any other number
	 * yields a packet with nothing enqueued.
	 */
	public static CommandPacket writeStandard(Instrument.Record record, int number) {
		PacketDataQueue dataQueue = new PacketDataQueue();
		if (number == 0) {
			dataQueue.enqueueByte((byte)0);
			dataQueue.enqueueBytes(record.flags.toBytes());
			byte[] name = record.name.getBytes(StandardCharsets.US_ASCII);
			dataQueue.enqueueBytes(name, 0, Math.min(8, name.length));
			// The padding count is 9 minus the bytes written, so at least one zero always
			// terminates the name field.
			for (int i = 0, len = 9 - Math.min(8, name.length); i < len; i++) {
				dataQueue.enqueueByte((byte)0);
			}
			if (record.flags.hasSCI() && record.sci != null)
				enqueueColorData(dataQueue, record.sci);
			else if (record.flags.hasSCE() && record.sce != null)
				enqueueColorData(dataQueue, record.sce);
			else
				return null;
		}
		else if (number == 1) {
			if (record.flags.getSpecularComponent() != Instrument.SpecularComponent.SCI_AND_SCE ||
				record.sce == null)
				return null;
			dataQueue.enqueueByte((byte) 1);
			dataQueue.enqueueBytes(record.flags.toBytes());
			enqueueColorData(dataQueue, record.sce);
		}
		return new CommandPacket(CommandCode.WriteStandard.getCode(), dataQueue.dequeueAll());
	}
	
	/**
	 * Writes 31 floats (124 bytes) for Reflectance, or two ordinal bytes and three floats (14
	 * bytes) for Lab and XYZ; any other object writes nothing. Unlike dequeueRecord's fixed
	 * 124-byte slots, the length here depends on the type.
	 */
	private static void enqueueColorData(PacketDataQueue dataQueue, Object colorData) {
		if (colorData instanceof Instrument.Reflectance) {
			Instrument.Reflectance reflectance = (Instrument.Reflectance)colorData;
			for (int i = 0; i < 31; i++) {
				dataQueue.enqueueFloat((float) reflectance.r[i]);
			}
		}
		else if (colorData instanceof Instrument.CIELab) {
			Instrument.CIELab lab = (Instrument.CIELab)colorData;
			dataQueue.enqueueByte((byte)lab.observer.ordinal());
			dataQueue.enqueueByte((byte)lab.illuminant.ordinal());
			dataQueue.enqueueFloat((float) lab.L);
			dataQueue.enqueueFloat((float) lab.a);
			dataQueue.enqueueFloat((float) lab.b);
		}
		else if (colorData instanceof Instrument.CIEXYZ) {
			Instrument.CIEXYZ xyz = (Instrument.CIEXYZ)colorData;
			dataQueue.enqueueByte((byte)xyz.observer.ordinal());
			dataQueue.enqueueByte((byte)xyz.illuminant.ordinal());
			dataQueue.enqueueFloat((float) xyz.X);
			dataQueue.enqueueFloat((float) xyz.Y);
			dataQueue.enqueueFloat((float) xyz.Z);
		}
	}
}
