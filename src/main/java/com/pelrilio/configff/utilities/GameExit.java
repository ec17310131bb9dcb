/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException means it is absent and gives false.
 */
package com.pelrilio.configff.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class GameExit {
    public boolean isPackageExisted(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
