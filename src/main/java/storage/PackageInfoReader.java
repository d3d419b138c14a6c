/*
 * Looks up this app's own PackageInfo with no extra flags, using the PackageInfoFlags overload
 * added in API 33; throws NameNotFoundException if the package is not found.
 */
package storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoReader {
  public static PackageInfo getInstalledPackageInfo(final PackageManager packageManager, final Context context) throws PackageManager.NameNotFoundException {
    final String packageName = context.getPackageName();
    final PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
    final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
    return packageInfo;
  }
}
