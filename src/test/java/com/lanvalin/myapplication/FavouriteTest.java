/*
 * Tests the heart on a mod page against the favourites store in SharedPreference. heart reports
 * which drawable resource the heart's background came from. The tests toggle the heart by clicking
 * and check both the stored favourites and that drawable. A favourite added directly to the store
 * must show as a full heart when its page opens.
 */
package com.lanvalin.myapplication;

import android.view.View;

import com.lanvalin.myapplication.config.SharedPreference;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The heart on a mod's page. */
public class FavouriteTest extends RobolectricCase {

    /**
     * getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from, so
     * the test can compare the heart with R.drawable ids.
     */
    static int heart(DetailModActivity detail) {
        return shadowOf(detail.findViewById(R.id.imgFav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        DetailModActivity detail = openMod(startMain(), 0);
        View heart = detail.findViewById(R.id.imgFav);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(detail));

        // Each click flips the heart: the first adds the mod to the store, the second removes it,
        // and the drawable must follow both times.
        heart.performClick();
        assertTrue(new SharedPreference().getFavorites(detail).contains(MainActivity.mods.get(0)));
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(detail));

        heart.performClick();
        assertFalse(new SharedPreference().getFavorites(detail).contains(MainActivity.mods.get(0)));
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(detail));
    }

    @Test
    public void aFavouriteOpensWithTheFullHeart() {
        MainActivity main = startMain();
        // Stored before the page opens, so row 3 opens with the full heart. Row 4, never stored,
        // must keep the outline.
        new SharedPreference().addFavorite(main, MainActivity.mods.get(3));
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(openMod(main, 3)));
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(openMod(main, 4)));
    }
}
