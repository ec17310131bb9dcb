// Stands in for the games: installs com.dts.freefireth and com.dts.freefiremax with a launch activity
// and puts their config files in the external storage folder.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Games {
    public static final String FF = "com.dts.freefireth";
    public static final String FF_MAX = "com.dts.freefiremax";
    public static final String LAUNCH_ACTIVITY = ".GameActivity";
    private static final String CONFIG = "files/contentcache/Compulsory/android/gameassetbundles/config";

    private Games() {
    }

    /** The game's config folder below the external storage folder. */
    public static Path configDir(Path externalStorage, String game) {
        return externalStorage.resolve("Android/data/" + game + "/" + CONFIG);
    }

    /**
     * Installs both games and writes their config files: the gun files (names with "resconf") in
     * config/ and config/splitedresconfs/, the outfit file (a name with "clothes") and a file the
     * mods never touch in config/. Each holds "original &lt;name&gt; shipped with the game".
     */
    public static void install(Context context, Path externalStorage) throws IOException {
        install(context, externalStorage, FF, "resconf_weapon", "clothes_outfit");
        install(context, externalStorage, FF_MAX, "resconf_weapon_max", "clothes_outfit_max");
    }

    private static void install(Context context, Path storage, String game, String gun, String outfit)
            throws IOException {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = game;
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(game, game + LAUNCH_ACTIVITY);
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        Path config = configDir(storage, game);
        original(config.resolve(gun));
        original(config.resolve("splitedresconfs/" + gun + "_part1"));
        original(config.resolve(outfit));
        original(config.resolve("assetindexer"));
    }

    private static void original(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, ("original " + file.getFileName() + " shipped with the game\n").getBytes(StandardCharsets.UTF_8));
    }
}
