/*
 * Robolectric tests for browsing. Each starts MainActivity through the RobolectricCase helpers,
 * reads rows by binding them through the list's adapter, and compares titles with the parsed
 * catalogue or with fixed titles from mods.json. They depend on that file: it must hold more than
 * MAX_LAST_UPLOAD entries, row 1 must be "Tanker Truck" in category "Truck", and row 2 must be
 * "City Bus Blue".
 */
package com.lanvalin.myapplication;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvalin.myapplication.adapter.AllModAdapter;
import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.fragment.FavoritesFragment;
import com.lanvalin.myapplication.fragment.HomeFragment;
import com.lanvalin.myapplication.model.Bussid;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, latest uploads, all mods with search, a mod's page and the favourites page. */
public class CatalogueTest extends RobolectricCase {

    /**
     * Returns the titles of the first count catalogue entries, in order. subList throws when count
     * exceeds the size, which is why the first test checks the size before calling this.
     */
    static List<String> catalogueTitles(int count) {
        List<String> titles = new ArrayList<>();
        for (Bussid mod : MainActivity.mods.subList(0, count)) {
            titles.add(mod.getTitle_bus());
        }
        return titles;
    }

    @Test
    public void startListsOnlyTheLatestUploads() {
        MainActivity main = startMain();
        assertTrue(MainActivity.mods.size() > SettingsAlien.MAX_LAST_UPLOAD);
        // With MAX_LAST_UPLOAD at 9, the home page must list exactly catalogue entries 0 to 8, in
        // catalogue order.
        assertEquals(catalogueTitles(SettingsAlien.MAX_LAST_UPLOAD), titles(list(page(main, HomeFragment.class))));
    }

    @Test
    public void allModsListsEverythingAndSearchFiltersByTitleOrCategory() {
        MainActivity main = startMain();
        // Taps the "more" card as a user would. opened checks that the next started intent targets
        // AllModsActivity and builds it.
        page(main, HomeFragment.class).getView().findViewById(R.id.cd_more).performClick();
        AllModsActivity all = opened(main, AllModsActivity.class);
        RecyclerView list = all.findViewById(R.id.recMod);
        assertEquals(catalogueTitles(MainActivity.mods.size()), titles(list));

        // On a device the filtering runs off the main thread (Robolectric runs it in line), so it
        // must leave the list that rows are drawn from to the publishing on the main thread.
        ReflectionHelpers.callInstanceMethod(((AllModAdapter) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "TRUCK"));
        // The count stays at the full catalogue after performFiltering alone, so the rows still
        // come from the unfiltered list until results are published.
        assertEquals(MainActivity.mods.size(), list.getAdapter().getItemCount());

        SearchView search = (SearchView) ((Toolbar) all.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Passing false fires onQueryTextChange but not submit. idleAll then runs the filter
        // results posted to the main looper. The three trucks come back in catalogue order.
        search.setQuery("TRUCK", false);
        idleAll();
        assertEquals(Arrays.asList("Tanker Truck", "Box Truck Long", "Dump Truck"), titles(list));
        // A lower-case "taxi" still finds "Sedan Taxi", so matching here must ignore case.
        search.setQuery("taxi", false);
        idleAll();
        assertEquals(Arrays.asList("Sedan Taxi"), titles(list));

        // An empty query must bring back every entry.
        search.setQuery("", false);
        idleAll();
        assertEquals(MainActivity.mods.size(), titles(list).size());
    }

    @Test
    public void tappingARowOpensThatModsPage() {
        MainActivity main = startMain();
        // Opens row 1 of the home page. The detail page must show its title and category, and the
        // static EXTENSI must then hold ".bussidvehicle".
        DetailModActivity detail = openMod(main, 1);
        assertEquals("Tanker Truck", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Truck", ((TextView) detail.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals(".bussidvehicle", MainActivity.EXTENSI);
    }

    @Test
    public void aFavouriteShowsOnTheFavouritesPage() {
        MainActivity main = startMain();
        // Hearts row 2's page, then moves the pager to index 1. idleAll lets the favourites page
        // build before its list is read.
        openMod(main, 2).findViewById(R.id.imgFav).performClick();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        idleAll();
        assertEquals(Arrays.asList("City Bus Blue"), titles(list(page(main, FavoritesFragment.class))));
    }
}
