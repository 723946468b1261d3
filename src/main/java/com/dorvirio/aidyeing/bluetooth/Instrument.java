/*
 * Data types exchanged with a color-measuring instrument. Enums name illuminants, observers,
 * specular modes, UV mode, apertures, data kinds and calibration types, and plain holder classes
 * carry measurements, records, tolerances, device info and sensor readings. Flags packs several of
 * those enums into one 16-bit word by ordinal. Record carries a Flags next to its tolerance and
 * SCI/SCE data, and SpecimenData gathers Records in a list. The holders are filled and read by
 * code elsewhere in the package; MeasureResult, DeviceInfo and the small info classes add readable
 * toString output.
 */
package com.dorvirio.aidyeing.bluetooth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 仪器相关的数据结构
 */
public class Instrument {
    /**
     * 标准光源
     */
    public enum StandardIlluminant {D65, D50, A, C, D55, D75, F2, F7, F11, F1, F3, F4, F5, F6, F8, F9, F10, F12}

    /**
     * Reflectance          反射率
     * ManualReflectance    人工反射率
     * CIELab               CIE Lab颜色
     * CIEXYZ               CIE XYZ颜色
     */
    public enum ColorDataType {Reflectance, ManualReflectance, CIELab, CIEXYZ}

    /**
     * 标准观察者
     */
    public enum StandardObserver {CIE1931, CIE1964}

    /**
     * 类型
     * Standard  标准
     * Sample    样品
     */
    public enum SampleType {Standard, Sample}

    /**
     * 镜面反射成分
     * <p>
     * SCI         包含镜面反射
     * SCE         不含镜面反射
     * SCI_AND_SCE 同时含有镜面反射和不含镜面反射
     */
    public enum SpecularComponent {SCI, SCE, SCI_AND_SCE}

    /**
     * Flags stores this by ordinal, so None encodes as 0 and UV as 1. Its two-bit field can also
     * hold 2 or 3, which getUv cannot map to a value.
     */
    public enum UVCode {None, UV}

    /**
     * 测量孔径
     *
     * Phi8        8mm孔径
     * Phi4        4mm孔径
     * Customized1 用户自定义1
     * Customized2 用户自定义2
     * Customized3 用户自定义3
     */
    public enum Aperture {Phi8, Phi4, Customized1, Customized2, Customized3}

    /**
     * 校准类型
     * Black
     * White
     */
    public enum CalibrationType {Black, White}

    /**
     * Packs the enums into a 16-bit word: bits 0–1 hold the specular component, 2–3 UV, 4–7
     * aperture, 8–9 color data type, bit 10 marks that a tolerance is present, and bits 11–15 are
     * reserved. Each field stores the enum ordinal, so reordering those enums changes the
     * encoding. Example: SCE, UV, Phi4, CIELab and a tolerance give 1 | 1<<2 | 1<<4 | 2<<8 | 1<<10
     * = 0x615, which is low byte 0x15 and high byte 0x06.
     */
    static class Flags {
        private static final int SPECULAR_COMPONENT_MASK = 0x03;
        private static final int SPECULAR_COMPONENT_SHIFT = 0;
        private static final int UV_MASK = 0x3 << 2;
        private static final int UV_SHIFT = 2;
        private static final int APERTURE_MASK = 0xF << 4;
        private static final int APERTURE_SHIFT = 4;
        private static final int DATATYPE_MASK = 0x3 << 8;
        private static final int DATA_TYPE_SHIFT = 8;
        private static final int TOLERANCE_MASK = 0x1 << 10;
        private static final int TOLERANCE_SHIFT = 10;
        private static final int RESERVED_MASK = 0x1F << 11;

        /**
         * Stays within 0..0xFFFF: the constructors mask their input, and setBits only writes
         * inside 16-bit masks, so getBits never sees a sign-extended value.
         */
        int _flags;

        Flags() {
            _flags = 0;
        }

        Flags(byte flags) {
            // Masking with 0xFF stops sign extension: byte 0x85 becomes 133 rather than -123, so
            // only the low byte is set and the high fields read as zero.
            _flags = flags & 0xFF;
        }

        Flags(short flags) {
            // Same for a short: 0x8001 stays 32769, and bits 11–15 survive.
            _flags = flags & 0xFFFF;
        }

        int toInt() {
            return _flags;
        }

        byte[] toBytes() {
            // Narrows to short so exactly two bytes are produced; their order is whatever
            // BytesConverter uses.
            return BytesConverter.toBytes((short) _flags);
        }

        byte getLowByte() {
            // The cast keeps bits 0–7, which hold the specular, UV and aperture fields.
            return (byte) _flags;
        }

        byte getHighByte() {
            // Bits 8–15 hold the data type, the tolerance flag and the reserved bits.
            return (byte) (_flags >> 8);
        }

        void setSpecularComponent(SpecularComponent specularComponent) {
            setBits(SPECULAR_COMPONENT_SHIFT, SPECULAR_COMPONENT_MASK, specularComponent.ordinal());
        }

        SpecularComponent getSpecularComponent() {
            // The getters index values() with the decoded field, so a field value beyond the
            // enum's size throws ArrayIndexOutOfBoundsException; for example, a stored 3 has no
            // SpecularComponent.
            return SpecularComponent.values()[getBits(SPECULAR_COMPONENT_SHIFT, SPECULAR_COMPONENT_MASK)];
        }

        void setUv(UVCode uv) {
            setBits(UV_SHIFT, UV_MASK, uv.ordinal());
        }

        UVCode getUv() {
            return UVCode.values()[getBits(UV_SHIFT, UV_MASK)];
        }

        void setAperture(Aperture aperture) {
            setBits(APERTURE_SHIFT, APERTURE_MASK, aperture.ordinal());
        }

        Aperture getAperture() {
            // The four-bit aperture field holds 0–15, but only 0–4 map to an Aperture; other
            // values throw.
            return Aperture.values()[getBits(APERTURE_SHIFT, APERTURE_MASK)];
        }

        void setHasTolerance(boolean hasTolerance) {
            setBits(TOLERANCE_SHIFT, TOLERANCE_MASK, hasTolerance ? 1 : 0);
        }

        boolean hasTolerance() {
            return getBits(TOLERANCE_SHIFT, TOLERANCE_MASK) != 0;
        }

        void setColorDataType(ColorDataType colorDataType) {
            setBits(DATA_TYPE_SHIFT, DATATYPE_MASK, colorDataType.ordinal());
        }

        ColorDataType getColorDataType() {
            return ColorDataType.values()[getBits(DATA_TYPE_SHIFT, DATATYPE_MASK)];
        }

        boolean hasSCI() {
            // SCI_AND_SCE counts for both modes, so hasSCI and hasSCE can both be true.
            return getSpecularComponent() == SpecularComponent.SCI || getSpecularComponent() == SpecularComponent.SCI_AND_SCE;
        }

        boolean hasSCE() {
            return getSpecularComponent() == SpecularComponent.SCE || getSpecularComponent() == SpecularComponent.SCI_AND_SCE;
        }

        private void setBits(int shift, int mask, int bits) {
            // Shifts the value into place, masks off anything wider than the field, and keeps
            // every bit outside the mask. Example: setAperture(Customized3) writes 4 << 4 = 0x40
            // into bits 4–7 only. An ordinal too wide for its field would be silently cut down to
            // fit.
            _flags = ((bits << shift) & mask) | (_flags & ~mask);
        }

        private int getBits(int shift, int mask) {
            // Masking before shifting isolates the field, and the right shift cannot pull in sign
            // bits because _flags is never negative.
            return (_flags & mask) >> shift;
        }
    }


    public static class MeasureResult {
        private SpecularComponent _specularComponent;
        private UVCode _uv;
        public float[] _sci; // 包含镜面反射
        public float[] _sce; // 不包含镜面反射

        SpecularComponent getSpecularComponent() {
            return _specularComponent;
        }

        void setSpecularComponent(SpecularComponent specularComponent) {
            this._specularComponent = specularComponent;
        }

        UVCode getUv() {
            return _uv;
        }

        void setUv(UVCode uv) {
            this._uv = uv;
        }

        float[] getSci() {
            return _sci;
        }

        void setSci(float[] _sci) {
            this._sci = _sci;
        }

        float[] getSce() {
            return _sce;
        }

        void setSce(float[] _sce) {
            this._sce = _sce;
        }

        @Override
        public String toString() {
            // Either array may be null; a null array prints as empty text instead of "null".
            return "SCI/SCE: " + getSpecularComponent() + "\nUVCode : " + getUv() + "\nSCI    : " + (getSci() == null ? "" : Arrays.toString(getSci())) + "\nSCE    : " + (getSce() == null ? "" : Arrays.toString(getSce())) + "\n";
        }
    }

    public static class UploadingParameter {
        SampleType sampleType;
        int from;
        int count;
        int standardIndex;
    }

    /**
     * 反射率数据
     */
    public static class Reflectance {
        double[] r;
        int start;
        int interval;

        /**
         * Copies the input element by element, so later changes to the caller's array don't reach
         * r. When start and interval aren't given, they default to 400 and 10. A null value throws
         * NullPointerException at value.length.
         */
        public Reflectance(double[] value) {
            this.start = 400;
            this.interval = 10;
            this.r = new double[value.length];
            for (int i = 0; i < value.length; ++i) {
                this.r[i] = value[i];
            }
        }

        public Reflectance(double[] value, int start, int interval) {
            this.r = new double[value.length];
            this.start = start;
            this.interval = interval;
            for (int i = 0; i < value.length; ++i) {
                this.r[i] = value[i];
            }
        }

        /**
         * The float overloads widen each value to double and otherwise match the double
         * constructors.
         */
        public Reflectance(float[] value) {
            this.start = 400;
            this.interval = 10;
            this.r = new double[value.length];
            for (int i = 0; i < value.length; ++i) {
                this.r[i] = value[i];
            }
        }

        public Reflectance(float[] value, int start, int interval) {
            this.r = new double[value.length];
            this.start = start;
            this.interval = interval;
            for (int i = 0; i < value.length; ++i) {
                this.r[i] = value[i];
            }
        }
    }

    /**
     * CIE XYZ
     */
    public static class CIEXYZ {
        StandardIlluminant illuminant;  // 标准光源
        StandardObserver observer;      // 标准观察者
        double X;                       // 浮点型
        double Y;                       // 浮点型
        double Z;                       // 浮点型
    }

    /**
     * CIE Lab
     */
    public static class CIELab {
        StandardIlluminant illuminant;  // 标准光源
        StandardObserver observer;      // 标准观察者
        double L;                       // 浮点型
        double a;                       // 浮点型
        double b;                       // 浮点型
    }

    /**
     * 测量参数
     */
    public static class MeasurementParameter {
        StandardIlluminant primaryIlluminant;
        StandardIlluminant secondaryIlluminant;
        StandardIlluminant tertiaryIlluminant;
        StandardObserver observer;
        Aperture aperture;
        SpecularComponent specularComponent;
        UVCode uv;
    }

    /**
     * 容差数据结构
     */
    public static class Tolerance {
        double dE;
        double dL_Lower;
        double dL_Upper;
        double da_Lower;
        double da_Upper;
        double db_Lower;
        double db_Upper;
    }

    /**
     * 记录数据结构
     */
    public static class Record {
        int index;
        Calendar datetime;
        int standardIndex;
        String name;
        Flags flags;
        Tolerance tolerance;
        Object sci;
        Object sce;
    }

    /**
     * 批量样品数据
     */
    public static class SpecimenData {
        int order;
        boolean hasMore;
        List<Record> records;

        /**
         * Starts with order -1, hasMore false and an empty, mutable record list for callers to
         * fill.
         */
        public SpecimenData() {
            order = -1;
            hasMore = false;
            records = new ArrayList<Record>();
        }
    }

    /**
     * 设备信息
     */
    public static class DeviceInfo implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized DeviceInfo objects readable after compatible
         * class changes.
         */
        private static final long serialVersionUID = 2914097843380200967L;
        public String instrumentMode;
        public String SN;                        // 序列号
        public String opticalStructure;
        public String hardwareVersion;           // 硬件版本
        public String softwareVersion;           // 软件版本
        public String whiteBoardInternalNumber;  // 校准板内部编号
        public String whiteBoardExternalNumber;  // 校准板外部编号
        public int capacity;
        public int standardCount;
        public int sampleCount;
        public boolean blackCalibration;         // 黑色校准标识
        public boolean whiteCalibration;         // 白色校准标识
        public String reserved;

        @Override
        public String toString() {
            // The reserved field is not included in this text.
            return String.format(
                    "DeviceInfo:\n" +
                            "\tinstrumentMode:           %s\n" +
                            "\tSN:                       %s\n" +
                            "\topticalStructure:         %s\n" +
                            "\thardwareVersion:          %s\n" +
                            "\tsoftwareVersion:          %s\n" +
                            "\twhiteBoardInternalNumber: %s\n" +
                            "\twhiteBoardExternalNumber: %s\n" +
                            "\tcapacity:                 %d\n" +
                            "\tstandardCount:            %d\n" +
                            "\tsampleCount:              %d\n" +
                            "\tblackCalibration:         %s\n" +
                            "\twhiteCalibration:         %s\n",
                    instrumentMode, SN, opticalStructure, hardwareVersion, softwareVersion, whiteBoardInternalNumber,
                    whiteBoardExternalNumber, capacity, standardCount, sampleCount, blackCalibration, whiteCalibration);
        }
    }

    /**
     * 电源
     */
    public static class InstrumentPowerInfo {
        /**
         * Holds one raw byte; toString prints it signed, so 0xFF shows as -1.
         */
        public byte data;

        @Override
        public String toString() {
            return "InstrumentPowerInfo{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * 调整仪表日期信息
     */
    public static class InstrumentAdjustDateInfo {
        public byte data;

        @Override
        public String toString() {
            return "InstrumentAdjustDateInfo{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * 仪器内部温湿度
     */
    public static class TemperatureHumidityInfo {
        public float temperature;  //仪器内部温度
        public float humidity;  //仪器内部湿度

        @Override
        public String toString() {
            return "TemperatureHumidityInfo{" +
                    "temperature=" + temperature +
                    ", humidity=" + humidity +
                    '}';
        }
    }

    public static class TemperatureHumidityRangeInfo {
        float range;

        @Override
        public String toString() {
            return "TemperatureHumidityRangeInfo{" +
                    "range=" + range +
                    '}';
        }
    }
}
