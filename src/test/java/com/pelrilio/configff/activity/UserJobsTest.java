/*
 * Robolectric tests of the user path from first launch to a changed game file. That path runs
 * through the model dialog, the guide, storage access for two folders, the gun list, the detail
 * screen and activation or deactivation, which rewrites config files under the storage root. setUp
 * resets the static lists, the CHECK_FF_EXIST and CHECK_FF_MAX_EXIST flags, and the weapon and
 * outfit cache files, so every test loads from the hosted data and starts with no game marked as
 * found. launch(max) answers the first-run dialogs in the order the app shows them, while helpers
 * such as awaitBytes and awaitDialog poll through Host.runUntil because the writes and dialogs
 * appear asynchronously.
 */
package com.pelrilio.configff.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.freefire.CheckPermission;
import com.pelrilio.configff.freefire.WriteIntoGame;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Name;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;
import com.pelrilio.configff.utilities.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.Games;
import standin.Host;
import standin.Picker;
import standin.Start;
import standin.StorageProvider;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    private Application app;
    /**
     * Root directory returned by Host.start; configDir paths and the document Uris in these tests
     * are built relative to it.
     */
    private Path storage;
    private final GetSharePreference get = GetSharePreference.getInstance();
    private final SaveSharePreference save = SaveSharePreference.getInstance();

    @Before
    public void setUp() throws IOException {
        storage = Host.start();
        app = RuntimeEnvironment.getApplication();
        UserMainActivity.listFileGame = new ArrayList<>();
        UserMainActivity.listDisplayGun = new ArrayList<>();
        UserMainActivity.listDisplayOutFit = new ArrayList<>();
        SplatActivity.nameOnHosting = new Name();
        // Both flags are emptied; the detail test shows that setting CHECK_FF_EXIST to "ff" gets
        // activation past the not-installed dialog.
        Constants.CHECK_FF_EXIST = "";
        Constants.CHECK_FF_MAX_EXIST = "";
        // Deleting both cache files forces the lists to load from hosting. Another test shows that
        // a cached list is otherwise reused until it expires.
        new File(app.getCacheDir(), "myCacheFileWeapon.txt").delete();
        new File(app.getCacheDir(), "myCacheFileOutfit.txt").delete();
    }

    @Test
    public void launchAsksModelGuideAndAccessThenListsGameFilesAndMarkedMods() {
        // The gun status is saved for ff and the outfit status for ffmax, so on the ff model only
        // the gun is marked active and every ff outfit stays unmarked.
        save.saveStatusGun(app, "ff", "gun", "20-8-2025");
        save.saveStatusOutfit(app, "ffmax", "outfit", "5-3-2021");
        UserMainActivity main = launch(false);

        // Compared as a set of last path segments, so order does not matter. splitedresconfs
        // appears as a folder alongside the part file inside it.
        assertEquals(new HashSet<>(asList("assetindexer", "clothes_outfit", "resconf_weapon", "splitedresconfs",
                "resconf_weapon_part1")), UserMainActivity.listFileGame.stream()
                .map(uri -> new File(uri.getPath()).getName()).collect(Collectors.toSet()));
        // Each mark reads "model name active", as built by marks.
        assertEquals(asList("ff Blue Rifle true", "ff Red Shotgun false", "ff Green Pistol false"),
                marks(UserMainActivity.listDisplayGun));
        assertEquals(asList("ff Desert Suit false", "ff Snow Jacket false"), marks(UserMainActivity.listDisplayOutFit));
        assertEquals(main.getString(R.string.free_fire), text(main.findViewById(R.id.tv_default)));

        main.findViewById(R.id.iv_weapon).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserAllFileActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("gun", open.intent.getStringExtra("activity"));
    }

    @Test
    public void activatingAGunWritesItsFilesThenDeactivatingWritesTheDefaults() {
        UserMainActivity main = launch(false);
        UserAllFileActivity all = openGuns(main);
        RecyclerView rv = all.findViewById(R.id.rv_weapon);
        // The list screen's row order differs from listDisplayGun's order. Row 2 here is Green
        // Pistol, which maps to the hosted ff/gun entry written below.
        assertEquals(asList("Red Shotgun", "Blue Rifle", "Green Pistol"), rowNames(rv));
        Path config = Games.configDir(storage, Games.FF);
        Path gun = config.resolve("resconf_weapon");
        Path part = config.resolve("splitedresconfs/resconf_weapon_part1");
        // The outfit bytes are captured before activation to prove that activating a gun leaves
        // the outfit file alone.
        byte[] outfit = read(config.resolve("clothes_outfit"));

        row(rv, 2).findViewById(R.id.bt_active).performClick();
        awaitBytes(gun, hosted("ff/gun/5-3-2021/file/resconf_weapon"));
        awaitBytes(part, hosted("ff/gun/5-3-2021/file/resconf_weapon_part1"));
        assertArrayEquals(outfit, read(config.resolve("clothes_outfit")));
        // The stored status becomes the entry's model and time, and the button switches to
        // activated_button.
        assertEquals("ff 5-3-2021", get.getStatusGun(app, "model") + " " + get.getStatusGun(app, "time"));
        assertEquals(all.getString(R.string.activated_button), text(row(rv, 2).findViewById(R.id.bt_active)));
        // The success dialog's button starts the ff package.
        assertEquals(Games.FF, openGameFromDialog(all.getString(R.string.active_success)));

        // Pressing again on an already active row deactivates it. That writes the default gun
        // files and clears the stored time.
        row(rv, 2).findViewById(R.id.bt_active).performClick();
        awaitBytes(gun, hosted("ff/gun/3-12-2000/file/resconf_weapon"));
        awaitBytes(part, hosted("ff/gun/3-12-2000/file/resconf_weapon_part1"));
        assertEquals("", get.getStatusGun(app, "time"));
        assertEquals(all.getString(R.string.not_active_button), text(row(rv, 2).findViewById(R.id.bt_active)));
        awaitDialog(all.getString(R.string.delete_success));

        // Back returns result code 100 with "gun", and the main list then shows no gun marked
        // active.
        all.onBackPressed();
        assertEquals(100, shadowOf(all).getResultCode());
        assertEquals("gun", shadowOf(all).getResultIntent().getStringExtra("result"));
        assertEquals(asList("ff Red Shotgun false", "ff Blue Rifle false", "ff Green Pistol false"),
                marks(UserMainActivity.listDisplayGun));
    }

    @Test
    public void activatingAnFfMaxGunWritesTheMaxGameOnly() {
        UserMainActivity main = launch(true);
        UserAllFileActivity all = openGuns(main);
        RecyclerView rv = all.findViewById(R.id.rv_weapon);
        assertEquals(asList("Gold Rifle", "Night Sniper"), rowNames(rv));
        // The ff weapon bytes are captured to prove that a max activation writes only inside the
        // FF_MAX config folder.
        byte[] ff = read(Games.configDir(storage, Games.FF).resolve("resconf_weapon"));

        row(rv, 0).findViewById(R.id.bt_active).performClick();
        Path config = Games.configDir(storage, Games.FF_MAX);
        awaitBytes(config.resolve("resconf_weapon_max"), hosted("ffmax/gun/10-12-2026/file/resconf_weapon_max"));
        awaitBytes(config.resolve("splitedresconfs/resconf_weapon_max_part1"),
                hosted("ffmax/gun/10-12-2026/file/resconf_weapon_max_part1"));
        assertArrayEquals(ff, read(Games.configDir(storage, Games.FF).resolve("resconf_weapon")));
        assertEquals(Games.FF_MAX, openGameFromDialog(all.getString(R.string.active_success)));

        row(rv, 0).findViewById(R.id.bt_active).performClick();
        // Removing the max package's launch filter leaves the dialog's button nothing to start, so
        // openGameFromDialog returns null.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName(Games.FF_MAX, Games.FF_MAX + Games.LAUNCH_ACTIVITY));
        assertNull(openGameFromDialog(all.getString(R.string.delete_success)));
    }

    @Test
    public void detailShowsTheEntryAndRefusesWithoutGameOrNetwork() {
        // Today's date, formatted with the same d-M-yyyy pattern as the entries' time field. An
        // entry dated today is shown with tv_new visible.
        String today = new SimpleDateFormat("d-M-yyyy", Locale.US).format(new Date());
        UserMainActivity.listDisplayGun = new ArrayList<>(asList(entry("Old Gun", "5-3-2021"), entry("Fresh Gun", today)));
        UserAllFileActivity all = Robolectric.buildActivity(UserAllFileActivity.class,
                new Intent().putExtra("activity", "gun")).setup().get();
        RecyclerView rv = all.findViewById(R.id.rv_weapon);

        // Row 0 holds the entry dated today, even though it is second in listDisplayGun.
        UserDetailActivity fresh = openDetail(all, row(rv, 0));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.tv_new).getVisibility());
        UserDetailActivity old = openDetail(all, row(rv, 1));
        assertEquals(old.getString(R.string.collection_gun) + "Old Gun", text(old.findViewById(R.id.tv_name)));
        assertEquals("Fri, 5 Mar 2021", text(old.findViewById(R.id.tv_time)));
        assertEquals(View.GONE, old.findViewById(R.id.tv_new).getVisibility());

        // While CHECK_FF_EXIST is empty, activation shows the not-installed dialog. Once it is
        // "ff" but there is no active network, a dialog with tv_chose_model_exit appears instead,
        // and in both cases no status is saved.
        old.findViewById(R.id.bt_active).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_install_exit));
        Constants.CHECK_FF_EXIST = "ff";
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        old.findViewById(R.id.bt_active).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_chose_model_exit));
        assertEquals("", get.getStatusGun(app, "time"));

        // Back from the detail screen returns result code 100 with a false "result" extra.
        old.onBackPressed();
        assertEquals(100, shadowOf(old).getResultCode());
        assertFalse(shadowOf(old).getResultIntent().getBooleanExtra("result", true));
    }

    @Test
    public void savedModelIsReloadedAndListsComeFromCacheUntilExpired() throws IOException {
        // No splash and no saved model here, so the first launch shows the model dialog.
        UserMainActivity first = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        chooseModel(true);
        awaitLoaded(first);
        // The hosted JSON is changed only after the first load has filled the caches. The second
        // launch must therefore still show the old entries and must not ask for the model again.
        Files.write(Host.hosting().resolve("file_ffmax_gun.json"),
                "[{\"name\":\"New Gun\",\"model\":\"ffmax\",\"type\":\"gun\",\"time\":\"1-1-2026\"}]".getBytes(StandardCharsets.UTF_8));
        Files.write(Host.hosting().resolve("file_ffmax_outfit.json"), "[]".getBytes(StandardCharsets.UTF_8));

        UserMainActivity second = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        awaitLoaded(second);
        // Only one model dialog has been shown across both launches, which proves the saved model
        // was reloaded.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.bt_choose_model) != null).count());
        assertEquals(second.getString(R.string.free_fire_max), text(second.findViewById(R.id.tv_default)));
        assertEquals(asList("ffmax Gold Rifle false", "ffmax Night Sniper false"), marks(UserMainActivity.listDisplayGun));

        // Saving a delete time in the past expires only the weapon cache. The third launch fetches
        // the new gun JSON ("New Gun") but keeps the cached outfits, even though the hosted outfit
        // JSON is now empty.
        save.saveTimeToDeleteCacheWeapon(app, "01-01-2000", "00", "0");
        awaitLoaded(Robolectric.buildActivity(UserMainActivity.class).setup().get());
        assertEquals(asList("ffmax New Gun false"), marks(UserMainActivity.listDisplayGun));
        assertEquals(asList("ffmax Street Hoodie false", "ffmax Ninja Robe false"), marks(UserMainActivity.listDisplayOutFit));
    }

    @Test
    public void grantsOfBothFoldersAreKeptWhenTheFirstIsAnsweredFirst() {
        CheckPermission check = Robolectric.buildActivity(CheckPermission.class).setup().get();
        // Both folder requests are started, one after the other. Each picker answer is stored
        // under its own key, and the second answer must not clear the first grant.
        check.requestPermission11_2(check.PATH_11_2);
        check.requestPermission11_1(check.PATH_11_1);
        // The first answer is a tree whose document id ends in "/config", and it is stored under
        // the first key.
        Uri first = Picker.answerTree(check);
        assertTrue(DocumentsContract.getTreeDocumentId(first).endsWith("/config"));
        assertTrue(get.getPermission(check, "share prefrence 11 1"));
        Uri second = Picker.answerTree(check);
        assertTrue(get.getPermission(check, "share prefrence 11 1"));
        assertTrue(get.getPermission(check, "share prefrence 11 2"));
        assertEquals(first.toString(), get.getPermission11(check, "share prefrence 11 1"));
        assertEquals(second.toString(), get.getPermission11(check, "share prefrence 11 2"));

        // Asking again for each folder in turn keeps both flags true.
        check.requestPermission11_1(check.PATH_11_1);
        Picker.answerTree(check);
        check.requestPermission11_2(check.PATH_11_2);
        Picker.answerTree(check);
        assertTrue(get.getPermission(check, "share prefrence 11 1"));
        assertTrue(get.getPermission(check, "share prefrence 11 2"));
    }

    @Test
    public void writeIntoGameLeavesNoTailOfALongerFile() {
        // The game file starts longer than the mod, so a write that did not truncate would leave
        // old bytes after the mod's end.
        Path game = Games.configDir(storage, Games.FF).resolve("resconf_weapon");
        byte[] mod = hosted("ff/gun/5-3-2021/file/resconf_weapon");
        assertTrue(read(game).length > mod.length);
        // Document id is "primary:" followed by the path relative to storage, with the platform
        // separator turned into '/'.
        Uri uri = DocumentsContract.buildDocumentUri(StorageProvider.AUTHORITY,
                "primary:" + storage.relativize(game).toString().replace(File.separatorChar, '/'));
        // The source address is the configff.hosting system property followed by the data path.
        new WriteIntoGame(app).writeMain(System.getProperty("configff.hosting") + "data/ff/gun/5-3-2021/file/resconf_weapon", uri);
        // Waiting for the "mod " prefix shows the write has landed; the full comparison after it
        // then catches any leftover tail.
        Host.runUntil(() -> new String(read(game), StandardCharsets.UTF_8).startsWith("mod "));
        assertArrayEquals(mod, read(game));
    }

    /** Runs the splash, then the main screen's first run: model, guide, storage access for both folders. */
    private UserMainActivity launch(boolean max) {
        // The splash must hand over to UserMainActivity; that same intent is used to build it.
        Intent started = Start.splash();
        assertEquals(UserMainActivity.class.getName(), started.getComponent().getClassName());
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class, started).setup().get();
        // The dialogs come in a fixed order: model, guide, storage prompt. Idling after closing
        // the guide lets the storage prompt be shown.
        chooseModel(max);
        shown(R.id.tv_close_guide_first).findViewById(R.id.tv_close_guide_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(R.id.tv_click_permission).findViewById(R.id.tv_click_permission).performClick();
        Picker.answerTree(main);
        Picker.answerTree(main);
        awaitLoaded(main);
        return main;
    }

    private static void chooseModel(boolean max) {
        Dialog dialog = shown(R.id.bt_choose_model);
        dialog.findViewById(max ? R.id.rb_ff_max : R.id.rb_ff).performClick();
        dialog.findViewById(R.id.bt_choose_model).performClick();
    }

    /**
     * Fails unless the latest dialog is showing and contains viewId, so a dialog out of order is
     * reported here rather than as a null click.
     */
    private static Dialog shown(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(viewId));
        return dialog;
    }

    private static void awaitLoaded(UserMainActivity main) {
        Host.runUntil(() -> main.findViewById(R.id.pb).getVisibility() == View.GONE);
    }

    /**
     * Opening guns starts UserAllFileActivity for a result, and the recorded intent is used to
     * build it.
     */
    private static UserAllFileActivity openGuns(UserMainActivity main) {
        main.findViewById(R.id.iv_weapon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(UserAllFileActivity.class, intent).setup().get();
    }

    private static UserDetailActivity openDetail(UserAllFileActivity all, View row) {
        row.performClick();
        Intent intent = shadowOf(all).getNextStartedActivityForResult().intent;
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives its entry as a Serializable extra named "intent detail".
        assertNotNull(intent.getSerializableExtra("intent detail"));
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    /** Waits for the success dialog with this message, presses its button and returns the package it starts, or null. */
    private String openGameFromDialog(String message) {
        // Waits for the dialog with the expected message, then presses its button and reports
        // which package was started, if any.
        Dialog dialog = awaitDialog(message);
        // Drains intents recorded earlier on the application, so the next one read is the one
        // started by the dialog's button.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what was started before
        }
        dialog.findViewById(R.id.bt_move_free_fire).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getPackageName();
    }

    private static Dialog awaitDialog(String message) {
        Host.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The bt_move_free_fire button identifies the result dialog; its tv_content text is
            // checked after the wait.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bt_move_free_fire) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.findViewById(R.id.tv_content)));
        return dialog;
    }

    private static View row(RecyclerView rv, int position) {
        // Idling lets the RecyclerView lay out its rows; a row that has not been laid out has no
        // view holder.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rowNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(row(rv, i).findViewById(R.id.tv_name)));
        }
        return names;
    }

    private static List<String> marks(List<FileData> list) {
        return list.stream().map(f -> f.getModel() + " " + f.getName() + " " + f.getActive()).collect(Collectors.toList());
    }

    private static FileData entry(String name, String time) {
        // Builds a gun entry with model ff from JSON with Gson, using the same fields as the
        // hosted lists.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"model\":\"ff\",\"type\":\"gun\",\"time\":\"" + time + "\"}", FileData.class);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void awaitBytes(Path file, byte[] expected) {
        Host.runUntil(() -> Arrays.equals(expected, read(file)));
    }

    private static byte[] hosted(String path) {
        // Hosted entry paths are relative to the data folder under Host.hosting().
        return read(Host.hosting().resolve("data/" + path));
    }

    private static byte[] read(Path file) {
        try {
            return Files.readAllBytes(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
