/*
 * Reports whether any installed activity resolves MainActivity's apply-icon-pack intent.
 */
package com.renvevio.iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Tells whether a compatible launcher is installed: one that handles MainActivity's
 * ACTION_APPLY_ICON_PACK.
 */
public class InstallStatus {

    public static boolean isLauncherInstalled(Context context) {
        Intent intent = new Intent(MainActivity.ACTION_APPLY_ICON_PACK);
        // MATCH_DEFAULT_ONLY keeps only activities whose filter has the default category, so an
        // empty list gives false.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
