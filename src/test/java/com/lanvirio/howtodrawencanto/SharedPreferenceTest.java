/*
 * Checks the favourites store on its own: a fresh application reads as null, and removal matches
 * by id rather than by name.
 */
package com.lanvirio.howtodrawencanto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lanvirio.howtodrawencanto.config.SharedPreference;
import com.lanvirio.howtodrawencanto.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {
    private static Image drawing(int id, String name) {
        return new Image(id, name, "c.png", "1.png", "", "", "", "", "", "", "", "", "");
    }

    @Test
    public void nothingStoredIsNullAndRemovalGoesById() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference favorites = new SharedPreference();
        // Robolectric gives each test a fresh application with empty preferences, so the key is
        // absent.
        assertNull(favorites.getFavorites(context));
        favorites.addFavorite(context, drawing(1, "Flower"));
        favorites.addFavorite(context, drawing(2, "Cup"));
        // Same id 1 but a different name, yet "Flower" is removed and "Cup" stays.
        favorites.removeFavorite(context, drawing(1, "Another name"));
        List<Image> left = favorites.getFavorites(context);
        assertEquals(1, left.size());
        assertEquals("Cup", left.get(0).getName_draw());
    }
}
