package com.dorvirio.aidyeing.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instrument protocol: command frames the app writes and reply frames it parses. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void commandFramesCarryLengthDataAndChecksum() {
        assertEquals("55AAE3000000020002",
                BytesConverter.bytesToHexString(Command.GetInstrumentPower().toPacketBytes()));
        assertEquals("55AAA1000000020002", BytesConverter.bytesToHexString(Command.getDeviceInfo().toPacketBytes()));
        assertEquals("55AAA500000003010004", BytesConverter.bytesToHexString(Command.getAdjustInfo((byte) 1).toPacketBytes()));
        assertEquals("55AAA600000003000003", BytesConverter.bytesToHexString(
                Command.measure(Instrument.SpecularComponent.SCI_AND_SCE, null).toPacketBytes()));
    }

    @Test
    public void measurementReplyDecodesToItsSciValues() {
        float[] sci = new float[31];
        for (int i = 0; i < 31; i++) {
            sci[i] = 0.05f + i * 0.02f;
        }
        // flags 00 02: SCI and SCE, 31 floats each; a stray byte before the frame is skipped
        ByteBuffer data = ByteBuffer.allocate(250);
        data.putShort((short) 2);
        for (int i = 0; i < 62; i++) {
            data.putFloat(sci[i % 31]);
        }
        byte[] frame = frame(0xA6, 0, data.array());
        byte[] stream = new byte[frame.length + 1];
        stream[0] = 0x12;
        System.arraycopy(frame, 0, stream, 1, frame.length);

        PacketParser parser = new PacketParser();
        parser.parse(stream, 0, stream.length);
        assertTrue(parser.isCompleted());
        Instrument.MeasureResult result = Command.unpackMeasureResult(parser.getResult());
        assertArrayEquals(sci, result.getSci(), 0f);
    }

    @Test
    public void calibrationReplyAckTellsSuccess() {
        PacketParser ok = new PacketParser();
        byte[] good = frame(0xA5, 0, new byte[0]);
        ok.parse(good, 0, good.length);
        assertTrue(ok.getResult().isAckOk());
        PacketParser failed = new PacketParser();
        byte[] bad = frame(0xA5, 1, new byte[0]);
        failed.parse(bad, 0, bad.length);
        assertEquals(false, failed.getResult().isAckOk());
    }

    private static byte[] frame(int cmd, int ack, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(10 + data.length);
        b.put((byte) 0x55).put((byte) 0xAA).put((byte) cmd).put((byte) ack).putInt(data.length + 2).put(data);
        int sum = 0;
        for (int i = 4; i < 8 + data.length; i++) {
            sum += b.get(i) & 0xFF;
        }
        b.putShort((short) sum);
        return b.array();
    }
}
