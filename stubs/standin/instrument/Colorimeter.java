/*
 * Stand-in for the Bluetooth colorimeter ("CL…") that the app drives through BLeService, which
 * can't be had here. It keeps the instrument's state (battery, climate, calibration, the sample at
 * its aperture, the readings it has stored), exposes the GATT service of the device protocol
 * (service e0ff, write ffe1, notify ffe2 with its 2902 descriptor) and answers each command frame
 * written to ffe1 with one reply frame notified on ffe2. It uses android-all APIs only; the test
 * side (ui/bluetooth/ColorimeterRig) binds it to Robolectric's Bluetooth shadows.
 */
package standin.instrument;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class Colorimeter {
    public static final UUID SERVICE = UUID.fromString("0000e0ff-3c17-d293-8e48-14fe2e4da212");
    public static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Share of the light reflected at the surface, which SCE leaves out (matte textiles). */
    private static final float GLOSS = 0.005f;

    public final String name;
    public final String address;
    /** Off, it neither advertises nor answers a connection. */
    public boolean switchedOn = true;
    public int battery = 80;
    public float temperature = 25f;
    public float humidity = 50f;
    public String serialNumber = "CL2023000001";
    public int capacity = 1000;
    private boolean blackCalibrated;
    private boolean whiteCalibrated;
    private int samples;
    /** SCI reflectance of what lies at the aperture, 400..700 nm by 10 nm, fractions 0..1; nothing = 0. */
    private float[] sample = new float[31];
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notify;

    public Colorimeter(String name, String address) {
        this.name = name;
        this.address = address;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    public BluetoothGattService service() {
        return service;
    }

    /** Puts a sample (its SCI reflectance, 31 values) at the aperture; the next readings measure it. */
    public void place(float[] sci) {
        sample = sci.clone();
    }

    /**
     * Wraps the app's GATT callback for one connection: everything is passed on, and each write to
     * ffe1 is answered by one notification on ffe2, once the app has enabled notifications through
     * the 2902 descriptor. The notification comes later on the main looper, as from the Bluetooth
     * stack.
     */
    public BluetoothGattCallback attach(BluetoothGattCallback app) {
        Handler main = new Handler(Looper.getMainLooper());
        return new BluetoothGattCallback() {
            private boolean notifying;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                if (CCCD.equals(descriptor.getUuid())) {
                    notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                app.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(gatt, characteristic, status);
                byte[] reply = WRITE.equals(characteristic.getUuid()) ? answer(characteristic.getValue()) : null;
                if (reply != null && notifying) {
                    main.post(() -> {
                        notify.setValue(reply);
                        app.onCharacteristicChanged(gatt, notify, reply);
                    });
                }
            }
        };
    }

    /**
     * The reply frame to one command frame (55 AA CMD LEN(4) DATA SUM(2)); null, and no reply, for
     * a frame that is cut short or fails its checksum.
     */
    public byte[] answer(byte[] frame) {
        if (frame == null || frame.length < 9 || frame[0] != 0x55 || frame[1] != (byte) 0xAA) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(frame);
        int cmd = frame[2] & 0xFF;
        int n = in.getInt(3) - 2;
        if (n < 0 || frame.length != 9 + n) {
            return null;
        }
        short sum = 0;
        for (int i = 3; i < 7 + n; i++) {
            sum += frame[i];
        }
        if (sum != in.getShort(7 + n)) {
            return null;
        }
        byte[] data = Arrays.copyOfRange(frame, 7, 7 + n);
        ByteBuffer out = ByteBuffer.allocate(256);
        switch (cmd) {
            case 0xE3:
                out.put((byte) battery);
                return reply(cmd, 0, out);
            case 0xE2:
                out.putFloat(temperature).putFloat(humidity);
                return reply(cmd, 0, out);
            case 0xA1:
                for (String s : new String[]{"", "d/8", "1.2", "2.0.3", "W" + serialNumber, "WE" + serialNumber}) {
                    string(out, s);
                }
                out.putShort((short) capacity).putShort((short) 0).putShort((short) samples);
                out.put((byte) (blackCalibrated ? 1 : 0)).put((byte) (whiteCalibrated ? 1 : 0));
                string(out, serialNumber);
                string(out, "SCI+SCE");
                return reply(cmd, 0, out);
            case 0xA5:
                return reply(cmd, calibrate(n > 0 && data[0] == 1) ? 0 : 1, out);
            case 0xA6:
                out.putShort((short) 2);
                for (float v : sample) {
                    out.putFloat(v);
                }
                for (float v : sample) {
                    out.putFloat(Math.max(0f, v - GLOSS));
                }
                samples++;
                return reply(cmd, 0, out);
            default:
                return reply(cmd, 1, out);
        }
    }

    /**
     * Black needs the aperture over the black trap (nothing reflects), white needs the white tile
     * (all of the spectrum reflects well) and a black calibration before it; a new black calibration
     * asks for a new white one.
     */
    private boolean calibrate(boolean white) {
        float min = 1f;
        float max = 0f;
        for (float v : sample) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (!white) {
            blackCalibrated = max < 0.05f;
            whiteCalibrated = false;
            return blackCalibrated;
        }
        whiteCalibrated = blackCalibrated && min > 0.8f;
        return whiteCalibrated;
    }

    private static void string(ByteBuffer out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.put((byte) b.length).put(b);
    }

    /** 55 AA CMD ACK LEN(4) DATA SUM(2): LEN = N + 2, SUM = unsigned bytes of LEN and DATA. */
    public static byte[] reply(int cmd, int ack, ByteBuffer data) {
        int n = data.position();
        ByteBuffer f = ByteBuffer.allocate(10 + n);
        f.put((byte) 0x55).put((byte) 0xAA).put((byte) cmd).put((byte) ack).putInt(n + 2).put(data.array(), 0, n);
        int sum = 0;
        for (int i = 4; i < 8 + n; i++) {
            sum += f.get(i) & 0xFF;
        }
        return f.putShort((short) sum).array();
    }
}
