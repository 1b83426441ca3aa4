/*
 * Prepares shared state, then the three-page pager. onCreate creates the mods folder on external
 * storage, loads the stored coin balance and parses assets/mods.json into the static mods list.
 * Only after that does it inflate the layout, so the pages the pager builds find the catalogue
 * ready. The public static fields carry the selected mod and the catalogue between activities for
 * as long as the process lives.
 */
package com.lanvalin.myapplication;

import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lanvalin.myapplication.config.Utils;
import com.lanvalin.myapplication.fragment.FavoritesFragment;
import com.lanvalin.myapplication.fragment.HomeFragment;
import com.lanvalin.myapplication.fragment.RewardsFragment;
import com.lanvalin.myapplication.model.Bussid;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: reads the catalogue and shows the home, favourites and coins pages.
 */
public class MainActivity extends AppCompatActivity {
    /** The selected mod, handed to DetailModActivity by the adapters. */
    public static String CATEGORY_MOD;
    public static String EXTENSI;
    public static String IMAGE_URL;
    public static String TITLE_MOD;
    public static String URL_LIVERY;
    public static String URL_MOD;
    public static Bussid POSFAVORITE;
    /** The game's mods folder, where downloads land. */
    public static File dirInstall;
    /** The catalogue, newest first, shared by the home page and the all-mods screen. */
    public static ArrayList<Bussid> mods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mkdirs also creates the missing BUSSID parent, and does nothing when the folder already
        // exists.
        dirInstall = new File(Environment.getExternalStorageDirectory(), "BUSSID/Mods");
        dirInstall.mkdirs();
        // Loaded before any page is built, so the coins page shows the stored balance even after a
        // restart.
        Utils.RewardCoins(this);
        // Try-with-resources closes the asset stream. Naming UTF-8 keeps titles decoding the same
        // whatever the platform default charset is. Gson maps the top-level JSON array to Bussid[]
        // in file order. The copy into an ArrayList is needed because Arrays.asList alone is
        // fixed-size.
        try (Reader reader = new InputStreamReader(getAssets().open("mods.json"), "UTF-8")) {
            mods = new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, Bussid[].class)));
        } catch (IOException e) {
            // Without the catalogue no page can work, so the start stops here instead of showing
            // empty lists.
            throw new IllegalStateException("Cannot read the catalogue", e);
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        final String[] titles = getResources().getStringArray(R.array.titles);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With this behaviour only the visible page is resumed and the others stay started. The
        // titles array sets the page count. getItem maps 0 to home, 1 to favourites and any other
        // position to rewards, so a fourth title would add a second rewards page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new HomeFragment();
                }
                return position == 1 ? new FavoritesFragment() : new RewardsFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
