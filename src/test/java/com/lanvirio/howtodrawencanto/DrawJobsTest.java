/*
 * Robolectric tests drive the launcher grid and the draw screen as a user would. Before each test,
 * a fresh MainActivity is built and its list laid out. A test taps a cover, builds DrawActivity
 * from the intent MainActivity recorded, then clicks controls and checks the step counter, the
 * step URL in cekImage, the ad stubs' log lines, the stored favourites and the share intent.
 * Static state is shared across tests: SettingsAlien.COUNTER, CategoryAdapter's static lists and
 * FileProvider's cache. The static state under test control is reset or set explicitly.
 */
package com.lanvirio.howtodrawencanto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvirio.howtodrawencanto.adapter.CategoryAdapter;
import com.lanvirio.howtodrawencanto.config.SettingsAlien;
import com.lanvirio.howtodrawencanto.config.SharedPreference;
import com.lanvirio.howtodrawencanto.model.Image;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DrawJobsTest {
    private MainActivity main;
    private RecyclerView list;

    /**
     * FileProvider caches its roots in a static map, while Robolectric gives each test its own
     * files folder: the cache is emptied so that each test's folder is the root.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void startApp() throws ReflectiveOperationException {
        forgetFileProviderRoots();
        // COUNTER is static and outlives a single test, so it is set back to 0 so that
        // interstitial timing starts the same in every test.
        SettingsAlien.COUNTER = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child rows until it is measured and laid out. Without this
        // step, getChildAt returns null.
        layOut();
    }

    private void layOut() {
        list.measure(0, 0);
        // A fixed 1080 by 1920 area is used, so the rows under test are laid out as children, and
        // child index equals adapter position.
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps a row's cover and builds the DrawActivity that the tap asked for. setup runs create,
     * start and resume.
     */
    private ActivityController<DrawActivity> start(int row) {
        list.getChildAt(row).findViewById(R.id.imgWall).performClick();
        // getNextStartedActivity takes the intent from the shadow's queue, so a second call does
        // not see it again. It is null if the tap started nothing.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DrawActivity.class, started).setup();
    }

    private DrawActivity open(int row) {
        return start(row).get();
    }

    private static String text(DrawActivity draw, int id) {
        return ((TextView) draw.findViewById(id)).getText().toString();
    }

    private byte[] asset(String path) throws IOException {
        try (InputStream in = main.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void listShowsEveryDrawingOfTheDataFile() throws IOException {
        // Parses the data file independently, so both the count of rows and their order are
        // checked against it.
        Image[] drawings = new Gson().fromJson(new String(asset("drawings.json")), Image[].class);
        assertEquals(drawings.length, list.getChildCount());
        for (int i = 0; i < drawings.length; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txtCategory);
            assertEquals(drawings[i].getName_draw(), name.getText().toString());
        }
    }

    @Test
    public void tapOpensTheDrawingAtItsFirstStepAndAsksForAnInterstitial() {
        DrawActivity draw = open(2);
        // Row 2 is the ten-step drawing "House". The screen opens on step 1, with the asset path
        // prefixed by the asset URL scheme.
        assertEquals("1/10", text(draw, R.id.txtCounter));
        assertEquals("House", text(draw, R.id.txtDraw));
        assertEquals("file:///android_asset/images/house_step_1.png", draw.cekImage);
        // With SELECT_ADS "ADMOB", opening the screen is expected to make the Admob interstitial
        // call with the MAIN_ADS_INTER id.
        assertTrue(logged("AliendroidIntertitial").contains("ShowIntertitialAdmob main-interstitial"));
    }

    @Test
    public void drawScreenAsksTheSelectedNetworkForABanner() {
        open(0);
        assertTrue(logged("AliendroidBanner").contains("SmallBannerAdmob main-banner"));
    }

    @Test
    public void nextAndBackPageBetweenBothEnds() {
        DrawActivity draw = open(1);
        View next = draw.findViewById(R.id.cdNext);
        View back = draw.findViewById(R.id.cdBack);
        // Row 1 has two steps. Back pressed on step 1 leaves the counter at "1/2" and disables
        // itself.
        back.performClick();
        assertFalse(back.isEnabled());
        assertEquals("1/2", text(draw, R.id.txtCounter));
        next.performClick();
        assertTrue(back.isEnabled());
        assertEquals("2/2", text(draw, R.id.txtCounter));
        assertEquals("file:///android_asset/images/cup_step_2.png", draw.cekImage);
        // Next pressed on the last step keeps "2/2" and disables itself. Stepping back enables it
        // again.
        next.performClick();
        assertFalse(next.isEnabled());
        assertEquals("2/2", text(draw, R.id.txtCounter));
        back.performClick();
        assertTrue(next.isEnabled());
        assertEquals("1/2", text(draw, R.id.txtCounter));
        assertEquals("file:///android_asset/images/cup_step_1.png", draw.cekImage);
    }

    @Test
    public void interstitialIsDueOnceCounterReachesInterval() {
        DrawActivity draw = open(2);
        View loadAds = draw.findViewById(R.id.loadAds);
        // Drops the request logged on opening, so only requests caused by page turns are counted.
        ShadowLog.clear();
        // With INTERVAL 3, the first three page turns leave the loader hidden. The fourth shows
        // it, sets COUNTER back to 0, and logs no request yet.
        for (int i = 0; i < SettingsAlien.INTERVAL; i++) {
            draw.findViewById(R.id.cdNext).performClick();
            assertEquals(View.GONE, loadAds.getVisibility());
        }
        draw.findViewById(R.id.cdNext).performClick();
        assertEquals(View.VISIBLE, loadAds.getVisibility());
        assertEquals(0, SettingsAlien.COUNTER);
        assertTrue(logged("AliendroidIntertitial").isEmpty());
        // Advances the paused main looper clock by two seconds, which runs the delayed step. The
        // loader is hidden and exactly one Admob request is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, loadAds.getVisibility());
        assertEquals(List.of("ShowIntertitialAdmob main-interstitial"), logged("AliendroidIntertitial"));
    }

    @Test
    public void heartTogglesAndIsStoredForAReopenedScreen() {
        DrawActivity draw = open(0);
        View heart = draw.findViewById(R.id.imgFav);
        // The heart's state is read from its tag, "gray" or "red". The drawable is checked through
        // the resource it was created from.
        assertEquals("gray", heart.getTag());
        heart.performClick();
        assertEquals("red", heart.getTag());
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(heart.getBackground()).getCreatedFromResId());
        // The stored entry has id 1, the drawing of row 0.
        assertEquals(1, new SharedPreference().getFavorites(main).get(0).getId());
        draw.finish();

        // A new DrawActivity for row 0 must read the heart's state back from the preferences, not
        // from the finished screen.
        DrawActivity reopened = open(0);
        View reopenedHeart = reopened.findViewById(R.id.imgFav);
        assertEquals("red", reopenedHeart.getTag());
        reopenedHeart.performClick();
        assertEquals("gray", reopenedHeart.getTag());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(reopenedHeart.getBackground()).getCreatedFromResId());
        // Unfavouriting the only entry leaves an empty stored list, not null.
        assertTrue(new SharedPreference().getFavorites(main).isEmpty());
    }

    /**
     * Checks a chooser that wraps an ACTION_SEND of image/png with a read grant and a content URI.
     * It then queries that URI, so the provider must really serve the file, and compares the
     * reported name and size with the file on disk. The method is static so that
     * FavoritesScreenTest can reuse it.
     */
    static void assertSharedFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // With a null projection, FileProvider answers with its DISPLAY_NAME and SIZE columns.
        try (Cursor served = RuntimeEnvironment.getApplication().getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals(file.getName(), served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void shareCopiesTheAssetStepAndOffersIt() throws IOException {
        DrawActivity draw = open(2);
        draw.findViewById(R.id.cdNext).performClick();
        draw.findViewById(R.id.btnShare).performClick();
        // The shared copy is named after the drawing, "House.png", in MainActivity.dir. After one
        // Next it must hold the bytes of step 2.
        File shared = new File(MainActivity.dir, "House.png");
        assertArrayEquals(asset("images/house_step_2.png"), Files.readAllBytes(shared.toPath()));
        assertSharedFile(shadowOf(draw).getNextStartedActivity(), shared);
    }

    @Test
    public void shareDownloadsAnHttpStepFirst() throws Exception {
        byte[] png = asset("images/cup_step_1.png");
        // Port 0 lets the system pick a free port. That port is read back into the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/step.png";
            // Appends to CategoryAdapter's static list after the data file's drawings, so this
            // drawing becomes row 3 once the adapter is notified and the list laid out again.
            CategoryAdapter.mFilteredList.add(new Image(9, "Served", url, url, "", "", "", "", "", "", "", "", ""));
            list.getAdapter().notifyDataSetChanged();
            layOut();
            DrawActivity draw = open(3);
            draw.findViewById(R.id.btnShare).performClick();
            Intent chooser = null;
            // The download runs off the main thread. The loop polls for up to 200 × 50 ms, 10
            // seconds, idling the main looper each time so that the posted result can start the
            // chooser.
            for (int i = 0; i < 200 && chooser == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                chooser = shadowOf(draw).getNextStartedActivity();
            }
            assertNotNull(chooser);
            File shared = new File(MainActivity.dir, "Served.png");
            assertArrayEquals(png, Files.readAllBytes(shared.toPath()));
            assertSharedFile(chooser, shared);
        } finally {
            // stop(0) closes the server without waiting, even if the test failed midway.
            server.stop(0);
        }
    }

    @Test
    public void closeFinishesTheDrawScreenAndDropsAPendingInterstitial() {
        ActivityController<DrawActivity> controller = start(0);
        DrawActivity draw = controller.get();
        // Setting COUNTER to INTERVAL makes the next page turn put an interstitial on the
        // two-second delay.
        SettingsAlien.COUNTER = SettingsAlien.INTERVAL;
        draw.findViewById(R.id.cdNext).performClick();
        ShadowLog.clear();
        draw.findViewById(R.id.btnClose).performClick();
        assertTrue(draw.isFinishing());
        // Drives the rest of the lifecycle after finish. Then the two seconds pass with the screen
        // destroyed, and no request may be logged.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logged("AliendroidIntertitial").isEmpty());
    }

    @Test
    public void tapCountsOnlyNonEmptyStepsAndPrefixesAssetPaths() {
        CategoryAdapter.mFilteredList.add(new Image(8, "Mixed", "images/cup_cover.png", "images/a.png", "", "http://host/c.png", "", "", "", "", "", "", ""));
        list.getAdapter().notifyDataSetChanged();
        layOut();
        open(3);
        assertEquals(2, CategoryAdapter.counterExit);
        assertEquals("file:///android_asset/images/a.png", CategoryAdapter.draw1);
        assertEquals("http://host/c.png", CategoryAdapter.draw3);
    }
}
