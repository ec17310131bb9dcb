/*
 * Robolectric tests that drive each item of the main screen's navigation drawer (model choice,
 * language, guide, skin deletion and feedback) and check what it leaves behind: saved preferences,
 * the static lists on UserMainActivity, game files under the storage root, dialogs and started
 * activities. setUp calls Host.start before anything else and resets the static lists and
 * SplatActivity.nameOnHosting, because those statics belong to the class and would otherwise carry
 * entries from one test into the next. Most tests begin with launch, which saves a model and the
 * guide flag so that no first-run dialog appears, and then with grantStorage, which answers the
 * storage prompt and both folder pickers in order.
 */
package com.pelrilio.configff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.pelrilio.configff.R;
import com.pelrilio.configff.freefire.ActiveMod;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Name;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.Games;
import standin.Host;
import standin.Picker;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    /**
     * Both preference helpers are process-wide singletons. Each call takes a context, so reading
     * through the application context or through an activity reaches the same stored values.
     */
    private final GetSharePreference get = GetSharePreference.getInstance();
    private final SaveSharePreference save = SaveSharePreference.getInstance();
    private Context app;
    /**
     * Root directory returned by Host.start. Game config folders are resolved under it with
     * Games.configDir, so file checks read the same tree that the app writes through its document
     * grants.
     */
    private Path storage;

    @Before
    public void setUp() throws Exception {
        // This runs first so that the storage tree exists before any activity is built.
        storage = Host.start();
        app = RuntimeEnvironment.getApplication();
        // These lists are static and outlive every activity, so each test starts from empty lists
        // rather than whatever an earlier test loaded.
        UserMainActivity.listFileGame = new ArrayList<>();
        UserMainActivity.listDisplayGun = new ArrayList<>();
        UserMainActivity.listDisplayOutFit = new ArrayList<>();
        SplatActivity.nameOnHosting = new Name();
    }

    /** A returning Free Fire player (model and guide saved): the splash, then the main screen with its lists loaded. */
    private ActivityController<UserMainActivity> launch() {
        // Model 0 is the non-max model, since choosing rb_ff_max in the first test stores 1.
        // Saving it together with the guide flag skips the model and guide dialogs, so the first
        // dialog shown is the storage prompt.
        save.saveChooseModel(app, 0);
        save.saveGuide(app);
        // setup() runs create, start and resume on the activity built from the splash's outgoing
        // intent.
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class, Start.splash()).setup();
        Host.runUntil(() -> loaded(main.get()));
        return main;
    }

    /**
     * The progress bar with id pb being GONE is the signal, used throughout both classes, that the
     * lists have finished loading.
     */
    private static boolean loaded(Activity main) {
        return main.findViewById(R.id.pb).getVisibility() == View.GONE;
    }

    /**
     * Runs the menu item's handler the same way a tap in the drawer would, without opening the
     * drawer. Flag 0 asks for no special behaviour.
     */
    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nv_main)).getMenu().performIdentifierAction(item, 0);
    }

    /** Answers alert_access_permission_again and both folder pickers. */
    private static void grantStorage(Activity main) {
        // The latest dialog must be the storage prompt and must be showing; if any other dialog is
        // on top, the click below would find no view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_click_permission).performClick();
        // One picker answer for each of the two folder requests, in the order the app starts them.
        Picker.answerTree(main);
        Picker.answerTree(main);
    }

    private static List<String> names(List<FileData> list) {
        return list.stream().map(FileData::getName).collect(Collectors.toList());
    }

    /**
     * Builds Resources for a locale code from a copy of the context's configuration, leaving the
     * context itself unchanged. For example, in(main, "vi").getString(R.string.guide) gives the
     * expected Vietnamese text whatever locale main is using.
     */
    private static Resources in(Context context, String code) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        return context.createConfigurationContext(configuration).getResources();
    }

    /**
     * Compares the whole files byte for byte. The IOException is rethrown unchecked so this can be
     * called inside the conditions passed to Host.runUntil.
     */
    private static boolean sameBytes(Path file, String hosted) {
        try {
            return Arrays.equals(Files.readAllBytes(file), Files.readAllBytes(Host.hosting().resolve(hosted)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void choseModelReloadsTheListsAndAsksForTheOtherGamesFolders() {
        UserMainActivity main = launch().get();
        grantStorage(main);
        // This non-empty list is the baseline; the emptiness checked after switching proves that
        // the model change cleared it.
        assertFalse(UserMainActivity.listFileGame.isEmpty());

        drawer(main, R.id.item_chose_model);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_ff_max).performClick();
        dialog.findViewById(R.id.bt_choose_model).performClick();

        // 1 is the stored index for rb_ff_max. Both permission flags under their two keys are
        // cleared, and the stored tree Uri is reset to an empty string.
        assertEquals(1, get.getChooseModel(main));
        assertTrue(UserMainActivity.listFileGame.isEmpty());
        assertFalse(get.getPermission(main, "share prefrence 11 1"));
        assertFalse(get.getPermission(main, "share prefrence 11 2"));
        assertEquals("", get.getPermission11(main, "share prefrence 11 1"));
        Host.runUntil(() -> loaded(main));
        assertEquals(Arrays.asList("Gold Rifle", "Night Sniper"), names(UserMainActivity.listDisplayGun));
        assertEquals(Arrays.asList("Street Hoodie", "Ninja Robe"), names(UserMainActivity.listDisplayOutFit));
        assertEquals(main.getString(R.string.free_fire_max), ((TextView) main.findViewById(R.id.tv_default)).getText().toString());

        // Clearing the grants makes the app ask again, and listFileGame only refills after both
        // pickers are answered.
        grantStorage(main);
        // Turns each listed Uri into the last segment of its path so it can be compared with plain
        // file names.
        List<String> files = UserMainActivity.listFileGame.stream()
                .map(uri -> new File(uri.getPath()).getName()).collect(Collectors.toList());
        // Passing files.toString() as the message prints the whole listing if the check fails.
        assertTrue(files.toString(), files.containsAll(Arrays.asList("resconf_weapon_max", "resconf_weapon_max_part1")));
    }

    /**
     * Picks a language option and saves it, then idles the main looper so the pending recreate
     * runs. After that, controller.get() must return a new instance, and that instance must show
     * text in the chosen code.
     */
    private void chooseLanguage(ActivityController<UserMainActivity> controller, int option, String code) {
        UserMainActivity before = controller.get();
        drawer(before, R.id.item_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.bt_save_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, get.getCode(app));
        assertNotSame(before, controller.get());
        assertShown(controller.get(), code);
    }

    /**
     * Checks two places against resources built for the code: the delete_skin title in the drawer
     * menu and the first child of ll_guide.
     */
    private static void assertShown(Activity main, String code) {
        Resources expected = in(main, code);
        String deleteSkin = ((NavigationView) main.findViewById(R.id.nv_main)).getMenu()
                .findItem(R.id.item_delete_skin).getTitle().toString();
        assertEquals(expected.getString(R.string.delete_skin), deleteSkin);
        TextView guide = (TextView) ((ViewGroup) main.findViewById(R.id.ll_guide)).getChildAt(0);
        assertEquals(expected.getString(R.string.guide), guide.getText().toString());
    }

    @Test
    public void languageRecreatesTheScreenInTheChosenLanguageAndSurvivesARestart() {
        chooseLanguage(launch(), R.id.tv_vietnamese, "vi");

        // Mimics a fresh process whose device language is English. The saved "vi" must still win
        // when the activity is launched again.
        RuntimeEnvironment.setQualifiers("en-rUS"); // a new process starts in the device's language
        ActivityController<UserMainActivity> restarted = launch();
        assertShown(restarted.get(), "vi");
        // Switching back from the restarted screen proves the saved choice can be changed after a
        // restart.
        chooseLanguage(restarted, R.id.iv_english, "en");
    }

    @Test
    public void savedLanguageWinsOverTheDeviceLanguage() {
        // The JVM default locale is saved here and restored in finally, so a failing case cannot
        // change it for later tests.
        Locale device = Locale.getDefault();
        // Each row holds the saved code, the device default and the language expected on screen.
        // An empty saved code lets the device language decide ("", vi gives vi); any saved code
        // wins (en over vi, vi over en).
        Object[][] cases = {{"", "vi", "vi"}, {"en", "vi", "en"}, {"vi", "en", "vi"}};
        try {
            for (Object[] c : cases) {
                save.saveLanguage(app, (String) c[0]);
                Locale.setDefault(new Locale((String) c[1]));
                GuideMainActivity guide = Robolectric.buildActivity(GuideMainActivity.class).setup().get();
                String shown = (String) c[2];
                // The second guide image is a separate drawable per language, so its source
                // resource id shows which language was applied.
                assertEquals(shown.equals("vi") ? R.drawable.ic_guide_second_vi : R.drawable.ic_guide_second_en,
                        shadowOf(((ImageView) guide.findViewById(R.id.iv_guide_2)).getDrawable()).getCreatedFromResId());
                assertEquals(in(guide, shown).getString(R.string.guide), guide.getString(R.string.guide));
            }
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void guideOpensTheGuideScreen() {
        UserMainActivity main = launch().get();
        drawer(main, R.id.item_guide);
        // getNextStartedActivity removes and returns the intent recorded by the drawer action.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteSkinWritesTheDefaultsOfBothKinds() {
        // These saved statuses decide which hosted entries are marked active after loading; here
        // that is Blue Rifle and Snow Jacket.
        save.saveStatusGun(app, "ff", "gun", "20-8-2025");
        save.saveStatusOutfit(app, "ff", "outfit", "5-3-2021");
        UserMainActivity main = launch().get();
        grantStorage(main);
        List<FileData> active = new ArrayList<>(UserMainActivity.listDisplayGun);
        active.addAll(UserMainActivity.listDisplayOutFit);
        // Keeps only the entries marked active, so exactly the marked gun and outfit are activated
        // below.
        active.removeIf(fileData -> !fileData.getActive());
        assertEquals(Arrays.asList("Blue Rifle", "Snow Jacket"), names(active));
        ActiveMod activeMod = new ActiveMod(main);
        ProgressBar pb = main.findViewById(R.id.pb);
        // The writes finish asynchronously, so the test waits on file contents rather than on the
        // call returning.
        active.forEach(fileData -> activeMod.activeMod(fileData, pb));
        Path config = Games.configDir(storage, Games.FF);
        Path weapon = config.resolve("resconf_weapon");
        Path part = config.resolve("splitedresconfs/resconf_weapon_part1");
        Path outfit = config.resolve("clothes_outfit");
        // Gun activation writes both the main weapon file and its part under splitedresconfs, and
        // the outfit writes clothes_outfit.
        Host.runUntil(() -> sameBytes(weapon, "data/ff/gun/20-8-2025/file/resconf_weapon")
                && sameBytes(part, "data/ff/gun/20-8-2025/file/resconf_weapon_part1")
                && sameBytes(outfit, "data/ff/outfit/5-3-2021/file/clothes_outfit"));

        drawer(main, R.id.item_delete_skin);

        // Deleting skins rewrites all three files with the hosted default copies, for the gun and
        // for the outfit.
        Host.runUntil(() -> sameBytes(weapon, "data/ff/gun/3-12-2000/file/resconf_weapon")
                && sameBytes(part, "data/ff/gun/3-12-2000/file/resconf_weapon_part1")
                && sameBytes(outfit, "data/ff/outfit/3-12-2000/file/clothes_outfit"));
        // Joining the four values must give an empty string, which only happens when each one is
        // empty.
        assertEquals("", get.getStatusGun(main, "time") + get.getStatusGun(main, "model")
                + get.getStatusOutfit(main, "time") + get.getStatusOutfit(main, "model"));
        // The active flag is cleared on the same FileData objects the lists hold.
        assertTrue(active.stream().noneMatch(FileData::getActive));
        Host.runUntil(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_skin);
            return title != null && title.getText().toString().equals(main.getString(R.string.delete_skin));
        });
    }

    @Test
    public void responseSendsTheSubjectAndMessageToTheMailApp() {
        UserMainActivity main = launch().get();
        drawer(main, R.id.item_response);
        ResponseActivity response = Robolectric.buildActivity(ResponseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View send = response.findViewById(R.id.iv_send);

        ((EditText) response.findViewById(R.id.et_message)).setText("  ");
        send.performClick();
        assertEquals(response.getString(R.string.a_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(response).getNextStartedActivity());

        ((EditText) response.findViewById(R.id.et_message)).setText(" The rifle mod crashes ");
        // Each pair holds a subject radio id and the string expected as the mail subject.
        int[][] subjects = {{R.id.fbErrorApp, R.string.feedback_1}, {R.id.fbErrorGun, R.string.feedback_2},
                {R.id.fbErrorOutfit, R.string.feedback_3}, {R.id.fbErrorGunMax, R.string.feedback_4},
                {R.id.fbErrorOutfitMax, R.string.feedback_5}};
        for (int[] subject : subjects) {
            response.findViewById(subject[0]).performClick();
            send.performClick();
            Intent mail = shadowOf(response).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(Uri.parse("mailto:"), mail.getData());
            assertEquals(response.getString(subject[1]), mail.getStringExtra(Intent.EXTRA_SUBJECT));
            // The leading and trailing spaces of " The rifle mod crashes " are trimmed before the
            // text is sent.
            assertEquals("The rifle mod crashes", mail.getStringExtra(Intent.EXTRA_TEXT));
        }

        // The back icon finishes the activity rather than starting another one.
        response.findViewById(R.id.iv_back_guide).performClick();
        assertTrue(response.isFinishing());
    }
}
