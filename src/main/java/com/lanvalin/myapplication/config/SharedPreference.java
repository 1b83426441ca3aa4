/*
 * Persists a list of Bussid favorites as one JSON string under a single key in a private
 * SharedPreferences file, using Gson to convert in both directions. addFavorite and removeFavorite
 * each read the whole list through getFavorites, change it in memory and write it back whole
 * through saveFavorites.
 */
package com.lanvalin.myapplication.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvalin.myapplication.model.Bussid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {
    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Bussid_Favorite";

    /**
     * Overwrites any earlier list in full, and commit writes synchronously before the method
     * returns.
     */
    public void saveFavorites(Context context, List<Bussid> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        editor.commit();
    }

    public void addFavorite(Context context, Bussid product) {
        List<Bussid> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<Bussid>();
        // There is no duplicate check, so adding the same item twice stores it twice.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Bussid product) {
        ArrayList<Bussid> favorites = getFavorites(context);
        if (favorites != null) {
            // Removes only the first entry equal by id, so a copy rebuilt from JSON still matches
            // the item passed in.
            favorites.remove(product);
            saveFavorites(context, favorites);
        }
    }

    public ArrayList<Bussid> getFavorites(Context context) {
        SharedPreferences settings;
        List<Bussid> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            Bussid[] favoriteItems = gson.fromJson(jsonFavorites,
                    Bussid[].class);

            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that add
            // and remove can change.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<Bussid>(favorites);
        } else
            return null;

        return (ArrayList<Bussid>) favorites;
    }
}
