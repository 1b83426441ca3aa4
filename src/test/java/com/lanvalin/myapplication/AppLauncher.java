package com.lanvalin.myapplication;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.fragment.HomeFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvalin.myapplication.RobolectricCase.list;
import static com.lanvalin.myapplication.RobolectricCase.page;
import static com.lanvalin.myapplication.RobolectricCase.startMain;
import static com.lanvalin.myapplication.RobolectricCase.titles;

/**
 * Starts the app under Robolectric, its host here, and prints what the home page lists. Not a
 * test: the README's start command runs it (mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Android starts manifest providers at app start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        RecyclerView latest = list(page(startMain(), HomeFragment.class));
        System.out.println("Latest uploads:");
        for (String title : titles(latest)) {
            System.out.println("  " + title);
        }
    }
}
