/*
 * Tests the app's repository classes against the local HTTP server that Host starts, whose folder
 * is refilled with sample data before each test. Each test fires one or more repository calls and
 * waits until that many RxJava requests from app code have reached onError or onComplete. It then
 * checks what the listeners recorded, which toasts appeared and which files are left in the
 * hosting folder. The counting rests on a global RxJava subscribe hook set in setUp and removed in
 * tearDown. Because the folder is copied fresh every time, a test that deletes or rewrites hosted
 * files leaves the next test untouched.
 */
package com.pelrilio.configff.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.listener.DownloadListener;
import com.pelrilio.configff.listener.NameListener;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.FileMod;
import com.pelrilio.configff.model.Name;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Host;

/** The repositories against the hosting stand-in: what they hand over and what they leave on it. */
@RunWith(RobolectricTestRunner.class)
public class HostingRepositoriesTest {
    /**
     * Holds the local files that tests upload; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Robolectric's application, used for the repositories that need a Context and for reading
     * string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Requests of the app's repositories that have ended (their observer's onError or onComplete ran). */
    private final AtomicInteger ended = new AtomicInteger();
    /**
     * The folder the server reads from and writes to, so reading it shows what a request stored or
     * removed.
     */
    private Path hosting;

    /**
     * Host.start must run before any repository call, because it sets the configff.hosting base
     * URL and the sample files the requests read.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
        hosting = Host.hosting();
        // Only observers whose class name starts with com.pelrilio are wrapped. RxJava's own
        // operator observers have io.reactivex names, so each request is counted once, at the
        // app's final observer. An app subscription made with lambdas goes through RxJava's
        // LambdaObserver and would not be counted.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) ->
                observer.getClass().getName().startsWith("com.pelrilio") ? counted(observer) : observer);
    }

    @After
    public void tearDown() {
        // Without this reset the hook would stay global and keep wrapping observers in later
        // tests, adding to a counter that no longer belongs to them.
        RxJavaPlugins.reset();
    }

    /**
     * Wraps an app observer so that ended rises after its terminal call has run, not before. A
     * test that sees the count reached can therefore read what that call recorded.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Observer counted(Observer observer) {
        return new Observer<Object>() {
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            public void onNext(Object o) {
                observer.onNext(o);
            }

            public void onError(Throwable e) {
                observer.onError(e);
                ended.incrementAndGet();
            }

            public void onComplete() {
                observer.onComplete();
                ended.incrementAndGet();
            }
        };
    }

    /**
     * Drives the main looper until requests requests have ended, failing after 20 s of real time.
     * The counter is shared by all of a test's requests, so waiting for 2 means any two have
     * ended, not two particular ones.
     */
    private void awaitEnded(int requests) {
        Host.runUntil(() -> ended.get() >= requests);
    }

    /** Records what a DataModListener is told, in order. */
    private static final class Mods implements DataModListener {
        /**
         * Each getData call adds one bracketed list, so "[[a, b], complete]" means one batch of
         * two entries followed by complete.
         */
        final List<String> events = new ArrayList<>();

        public void getData(List<FileData> modList) {
            List<String> entries = new ArrayList<>();
            for (FileData f : modList) {
                // Formats an entry as "name model/type/time", for example "Blue Rifle
                // ff/gun/20-8-2025".
                entries.add(f.getName() + " " + f.getModel() + "/" + f.getType() + "/" + f.getTime());
            }
            events.add(entries.toString());
        }

        public void complete() {
            events.add("complete");
        }

        public void fail() {
            events.add("fail");
        }
    }

    /**
     * Builds an entry with only model, type and time set; its name stays unset. The upload and
     * delete classes only need these three to address data/<model>/<type>/<time>.
     */
    private static FileData entry(String model, String type, String time) {
        FileData fileData = new FileData();
        fileData.setModel(model);
        fileData.setType(type);
        fileData.setTime(time);
        return fileData;
    }

    /**
     * The expected gun list is not ordered by date (20-8-2025 comes before 10-12-2026), so the
     * repository is expected to pass the hosted entries on as they come, without sorting them.
     */
    @Test
    public void ffRepositoryHandsOverTheHostedListsThenCompletes() {
        GetFFRepository repository = new GetFFRepository();
        Mods gun = new Mods();
        Mods outfit = new Mods();
        repository.getDataGun(gun);
        repository.getDataOutfit(outfit);
        // The gun and outfit requests run at the same time, so the test waits for both before
        // reading either listener.
        awaitEnded(2);
        assertEquals("[[Blue Rifle ff/gun/20-8-2025, Red Shotgun ff/gun/10-12-2026, Green Pistol ff/gun/5-3-2021], complete]",
                gun.events.toString());
        assertEquals("[[Desert Suit ff/outfit/10-12-2026, Snow Jacket ff/outfit/5-3-2021], complete]",
                outfit.events.toString());
    }

    @Test
    public void ffMaxRepositoryHandsOverTheHostedListsThenCompletes() {
        GetFFMaxRepository repository = new GetFFMaxRepository();
        Mods gun = new Mods();
        Mods outfit = new Mods();
        repository.getDataGun(gun);
        repository.getDataOutfit(outfit);
        awaitEnded(2);
        assertEquals("[[Gold Rifle ffmax/gun/10-12-2026, Night Sniper ffmax/gun/20-8-2025], complete]",
                gun.events.toString());
        assertEquals("[[Street Hoodie ffmax/outfit/1-12-2026, Ninja Robe ffmax/outfit/5-3-2021], complete]",
                outfit.events.toString());
    }

    /**
     * The expected text shows that a single weapon field can hold two file names separated by a
     * space, such as "resconf_weapon resconf_weapon_part1".
     */
    @Test
    public void nameRepositoryHandsOverTheFileNamesThenCompletes() {
        List<String> events = new ArrayList<>();
        GetNameRepository.getInstance().getValueName(new CompositeDisposable(), new NameListener() {
            public void get(Name name) {
                events.add(name.getWeapon() + "|" + name.getOutfit() + "|" + name.getWeaponMax() + "|" + name.getOutfitMax());
            }

            public void complete() {
                events.add("complete");
            }
        });
        awaitEnded(1);
        assertEquals("[resconf_weapon resconf_weapon_part1|clothes_outfit|resconf_weapon_max resconf_weapon_max_part1"
                + "|clothes_outfit_max, complete]", events.toString());
    }

    /**
     * Deleting the three hosted files makes the server answer 404 for them. Each model listener is
     * expected to get only fail. The name listener, which has only get and complete, is expected
     * to get just complete and no Name.
     */
    @Test
    public void failedFetchesEndWithFailForBothModelsAndCompleteForNames() throws Exception {
        Files.delete(hosting.resolve("file_ff_gun.json"));
        Files.delete(hosting.resolve("file_ffmax_outfit.json"));
        Files.delete(hosting.resolve("name.json"));
        Mods ff = new Mods();
        Mods ffMax = new Mods();
        List<String> names = new ArrayList<>();
        new GetFFRepository().getDataGun(ff);
        new GetFFMaxRepository().getDataOutfit(ffMax);
        GetNameRepository.getInstance().getValueName(new CompositeDisposable(), new NameListener() {
            public void get(Name name) {
                names.add("name");
            }

            public void complete() {
                names.add("complete");
            }
        });
        // Three requests are in flight: one per repository call.
        awaitEnded(3);
        assertEquals("[fail]", ff.events.toString());
        assertEquals("[fail]", ffMax.events.toString());
        assertEquals("[complete]", names.toString());
    }

    /**
     * Without the gun list, the fetch that deleteData starts with fails.
     */
    @Test
    public void deleteFilePostsNothingWhenTheListCannotBeFetched() throws Exception {
        Files.delete(hosting.resolve("file_ff_gun.json"));
        // The mod is built from JSON that carries only model, type and time.
        FileMod mod = new Gson().fromJson("{\"model\":\"ff\",\"type\":\"gun\",\"time\":\"5-3-2021\"}", FileMod.class);
        DeleteFile.getInstance().deleteData(mod, new CompositeDisposable(), new ProgressBar(context), context);
        // After the first request ends, Host.pass(1000) gives a further second of main-looper
        // time. If a follow-up post had been started it would have ended and been counted by then,
        // so ended staying at 1 shows that nothing was posted.
        awaitEnded(1);
        Host.pass(1000);
        assertEquals(1, ended.get());
        assertEquals(context.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateJsonRewritesTheListOfThatModelAndType() throws Exception {
        // A one-entry list, stored back as the whole file_ffmax_outfit.json.
        String json = "[{\"name\":\"Renamed\",\"model\":\"ffmax\",\"type\":\"outfit\",\"time\":\"1-12-2026\"}]";
        new UpdateJsonRes(context).update("ffmax", "outfit", json);
        awaitEnded(1);
        // The stored body must equal the posted JSON byte for byte. The next line checks that the
        // ff outfit list still holds its sample entry, so only the addressed list was rewritten.
        assertEquals(json, new String(Files.readAllBytes(hosting.resolve("file_ffmax_outfit.json")), StandardCharsets.UTF_8));
        assertTrue(new String(Files.readAllBytes(hosting.resolve("file_ff_outfit.json")), StandardCharsets.UTF_8).contains("Desert Suit"));
        // The expected toast text for UpdateJsonRes is "Thang cong" as written, unlike the "Thành
        // công" the upload classes are expected to show; each test pins its class's exact text.
        assertEquals("Thang cong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveHostingFileStoresTheFileUnderTheEntry() throws Exception {
        // The file name matters, because the server stores the upload under the name it was sent
        // with.
        File file = temp.newFile("resconf_weapon");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        new SaveHostingFileRes(context).saveFile(entry("ff", "gun", "1-1-2030"), file);
        awaitEnded(1);
        // Expected stored path: data/<model>/<type>/<time>/file/<uploaded name>, here
        // data/ff/gun/1-1-2030/file/resconf_weapon.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(hosting.resolve("data/ff/gun/1-1-2030/file/resconf_weapon")));
        assertEquals("Thành công", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveHostingImageStoresThePickedImageAsTheEntrysImage() throws Exception {
        File picked = temp.newFile("picked.png");
        Files.write(picked.toPath(), new byte[]{9, 8, 7});
        new SaveHostingImageRes(context).saveFile(entry("ffmax", "outfit", "1-1-2030"), Uri.fromFile(picked));
        awaitEnded(1);
        // The image is stored as image.png in the entry's folder, whatever the picked file was
        // called (here picked.png).
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(hosting.resolve("data/ffmax/outfit/1-1-2030/image.png")));
        assertEquals("Thành công", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteDataRemovesOnlyThatEntrysFolderThenReportsSuccess() {
        int[] success = {0};
        // The success callback is counted so the test can tell that it ran exactly once.
        new DeleteDataRes(context).delete(entry("ff", "gun", "5-3-2021"), () -> success[0]++);
        awaitEnded(1);
        assertEquals(1, success[0]);
        // Only the 5-3-2021 folder is expected to go; its sibling entries of the same model and
        // type must stay.
        assertFalse(Files.exists(hosting.resolve("data/ff/gun/5-3-2021")));
        assertTrue(Files.exists(hosting.resolve("data/ff/gun/20-8-2025/file/resconf_weapon")));
        assertTrue(Files.exists(hosting.resolve("data/ff/gun/3-12-2000/file/resconf_weapon")));
    }

    @Test
    public void downloadHandsOverTheHostedFilesBytes() throws Exception {
        String path = "data/ff/gun/3-12-2000/file/resconf_weapon_part1";
        List<byte[]> got = new ArrayList<>();
        new DownloadRes().downloadFile(System.getProperty("configff.hosting") + path, got::add);
        awaitEnded(1);
        // Exactly one callback is expected, carrying the whole file's bytes.
        assertEquals(1, got.size());
        assertArrayEquals(Files.readAllBytes(hosting.resolve(path)), got.get(0));
    }

    @Test
    public void failedPostsAndDownloadsSayTheyFailedAndLeaveTheHostingAsItWas() throws Exception {
        // Read before any request, so the file can be compared afterwards to show it was left
        // unchanged.
        String list = new String(Files.readAllBytes(hosting.resolve("file_ff_gun.json")), StandardCharsets.UTF_8);
        int[] deleteSuccess = {0};
        List<byte[]> got = new ArrayList<>();
        int[] downloadFailed = {0};
        // An empty model reaches the server as an empty path segment, which its segment check
        // rejects with 400. The same holds for the three calls that follow.
        new UpdateJsonRes(context).update("", "gun", "[]");
        File file = temp.newFile("resconf_weapon");
        new SaveHostingFileRes(context).saveFile(entry("", "gun", "1-1-2030"), file);
        new SaveHostingImageRes(context).saveFile(entry("", "gun", "1-1-2030"), Uri.fromFile(file));
        new DeleteDataRes(context).delete(entry("", "gun", "5-3-2021"), () -> deleteSuccess[0]++);
        // No 1-1-1999 entry exists in the samples, so this download gets a 404.
        new DownloadRes().downloadFile(System.getProperty("configff.hosting") + "data/ff/gun/1-1-1999/file/resconf_weapon", new DownloadListener() {
            public void download(byte[] data) {
                got.add(data);
            }

            public void fail() {
                downloadFailed[0]++;
            }
        });
        // Five requests: four posts and one download.
        awaitEnded(5);
        // Four toasts are expected, one per posting class. The download reports its failure only
        // through the listener's fail.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(list, new String(Files.readAllBytes(hosting.resolve("file_ff_gun.json")), StandardCharsets.UTF_8));
        // "data/" + "" + "/gun" would land in data/gun; that folder not existing shows the upload
        // was refused rather than stored there.
        assertFalse(Files.exists(hosting.resolve("data/gun")));
        assertEquals(0, deleteSuccess[0]);
        // The delete with an empty model must not touch the real ff entry of the same type and
        // time.
        assertTrue(Files.exists(hosting.resolve("data/ff/gun/5-3-2021/file/resconf_weapon")));
        assertTrue(got.isEmpty());
        assertEquals(1, downloadFailed[0]);
    }
}
