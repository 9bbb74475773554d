/*
 * Runs the whole favourites flow in one test. It marks "House" from the launcher, opens the
 * favourites screen and taps the entry to open DrawFavoritActivity. There it checks paging,
 * sharing and unfavouriting, and that closing drops a pending interstitial. Last, it resumes the
 * favourites screen to see the entry gone. It reuses DrawJobsTest's FileProvider reset and share
 * check.
 */
package com.lanvirio.howtodrawencanto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirio.howtodrawencanto.config.SettingsAlien;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void favouriteIsListedOpenedAndLeavesTheListOnceUnfavourited() throws ReflectiveOperationException {
        // This class has no @Before, so the FileProvider cache and the static COUNTER are reset
        // here, as in DrawJobsTest.
        DrawJobsTest.forgetFileProviderRoots();
        SettingsAlien.COUNTER = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawings = main.findViewById(R.id.recyclerView);
        layOut(drawings);
        drawings.getChildAt(2).findViewById(R.id.imgWall).performClick();
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        draw.findViewById(R.id.imgFav).performClick();
        draw.finish();

        main.findViewById(R.id.btnFavorites).performClick();
        ActivityController<FavoriteActivity> favorites =
                Robolectric.buildActivity(FavoriteActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView listed = favorites.get().findViewById(R.id.recyclerFavorite);
        layOut(listed);
        assertEquals(1, listed.getChildCount());
        assertEquals("House", ((TextView) listed.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());

        listed.getChildAt(0).findViewById(R.id.imgWall).performClick();
        Intent started = shadowOf(favorites.get()).getNextStartedActivity();
        // Pausing and stopping the favourites screen lets restart().start().resume() run onResume
        // again later, which reloads the list from the preferences.
        favorites.pause().stop();
        ActivityController<DrawFavoritActivity> opened = Robolectric.buildActivity(DrawFavoritActivity.class, started).setup();
        DrawFavoritActivity favorite = opened.get();
        assertEquals("1/10", text(favorite, R.id.txtCounter));
        assertEquals("House", text(favorite, R.id.txtDraw));
        // COUNTER at INTERVAL makes this page turn schedule an interstitial, which the close below
        // must cancel.
        SettingsAlien.COUNTER = SettingsAlien.INTERVAL;
        favorite.findViewById(R.id.cdNext).performClick();
        assertEquals("2/10", text(favorite, R.id.txtCounter));
        favorite.findViewById(R.id.btnShare).performClick();
        DrawJobsTest.assertSharedFile(shadowOf(favorite).getNextStartedActivity(), new File(MainActivity.dir, "House.png"));
        favorite.findViewById(R.id.imgFav).performClick();
        assertEquals("gray", favorite.findViewById(R.id.imgFav).getTag());
        ShadowLog.clear();
        favorite.findViewById(R.id.btnClose).performClick();
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowLog.getLogsForTag("AliendroidIntertitial").isEmpty());

        // onResume sets a new adapter on the same RecyclerView, so `listed` is still valid. After
        // the unfavourite it has no rows.
        favorites.restart().start().resume();
        layOut(listed);
        assertEquals(0, listed.getChildCount());
    }
}
