/*
 * Static helpers for color-measurement screens. They compute the distance between two L, a, b
 * readings and turn such a difference into a grade string from "5" down to "1". They also build
 * color bars and averaged palettes from paged ColorsBean data, read color rows from an Excel
 * asset, make GradientDrawable backgrounds, and check input text, network and location state. No
 * mutable state is shared; the only shared values are constant regex strings and the LETTERS table
 * used for batch names. getGrade rounds through formatDouble before banding, and getSeekBarColors
 * reads 63 entries, which matches the up-to-63 pages getColorBarList walks.
 */
package com.dorvirio.aidyeing.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.language.SupportLanguageUtil;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

public class ArgusUtils {

    /**
     * The local part allows letters, digits and many punctuation characters; the domain is one or
     * more letter, digit or hyphen labels joined by dots. Used by validateEmail.
     */
    private static final String EMAIL = "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    /**
     * Euclidean distance over L, a and b (the CIE76 form of delta E); for example (50, 0, 0)
     * against (53, 4, 0) gives sqrt(9 + 16) = 5. A null argument returns 0, the same as identical
     * colors.
     */
    public static double getAberrationValue(LabRgb mLabRgb, LabRgb labRgb) {

        if (mLabRgb == null || labRgb == null) {
            return 0;
        }
        double deA2 = Math.pow((mLabRgb.L - labRgb.L), 2) + Math.pow((mLabRgb.a - labRgb.a), 2) + Math.pow((mLabRgb.b - labRgb.b), 2);
        return Math.sqrt(deA2);
    }

    /**
     * Same distance, measured against the last entry of ProductCollers; with three controllers the
     * one at index 2 is used. A missing model or an empty list returns 0.
     */
    public static double getAberrationValue(double l, double a, double b, MissionModel mMissionModel) {

        if (mMissionModel == null || mMissionModel.ProductCollers == null || mMissionModel.ProductCollers.size() <= 0) {
            return 0;
        }
        ProductControllerModel productControllerModel = mMissionModel.ProductCollers.get(mMissionModel.ProductCollers.size() - 1);
        double deA2 = Math.pow((l - productControllerModel.L), 2) + Math.pow((a - productControllerModel.a), 2) + Math.pow((b - productControllerModel.b), 2);
        return Math.sqrt(deA2);
    }

    /**
     * 31 个点中有任意一个为空即视为不连续
     */
    public static boolean isDiscontinuous(int from, List<Point31ItemBean> data) {
        // A null or empty list, or a from of -1, counts as continuous without looking at any
        // point.
        if (data == null || data.size() == 0 || from == -1) {
            return false;
        }

        // The window is data[from, from + 31), so data must hold at least from + 31 items; from =
        // 31 checks indices 31 to 61.
        List<Point31ItemBean> point31ItemBeans = data.subList(from, from + 31);

        for (Point31ItemBean point31ItemBean : point31ItemBeans) {
            // value must be non-null because trim is called; an empty or whitespace-only value
            // marks a gap.
            if (TextUtils.isEmpty(point31ItemBean.value.trim())) {
                return true;
            }
        }

        return false;
    }

    public static String formatBlueSign(String douName) {
        // Both the Chinese label and the lowercase English one map to the registered-mark
        // spelling; anything else, including null, is returned unchanged.
        if ("蓝标".equals(douName) || "bluesign".equals(douName)) {
            return "bluesign®";
        }
        return douName;
    }

    public static boolean isValidNum(String num) {

        // num must be non-null. Only a leading dot, a trailing dot or a lone minus sign is
        // rejected; every other string returns true.
        if (num.startsWith(".") || num.endsWith(".") || num.equals("-"))
            return false;

        return true;
    }

    /**
     * Walks pages 1 to 63 and stops at the first empty page. From each page it keeps the bean
     * whose colors_no has exactly three dash-separated parts and the largest numeric third part;
     * between "X-1-3" and "X-1-7" it keeps the second. A page with no such bean adds nothing, so
     * the result can be shorter than the number of pages read.
     */
    public static List<ColorsBean> getColorBarList() {
        List<ColorsBean> mLabs = new ArrayList<>();

        for (int i = 0; i < 63; i++) {
            List<ColorsBean> data = ColorsBeanDaoHelper.getDataByPage(i + 1);
            if (data == null || data.size() == 0) break;

            // max starts at -1 so the first parsed non-negative value wins; on a tie the earlier
            // bean stays because the test is strictly greater. A non-numeric third part makes
            // parseInt throw.
            int max = -1;
            int index = -1;
            for (int j = 0; j < data.size(); j++) {
                ColorsBean colorsBean = data.get(j);
                if (!TextUtils.isEmpty(colorsBean.colors_no)) {
                    String[] ss = colorsBean.colors_no.split("-");
                    if (ss.length == 3) {
                        int temp = Integer.parseInt(ss[2]);
                        if (temp > max) {
                            max = temp;
                            index = j;
                        }
                    }
                }
            }

            if (index > -1) {
                mLabs.add(data.get(index));
            }
        }

        return mLabs;
    }

    /**
     * One opaque color per bean, in list order.
     */
    public static List<Integer> getChromaColors(List<ColorsBean> mLabs) {
        List<Integer> colors = new ArrayList<>();

        for (ColorsBean lab : mLabs) {
            colors.add(Color.rgb(lab.red, lab.green, lab.blue));
        }

        return colors;
    }

    public static int[] getSeekBarColors(List<ColorsBean> mLabs) {

        // Each of the 21 slots averages three consecutive beans, so slot 2 uses indices 6 to 8 and
        // mLabs needs at least 63 entries.
        int[] nums = new int[21];

        for (int i = 0; i < nums.length; i++) {
            List<ColorsBean> subList = mLabs.subList(i * 3, (i + 1) * 3);
            int realLength = subList.size();

            int red = 0, green = 0, blue = 0;

            for (ColorsBean lab : subList) {
                red += lab.red;
                green += lab.green;
                blue += lab.blue;
            }

            // red / realLength is integer division, so the value is truncated before Math.round
            // sees it: reds of 100, 101 and 103 sum to 304 and give 101.
            nums[i] = Color.rgb(Math.round(red / realLength), Math.round(green / realLength), Math.round(blue / realLength));
        }

        return nums;
    }

    /**
     * Produces one averaged color per non-empty page, at most 63, stopping at the first empty
     * page; channels are averaged with the same truncating integer division.
     */
    public static List<Integer> getAverageColorList() {
        List<Integer> colors = new ArrayList<>();

        for (int i = 0; i < 63; i++) {
            List<ColorsBean> data = ColorsBeanDaoHelper.getDataByPage(i + 1);
            if (data == null || data.size() == 0) break;

            int len = data.size();

            if (len > 0) {
                int red = 0;
                int green = 0;
                int blue = 0;

                for (int j = 0; j < len; j++) {
                    ColorsBean colorsBean = data.get(j);
                    red += colorsBean.red;
                    green += colorsBean.green;
                    blue += colorsBean.blue;
                }
                colors.add(Color.rgb(Math.round(red / len), Math.round(green / len), Math.round(blue / len)));
            }
        }

        return colors;
    }

    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Enabled when either the network provider or the GPS provider is on.
        if (networkProvider || gpsProvider) return true;
        return false;
    }

    public static String scientificNotation2String(Double data) {
        String result = "";
        // Always four decimal places, so 3.14159 becomes "3.1416" and 1.2E-5 becomes "0.0000",
        // never scientific notation.
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        result = decimalFormat.format(data);
        return result;
    }

    private static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public static String getBatchName(int position) {
        StringBuilder sb = new StringBuilder();
        sb.append("Bat-");
        // position is treated as 1-based: 1 gives index 0, and a multiple of 26 wraps to index 25
        // ("Z").
        int index = position % LETTERS.length == 0 ? LETTERS.length - 1 : position % LETTERS.length - 1;
        sb.append(LETTERS[index]);
        // The suffix is position / 26, added only past 26: 26 gives "Bat-Z", 27 gives "Bat-A1", 52
        // gives "Bat-Z2".
        if (position > LETTERS.length) sb.append(position / LETTERS.length);
        return sb.toString();
    }

    public static String getComment(Context context, String comment) {
        // A Chinese locale shows the comment as stored; other locales swap each of the eight known
        // Chinese comment words for its string resource and pass any other text through.
        if (SupportLanguageUtil.isZhLocale(context)) {
            return comment;
        } else {
            if ("较浅".equals(comment)) return context.getString(R.string.qc_lighter);
            else if ("较深".equals(comment)) return context.getString(R.string.qc_darker);
            else if ("较红".equals(comment)) return context.getString(R.string.qc_more_red);
            else if ("较绿".equals(comment)) return context.getString(R.string.qc_more_green);
            else if ("较黄".equals(comment)) return context.getString(R.string.qc_more_yellow);
            else if ("较蓝".equals(comment)) return context.getString(R.string.qc_more_blue);
            else if ("欠饱和".equals(comment)) return context.getString(R.string.qc_under_saturation);
            else if ("较饱和".equals(comment)) return context.getString(R.string.qc_over_saturation);
            else return comment;
        }
    }

    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network yields null, which counts as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }

        return false;
    }

    /**
     * Eleven digits: a leading 1, then a digit from 3 to 9, then nine more digits.
     */
    public static final String PHONE = "^1[3-9]\\d{9}$";

    public static boolean isPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return false;
        // Accepts either a mobile number matching PHONE or a fixed line matching FIXED_PHONE: a 0,
        // two or three more digits, an optional hyphen, then seven or eight digits.
        if (validatePhone(phoneNumber)) return true;
        else if (Pattern.compile(FIXED_PHONE).matcher(phoneNumber).matches()) return true;
        return false;
    }

    public static final String TAG = ArgusUtils.class.getSimpleName();

    /**
     * 获取版本号
     */
    public static String getVersionName(Context context) {
        // Returns an empty string for a null context or when the package lookup throws.
        if (context == null) return "";

        String versionName = "";

        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }

        return versionName;
    }

    /**
     * 邮箱验证
     */
    public static boolean validateEmail(String email) {
        return Pattern.compile(EMAIL).matcher(email).matches();
    }

    public static boolean isLetterDigit(String str) {
        // Exactly eight characters: one letter or digit followed by seven digits, for example
        // "A1234567".
        String regex = "^[a-z0-9A-Z]\\d{7}$";
        return str.matches(regex);
    }

    /**
     * 手机号验证
     */
    public static boolean validatePhone(String phone) {
        return Pattern.compile(PHONE).matcher(phone).matches();
    }

    public static String formatNumber(double number) {
        try {
            // Going through Double.toString gives BigDecimal the short decimal form: 2.675 stays
            // "2.675" and HALF_UP yields 2.68, whereas the exact binary value 2.67499... would
            // round to 2.67.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(number));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return String.format("%.2f", bigDecimal);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public static double formatDouble(double number) {
        try {
            // Same rounding as formatNumber but returns a double. NaN or infinity make the
            // BigDecimal constructor throw, so such input is returned unchanged.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(number));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return number;
    }

    /**
     * 普通手机
     */
    public static final String PHONE1 = "^(13[4,5,6,7,8,9]|15[0,8,9,1,7]|188|187)\\d{8}$";

    /**
     * 手机号
     */
    public static final String PHONE2 = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

    /**
     * 固定电话
     */
    public static final String FIXED_PHONE = "^0\\d{2,3}-?\\d{7,8}$";

    /**
     * 邮箱地址验证正则
     */
    public static final String EMAIL2 = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

    /**
     * 定义一些标记值
     */
    public static final int TAG_DEVICE_INFO = 0x33;      //从设备获取设备信息
    public static final int TAG_POWER = 0x34;            //从设备获取电源
    public static final int TAG_WDSD = 0x35;             //从设备获取温湿度
    public static final int TAG_WDSD_RANGE = 0x36;       //从设备获取温湿度可调范围
    public static final int TAG_ADJUST_WHITE = 0x37;     //从设备获取白板校正信息
    public static final int TAG_ADJUST_BLACK = 0x38;     //从设备获取黑盒校正信息
    public static final int TAG_MEASURE = 0x39;          //从设备获取测量信息
    public static final int TAG_ADJUST_DATE = 0x3a;      //从设备获取校正日期信息

    public static GradientDrawable getDrawable(Context mContext, int color, int dp) {

        // A solid fill with all four corners rounded; the radius is given in dp and converted to
        // pixels through DensityUtil.dp2px.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(color);

        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, dp));

        return gradientDrawable;

    }

    public static GradientDrawable getDrawable(Context mContext, String color, int dp) {

        GradientDrawable gradientDrawable = new GradientDrawable();

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        gradientDrawable.setColor(Color.parseColor(color));

        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, dp));

        return gradientDrawable;

    }

    /**
     * @param r        color red
     * @param g        color green
     * @param b        color blue
     */
    public static GradientDrawable getDrawable(Context mContext, int r, int g, int b) {

        // The corner radius is fixed at 4dp for this overload.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(genColor(r, g, b));

        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, 4f));

        return gradientDrawable;
    }

    /**
     * 设置过滤器的背景
     */
    public static GradientDrawable getDrawable(Context mContext) {

        GradientDrawable gradientDrawable = new GradientDrawable();

        // Each call gets a new random fill with a 2dp corner radius.
        gradientDrawable.setColor(randomColor());

        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, 2f));

        return gradientDrawable;
    }


    /**
     * @return 添加一个边框
     */
    public static GradientDrawable getDrawable4Stroke(Context mContext, int r, int g, int b, int strokeColor) {

        // No corner radius is set here; only a 1.5dp border in strokeColor around the solid fill.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(Color.rgb(r, g, b));

        gradientDrawable.setStroke(DensityUtil.dp2px(mContext, 1.5f), strokeColor);

        return gradientDrawable;
    }

    /**
     * @param radius   半径,dp
     * @return 添加半径
     */
    public static GradientDrawable getDrawable(Context mContext, int r, int g, int b, int radius) {

        GradientDrawable gradientDrawable = new GradientDrawable();

        int dp = DensityUtil.dp2px(mContext, radius);

        // The array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the two bottom corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, dp, dp, dp, dp});

        gradientDrawable.setColor(genColor(r, g, b));

        return gradientDrawable;
    }


    /**
     * @param radius   半径,dp
     * @return 添加半径
     */
    public static GradientDrawable getDrawable4Radius(Context mContext, int r, int g, int b, int radius) {

        GradientDrawable gradientDrawable = new GradientDrawable();

        // All four corners share the same radius, unlike the overload above.
        gradientDrawable.setColor(genColor(r, g, b));
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, radius));
        return gradientDrawable;
    }

    /**
     * 随机产生色值
     */
    public static int randomColor() {
        Random random = new Random();
        // nextInt(256) gives each channel a value from 0 to 255.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    public static int genColor(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    /**
     * @param filename excel名称
     * @param sheetNum 哪个sheet
     */
    public static ArrayList<ColorsBean> getExcelData(Context mContext, String filename, int sheetNum) {

        // Row 0 is skipped as a header. Columns 0 to 16 fill the constructor as two strings, five
        // doubles, nine ints and one string. A bad cell or a missing file is caught and printed,
        // and the rows parsed before it are still returned.
        ArrayList<ColorsBean> mLabRgbs = new ArrayList<>();

        AssetManager am = mContext.getAssets();

        try (InputStream is = am.open(filename)) {

            Workbook rwb = Workbook.getWorkbook(is);
            try {

            // sheetNum is the zero-based sheet index in jxl.
            Sheet rs = rwb.getSheet(sheetNum);

            int rowCount = rs.getRows();

            for (int i = 1; i < rowCount; i++) {
                ColorsBean mLabRgb = new ColorsBean(rs.getCell(0, i).getContents(), rs.getCell(1, i).getContents(), Double.parseDouble(rs.getCell(2, i).getContents()), Double.parseDouble(rs.getCell(3, i).getContents()), Double.parseDouble(rs.getCell(4, i).getContents()), Double.parseDouble(rs.getCell(5, i).getContents()), Double.parseDouble(rs.getCell(6, i).getContents()), Integer.parseInt(rs.getCell(7, i).getContents()), Integer.parseInt(rs.getCell(8, i).getContents()), Integer.parseInt(rs.getCell(9, i).getContents()), Integer.parseInt(rs.getCell(10, i).getContents()), Integer.parseInt(rs.getCell(11, i).getContents()), Integer.parseInt(rs.getCell(12, i).getContents()), Integer.parseInt(rs.getCell(13, i).getContents()), Integer.parseInt(rs.getCell(14, i).getContents()), Integer.parseInt(rs.getCell(15, i).getContents()), rs.getCell(16, i).getContents());

                mLabRgbs.add(mLabRgb);

            }

            } finally {
                // The workbook is closed here even when parsing fails; the asset stream is closed
                // by the enclosing try-with-resources.
                rwb.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mLabRgbs;
    }

    public static String getRandColor() {
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Single hex digits are left-padded, so 10 becomes "A" and then "0A", keeping the result
        // in "#RRGGBB" form.
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    /**
     * 获得高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        if (manager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics counts the full display, including areas taken by system bars. The
            // method returns 0 when no window manager is available.
            manager.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

        return 0;
    }

    public static boolean isLightColor(int color) {
        // Luma with Rec. 601 weights compared against half of 255: white scores 255 and counts as
        // light, while pure blue scores about 29 and counts as dark.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) >= 127.5;
    }

    public static String getGrade(double deValue) {

        // Rounding first moves edge values across bands: 0.399 becomes 0.40 and grades "4-5"
        // rather than "5".
        deValue = ArgusUtils.formatDouble(deValue);

        if (deValue < 0.4) {
            return "5";
        } else if (deValue >= 0.4 && deValue < 1.25) {
            return "4-5";
        } else if (deValue >= 1.25 && deValue < 2.1) {
            return "4";
        } else if (deValue >= 2.1 && deValue < 2.95) {
            return "3-4";
        } else if (deValue >= 2.95 && deValue < 4.1) {
            return "3";
        } else if (deValue >= 4.1 && deValue < 5.8) {
            return "2-3";
        } else if (deValue >= 5.8 && deValue < 8.2) {
            return "2";
        } else if (deValue >= 8.2 && deValue < 11.6) {
            return "1-2";
        } else if (deValue >= 11.6) {
            return "1";
        }

        // Only NaN reaches here, because every comparison above is false for it.
        return "0";
    }

    /**
     * @param compareVal 待比较的值
     * @param minVal     最小值
     * @param maxVal     最大值
     */
    public static boolean validateValue(double minVal, double maxVal, double compareVal) {

        //如果minVal和maxVal，均为0，则表明未设置XY值规范
        boolean flag = (minVal == 0 && maxVal == 0) || (compareVal >= minVal && compareVal <= maxVal);

        // Bounds are inclusive, so with min 1 and max 3 the value 3 passes and 3.01 fails; with
        // both bounds zero every value passes, NaN included.
        return flag;
    }
}
