/*
 * Checks the instrument protocol in both directions. Four command frames must match exact hex
 * text. A measurement reply frame, built by Colorimeter.reply and preceded by a stray byte, must
 * be found by PacketParser and unpacked by Command back into the SCI values it carried.
 */
package com.dorvirio.aidyeing.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.instrument.Colorimeter;

/** The instrument protocol: command frames the app writes and reply frames it parses. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void commandFramesCarryLengthDataAndChecksum() {
        // Each expected string is the whole frame from toPacketBytes as hex text, so any change to
        // how Command lays out a packet breaks all four.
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
            // The values run from 0.05 to 0.65 in steps of 0.02, so an index that is shifted or
            // reordered fails the comparison at the end.
            sci[i] = 0.05f + i * 0.02f;
        }
        // flags 00 02: SCI and SCE, 31 floats each; a stray byte before the frame is skipped
        ByteBuffer data = ByteBuffer.allocate(250);
        // The 250 bytes allocated fit exactly: 2 flag bytes plus 62 floats of 4 bytes each, which
        // are the same 31 values written twice.
        data.putShort((short) 2);
        for (int i = 0; i < 62; i++) {
            data.putFloat(sci[i % 31]);
        }
        byte[] frame = Colorimeter.reply(0xA6, 0, data);
        byte[] stream = new byte[frame.length + 1];
        // The parser must skip this leading byte to find the frame start; otherwise isCompleted
        // stays false.
        stream[0] = 0x12;
        System.arraycopy(frame, 0, stream, 1, frame.length);

        PacketParser parser = new PacketParser();
        parser.parse(stream, 0, stream.length);
        assertTrue(parser.isCompleted());
        Instrument.MeasureResult result = Command.unpackMeasureResult(parser.getResult());
        // A delta of 0 requires the values to come back bit for bit.
        assertArrayEquals(sci, result.getSci(), 0f);
    }
}
