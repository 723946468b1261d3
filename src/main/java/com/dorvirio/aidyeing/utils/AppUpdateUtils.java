package com.dorvirio.aidyeing.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.List;

public class AppUpdateUtils {
  // Manufacturer names
  private static final String MANUFACTURER_HUAWEI = "Huawei";
  private static final String MANUFACTURER_XIAOMI = "Xiaomi";
  // Market package names
  private static final String MARKET_PKG_NAME_HUAWEI = "com.huawei.appmarket";
  private static final String MARKET_PKG_NAME_MI = "com.xiaomi.market";
  private static final String MARKET_PKG_NAME_YINGYONGBAO = "com.tencent.android.qqdownloader";
  // Yingyongbao web market
  private static final String WEB_YINGYONGBAO_MARKET_URL =
      "https://a.app.qq.com/o/simple.jsp?pkgname=com.dorvirio.aidyeing";

  /**
   * Opens this app's page in the manufacturer's app market, falling back to the Yingyongbao web page
   */
  public static void goToAppMarket(Context context) {
    try {
      Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext()
          .getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // NEW_TASK lets the launch work from a non-Activity context such as the application context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      String manufacturer = Build.MANUFACTURER;
      PackageManager pm = context.getPackageManager();
      List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
      String marketPkgName;
      // The switch compares exact strings, so a manufacturer reported as, say, "HUAWEI" matches
      // neither case and gets the default store.
      switch (manufacturer) {
        case MANUFACTURER_HUAWEI:
          marketPkgName = MARKET_PKG_NAME_HUAWEI;
          break;
        case MANUFACTURER_XIAOMI:
          marketPkgName = MARKET_PKG_NAME_MI;
          break;
        default:
          marketPkgName = MARKET_PKG_NAME_YINGYONGBAO;
          break;
      }
      if (list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          ResolveInfo resolveInfo = list.get(i);
          String pkgName = resolveInfo.activityInfo.packageName;
          // Only the package name is lower-cased before the comparison. The first handler whose
          // package equals the chosen store wins, and other installed stores are ignored.
          if (pkgName.toLowerCase().equals(marketPkgName)) {
            // A fresh intent pinned to that store's component, so no other handler can receive it.
            intent = new Intent(Intent.ACTION_VIEW, uri);
            ComponentName componentName = new ComponentName(pkgName, resolveInfo.activityInfo.name);
            intent.setComponent(componentName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
          }
        }
      }
      // Try to open the Yingyongbao web page
      goToYingYongBaoWeb(context);
    } catch (Exception e) {
      e.printStackTrace();
      // Also reached if startActivity throws, for example with ActivityNotFoundException.
      goToYingYongBaoWeb(context);
    }
  }

  /**
   * Open the Yingyongbao web page in a browser
   */
  public static void goToYingYongBaoWeb(Context context) {
    try {
      Uri uri = Uri.parse(WEB_YINGYONGBAO_MARKET_URL);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (Exception e) {
      // A failure here is only logged, and the method returns with nothing opened.
      e.printStackTrace();
    }
  }
}
