/*
 * Reads package metadata from an APK file on disk via PackageManager, returning null when the call
 * throws anything.
 */
package plugin.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApkInfoReader {
    public static PackageInfo getArchiveInfo(PackageManager pm, String apkFilePath, int flag) {
        try {
            return pm.getPackageArchiveInfo(apkFilePath, flag);
        } catch (Throwable e) {
        }
        return null;
    }

}
