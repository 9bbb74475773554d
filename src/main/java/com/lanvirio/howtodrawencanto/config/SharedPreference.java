/*
 * Keeps the favourite drawings as one JSON array string under the FAVORITES key in the private
 * preferences file PREFS_NAME. Each add or remove reads the whole list through getFavorites,
 * changes it in memory and writes all of it back through saveFavorites. A key that was never
 * written reads as null, not as an empty list.
 */
package com.lanvirio.howtodrawencanto.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvirio.howtodrawencanto.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite drawings in the app's SharedPreferences, as one JSON list.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "DRAW_APP";
    public static final String FAVORITES = "Draw_Favorite";

    public SharedPreference() {
        super();
    }

    /**
     * Appends at the end. When nothing has been stored yet, getFavorites gives null, so a new list
     * is started here.
     */
    public void addFavorite(Context context, Image image) {
        List<Image> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        favorites.add(image);
        saveFavorites(context, favorites);
    }

    /**
     * Removes the stored favourite equal to image; Image.equals compares ids only.
     */
    public void removeFavorite(Context context, Image image) {
        List<Image> favorites = getFavorites(context);
        if (favorites != null) {
            // List.remove(Object) drops only the first equal entry. If nothing matches, the list
            // is written back unchanged.
            favorites.remove(image);
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns the stored favourites, or null when none has ever been stored.
     */
    public ArrayList<Image> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!settings.contains(FAVORITES))
            return null;
        // The TypeToken keeps the element type, so Gson builds Image objects rather than maps.
        // Once the last favourite is removed, "[]" is stored, so this returns an empty list, not
        // null.
        return new Gson().fromJson(settings.getString(FAVORITES, null),
                new TypeToken<ArrayList<Image>>() {}.getType());
    }

    private void saveFavorites(Context context, List<Image> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getFavorites call right after this already sees the change.
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
