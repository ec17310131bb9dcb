/*
 * Robolectric tests that drive the admin screens end to end against a storage directory and a
 * hosting directory set up by Host. admin() goes through the splash and login to reach
 * AdminActivity, and chooseFiles, chooseImage and pickDate fill in the form. Host.runUntil then
 * waits on the hosting files until the app's requests have landed. Assertions read the JSON index
 * files and uploaded folders straight from disk and parse them with Gson into FileData and Name.
 * Each test starts from Host.start with AdminActivity.files cleared, and settle leaves time for
 * late answers.
 */
package com.pelrilio.configff.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Name;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import standin.Games;
import standin.Host;
import standin.Picker;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = AdminJobsTest.FdImageDecoder.class)
public class AdminJobsTest {
    /**
     * The same image answers every chooseImage, and uploaded image.png bytes are compared to it.
     * The path is resolved against the directory the tests run in.
     */
    private static final Path IMAGE = Paths.get("stubs/hosting-data/data/ff/gun/5-3-2021/image.png").toAbsolutePath();
    /**
     * Expected contents of resconf_weapon on the prepared storage; uploaded and default copies are
     * compared against it to show the bytes came from that storage.
     */
    private static final String FF_CONFIG_FILE = "original resconf_weapon shipped with the game\n";
    /**
     * Storage root from Host.start, where tests add extra game config files.
     */
    private Path storage;
    /**
     * Directory the app's requests write to; every assertion reads uploads and index JSON from
     * here.
     */
    private Path hosting;

    @Before
    public void setUp() throws Exception {
        // files is static, so without clearing it, the files chosen in one test would count as
        // already chosen in the next.
        AdminActivity.files.clear();
        storage = Host.start();
        hosting = Host.hosting();
    }

    /** Lets the last answers reach the app before the next test's looper. */
    @After
    public void settle() {
        Host.pass(3000);
    }

    @Test
    public void uploadSendsNamesImageFilesAndIndexWithNewEntryFirst() throws Exception {
        // An extra file in the FF config directory shows that the name lists are built from what
        // is really on storage.
        Files.write(Games.configDir(storage, Games.FF).resolve("resconf_skin"), "skin".getBytes());
        AdminActivity admin = admin();
        chooseFiles(admin, R.id.rb_ff, R.id.rb_gun);
        // Choosing files sends name.json in the background, so the test waits until the extra
        // file's name appears before parsing it.
        Host.runUntil(() -> read("name.json").contains("resconf_skin"));
        Name names = new Gson().fromJson(read("name.json"), Name.class);
        // Compared as sets, so the order of names inside the weapon list does not matter to the
        // test.
        assertEquals(set("resconf_weapon", "resconf_weapon_part1", "resconf_skin"), set(names.getWeapon().split(" ")));
        assertEquals("clothes_outfit", names.getOutfit());
        assertEquals("resconf_weapon_max resconf_weapon_max_part1", names.getWeaponMax());
        assertEquals("clothes_outfit_max", names.getOutfitMax());

        ((EditText) admin.findViewById(R.id.et_name)).setText("Violet Sniper");
        chooseImage(admin, R.id.bt_choose_image);
        // Day 1, month 2, year 2020 becomes the folder 1-2-2020: day and month carry no leading
        // zeros, and months count from 1.
        pickDate(admin, 1, 2, 2020);
        admin.findViewById(R.id.bt_update).performClick();

        Path dir = hosting.resolve("data/ff/gun/1-2-2020");
        // The index entry, the image and each config file arrive in separate requests, so the wait
        // covers all of them before anything is compared.
        Host.runUntil(() -> read("file_ff_gun.json").contains("Violet Sniper") && Files.exists(dir.resolve("image.png"))
                && Files.exists(dir.resolve("file/resconf_skin")) && Files.exists(dir.resolve("file/resconf_weapon_part1"))
                && Files.exists(dir.resolve("file/resconf_weapon")));
        assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(dir.resolve("image.png")));
        assertEquals(FF_CONFIG_FILE, text(dir.resolve("file/resconf_weapon")));
        FileData first = index("file_ff_gun.json")[0];
        assertEquals(Arrays.asList("ff", "gun", "1-2-2020"), Arrays.asList(first.getModel(), first.getType(), first.getTime()));
        // The new entry comes first, and the three existing entries keep their order behind it.
        assertEquals(Arrays.asList("Violet Sniper", "Red Shotgun", "Blue Rifle", "Green Pistol"), names("file_ff_gun.json"));
    }

    @Test
    public void loginRefusesAWrongPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("admin");
        ((EditText) login.findViewById(R.id.et_pas)).setText("wrong");
        login.findViewById(R.id.bt_login).performClick();
        // A wrong password must show toast_fail; the null check below then shows that no next
        // screen was started.
        Host.runUntil(() -> ShadowToast.showedToast(login.getString(R.string.toast_fail)));
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    @Test
    public void missingChoicesSendNothing() throws Exception {
        AdminActivity admin = admin();
        // Before anything is chosen, each of these three buttons answers only with its own toast.
        admin.findViewById(R.id.bt_update_root).performClick();
        assertEquals(admin.getString(R.string.admin_toast), ShadowToast.getTextOfLatestToast());
        admin.findViewById(R.id.btn_preview).performClick();
        assertEquals(admin.getString(R.string.admin_preview), ShadowToast.getTextOfLatestToast());
        admin.findViewById(R.id.btn_choose_file).performClick();
        assertEquals(admin.getString(R.string.admin_chose), ShadowToast.getTextOfLatestToast());

        // The index is saved now, so the end of the test can show that none of the attempts
        // changed it.
        String index = read("file_ff_gun.json");
        chooseFiles(admin, R.id.rb_ff, R.id.rb_gun);
        assertFalse(AdminActivity.files.isEmpty());
        pickDate(admin, 1, 2, 2020);
        // Files and date are set but no image has been chosen, so the upload is refused.
        admin.findViewById(R.id.bt_update).performClick();
        assertEquals(admin.getString(R.string.admin_toast), ShadowToast.getTextOfLatestToast());
        admin.findViewById(R.id.bt_choose_image).performClick();
        // A cancelled picker returns no image, and the upload is still refused.
        shadowOf(admin).callOnActivityResult(shadowOf(admin).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        admin.findViewById(R.id.bt_update).performClick();
        assertEquals(admin.getString(R.string.admin_toast), ShadowToast.getTextOfLatestToast());

        // A fresh activity gets files and an image, but its date dialog is cancelled, so no date
        // is set.
        AdminActivity again = Robolectric.buildActivity(AdminActivity.class).setup().get();
        chooseFiles(again, R.id.rb_ff, R.id.rb_gun);
        chooseImage(again, R.id.bt_choose_image);
        again.findViewById(R.id.bt_time).performClick();
        ShadowDialog.getLatestDialog().cancel();
        again.findViewById(R.id.bt_update).performClick();
        assertEquals(again.getString(R.string.admin_toast), ShadowToast.getTextOfLatestToast());
        // Waits a fixed second, because the expected outcome is that nothing arrives, which
        // runUntil has no condition to wait for.
        Host.pass(1000);
        assertEquals(index, read("file_ff_gun.json"));
        assertFalse(Files.exists(hosting.resolve("data/ff/gun/1-2-2020")));
    }

    @Test
    public void updateRootReplacesTheDefaults() throws Exception {
        // A stale file in the 3-12-2000 defaults folder shows whether update root clears the
        // folder before writing into it.
        Path defaults = hosting.resolve("data/ff/gun/3-12-2000/file");
        Files.write(defaults.resolve("stale"), "stale".getBytes());
        AdminActivity admin = admin();
        chooseFiles(admin, R.id.rb_ff, R.id.rb_gun);
        pickDate(admin, 10, 12, 2026);
        admin.findViewById(R.id.bt_update_root).performClick();
        // Update root asks for confirmation, and nothing is sent until the positive button is
        // pressed.
        confirm(ShadowAlertDialog.getLatestAlertDialog());

        Host.runUntil(() -> !Files.exists(defaults.resolve("stale")) && Files.exists(defaults.resolve("resconf_weapon_part1"))
                && FF_CONFIG_FILE.equals(text(defaults.resolve("resconf_weapon"))));
        // After update root, the folder for the picked date 10-12-2026 must also hold an image and
        // the config file.
        assertTrue(Files.exists(hosting.resolve("data/ff/gun/10-12-2026/image.png")));
        assertTrue(Files.exists(hosting.resolve("data/ff/gun/10-12-2026/file/resconf_weapon")));
        // Each default file keeps its own storage file's contents, so part1 is not given
        // resconf_weapon's bytes.
        assertEquals("original resconf_weapon_part1 shipped with the game\n", text(defaults.resolve("resconf_weapon_part1")));
    }

    @Test
    public void previewListsNewestFirstRemovesThePressedRowAndOpensTheEditor() throws Exception {
        AdminPreviewActivity preview = preview();
        RecyclerView rows = preview.findViewById(R.id.rcv_admin);
        // Rows follow the order of the hosting index file, where newer entries come first.
        assertEquals(Arrays.asList("Red Shotgun", "Blue Rifle", "Green Pistol"), Arrays.asList(row(rows, 0), row(rows, 1), row(rows, 2)));

        // A long press asks to delete the row; confirming removes only that entry from the hosting
        // index.
        rows.getChildAt(1).performLongClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        Host.runUntil(() -> !read("file_ff_gun.json").contains("Blue Rifle"));
        assertEquals(Arrays.asList("Red Shotgun", "Green Pistol"), names("file_ff_gun.json"));
        // The list must shrink before the next long press, or position 0 could still point at the
        // old row.
        Host.runUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performLongClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        Host.runUntil(() -> !read("file_ff_gun.json").contains("Red Shotgun"));
        assertEquals(Arrays.asList("Green Pistol"), names("file_ff_gun.json"));

        Host.runUntil(() -> rows.getChildCount() == 1);
        // A plain click opens the editor with the row's FileData and its position; after the two
        // deletions, Green Pistol is at position 0.
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(AdminUpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Green Pistol", ((FileData) edit.getSerializableExtra("name")).getName());
        assertEquals(0, edit.getIntExtra(AdminPreviewActivity.KEY_POS, -1));
    }

    @Test
    public void editUploadsFilesImageAndRenamesAtItsPosition() throws Exception {
        AdminPreviewActivity preview = preview();
        ((RecyclerView) preview.findViewById(R.id.rcv_admin)).getChildAt(1).performClick();
        AdminUpdateActivity edit = Robolectric.buildActivity(AdminUpdateActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("Blue Rifle", name.getText().toString());
        // The editor loads the entry's current image in the background; waiting for a drawable
        // makes sure that load is done before any button is pressed.
        Host.runUntil(() -> ((ImageView) edit.findViewById(R.id.iv)).getDrawable() != null);

        Path dir = hosting.resolve("data/ff/gun/20-8-2025");
        edit.findViewById(R.id.bt_update_file).performClick();
        // After update file, the folder holds the storage config files and no image.png, so the
        // image has to be sent again on its own.
        Host.runUntil(() -> !Files.exists(dir.resolve("image.png")) && Files.exists(dir.resolve("file/resconf_weapon_part1"))
                && FF_CONFIG_FILE.equals(text(dir.resolve("file/resconf_weapon"))));

        chooseImage(edit, R.id.bt_choose_image);
        edit.findViewById(R.id.bt_update_image).performClick();
        Host.runUntil(() -> Files.exists(dir.resolve("image.png")));
        assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(dir.resolve("image.png")));

        name.setText("Azure Rifle");
        // Renaming rewrites the entry at the position passed in the Intent, so Azure Rifle stays
        // second.
        edit.findViewById(R.id.bt_update).performClick();
        Host.runUntil(() -> read("file_ff_gun.json").contains("Azure Rifle"));
        assertEquals(Arrays.asList("Red Shotgun", "Azure Rifle", "Green Pistol"), names("file_ff_gun.json"));
    }

    @Test
    public void pullToRefreshAllowsChoosingFilesAgain() throws Exception {
        Files.write(Games.configDir(storage, Games.FF).resolve("clothes_extra"), "extra".getBytes());
        AdminActivity admin = admin();
        chooseFiles(admin, R.id.rb_ff, R.id.rb_gun);
        admin.findViewById(R.id.rb_outfit).performClick();
        // Choosing again without a refresh does not rescan storage, so one second later name.json
        // still lacks clothes_extra.
        admin.findViewById(R.id.btn_choose_file).performClick();
        Host.pass(1000);
        assertEquals("clothes_outfit", new Gson().fromJson(read("name.json"), Name.class).getOutfit());

        SwipeRefreshLayout srl = admin.findViewById(R.id.srl);
        // mListener is private, so reflection is the way to reach the refresh listener that the
        // app set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        // The layout calls its listener once the pull's spinner animation ends, which needs real drawing.
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // The app's refresh handler must turn the spinner off itself, which is what this asserts.
        assertFalse(srl.isRefreshing());
        admin.findViewById(R.id.btn_choose_file).performClick();
        // After the refresh, choosing again rescans storage, and the extra outfit file reaches
        // name.json.
        Host.runUntil(() -> read("name.json").contains("clothes_extra"));
        Name names = new Gson().fromJson(read("name.json"), Name.class);
        assertEquals(set("clothes_outfit", "clothes_extra"), set(names.getOutfit().split(" ")));
    }

    @Test
    public void ffmaxOutfitMapsToItsListsAndKeepsOutfitNamesWithoutResconf() throws Exception {
        // A clothes file whose name contains resconf goes on FF_MAX storage; the outfitMax check
        // below shows it is left out of the list.
        Files.write(Games.configDir(storage, Games.FF_MAX).resolve("clothes_resconf_x"), "x".getBytes());
        chooseFiles(admin(), R.id.rb_ff, R.id.rb_outfit);
        // The first run is only waited on until some toast shows; resetting the toasts lets the
        // next wait see only the ffmax run's success toast.
        Host.runUntil(() -> ShadowToast.shownToastCount() > 0);
        ShadowToast.reset();
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        chooseFiles(admin, R.id.rb_ffmax, R.id.rb_outfit);
        Host.runUntil(() -> ShadowToast.showedToast(admin.getString(R.string.toast_success)));
        Name names = new Gson().fromJson(read("name.json"), Name.class);
        assertEquals("clothes_outfit_max", names.getOutfitMax());
        assertEquals("resconf_weapon_max resconf_weapon_max_part1", names.getWeaponMax());

        admin.findViewById(R.id.btn_preview).performClick();
        Intent preview = shadowOf(admin).getNextStartedActivity();
        // The preview Intent carries the type and model picked with the radio buttons as plain
        // strings.
        assertEquals("outfit", preview.getStringExtra("type"));
        assertEquals("ffmax", preview.getStringExtra("model"));

        ((EditText) admin.findViewById(R.id.et_name)).setText("Neon Cape");
        chooseImage(admin, R.id.bt_choose_image);
        // 2 January 2020, which gives the folder 2-1-2020.
        pickDate(admin, 2, 1, 2020);
        admin.findViewById(R.id.bt_update).performClick();
        Path dir = hosting.resolve("data/ffmax/outfit/2-1-2020");
        Host.runUntil(() -> read("file_ffmax_outfit.json").contains("Neon Cape") && Files.exists(dir.resolve("image.png"))
                && Files.exists(dir.resolve("file/clothes_outfit_max")));
        FileData first = index("file_ffmax_outfit.json")[0];
        assertEquals(Arrays.asList("ffmax", "outfit"), Arrays.asList(first.getModel(), first.getType()));
        assertEquals(Arrays.asList("Neon Cape", "Street Hoodie", "Ninja Robe"), names("file_ffmax_outfit.json"));
    }

    /** The admin start: the splash loads the names, then LoginActivity signs in and goes on to AdminActivity. */
    private AdminActivity admin() throws IOException {
        Start.splash();
        // Start.adminLogin gives the Intent that login passes on, so AdminActivity starts with
        // what a signed-in admin would hand it.
        return Robolectric.buildActivity(AdminActivity.class, Start.adminLogin()).setup().get();
    }

    private AdminPreviewActivity preview() throws IOException {
        AdminActivity admin = admin();
        chooseFiles(admin, R.id.rb_ff, R.id.rb_gun);
        admin.findViewById(R.id.btn_preview).performClick();
        AdminPreviewActivity preview = Robolectric.buildActivity(AdminPreviewActivity.class,
                shadowOf(admin).getNextStartedActivity()).setup().get();
        RecyclerView rows = preview.findViewById(R.id.rcv_admin);
        // Waits for the three rows fetched from the hosting index before the caller clicks on
        // them.
        Host.runUntil(() -> rows.getChildCount() == 3);
        return preview;
    }

    private static void chooseFiles(Activity admin, int model, int type) {
        admin.findViewById(model).performClick();
        admin.findViewById(type).performClick();
        // Model and type are clicked first, because btn_choose_file with no choice only shows the
        // admin_chose toast.
        admin.findViewById(R.id.btn_choose_file).performClick();
    }

    private static void chooseImage(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Answers the image picker that the click just opened with IMAGE.
        Picker.answerImage(activity, IMAGE.toFile());
    }

    private static void pickDate(Activity admin, int day, int month, int year) {
        admin.findViewById(R.id.bt_time).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, hence month - 1.
        dialog.updateDate(year, month - 1, day);
        confirm(dialog);
    }

    private static void confirm(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper, so work posted by the click handler finishes before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    private FileData[] index(String list) {
        FileData[] entries = new Gson().fromJson(read(list), FileData[].class);
        assertNotNull(entries);
        return entries;
    }

    private List<String> names(String list) {
        return Arrays.stream(index(list)).map(FileData::getName).collect(Collectors.toList());
    }

    private String read(String name) {
        return text(hosting.resolve(name));
    }

    private static String text(Path file) {
        try {
            // A missing file reads as an empty string, so waits that test contains stay false
            // until the file appears.
            return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HashSet<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /** Robolectric's legacy decoder lacks API 34's file descriptor entry, which ImageView.setImageURI takes. */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation(minSdk = 34)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            // Reads the descriptor as a stream with an 8192-byte buffer and hands it to the
            // stream-based decoder that the parent shadow already handles.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }
}
