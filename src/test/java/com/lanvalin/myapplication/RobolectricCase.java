package com.lanvalin.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.fragment.HomeFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does and reaches its screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricCase {

    @Before
    public void startApp() {
        // Android starts manifest providers at app start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Settings are static and outlive a test: put back the ones tests change.
        SettingsAlien.AUTOMATIC_LINK_DOWNLOAD = "1";
        SettingsAlien.ON_OFF_MODE_REWARD = "1";
        SettingsAlien.COINS = 0;
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleAll();
        return main;
    }

    /** Runs what other threads and then the main thread have queued. */
    static void idleAll() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recMod);
    }

    /** Row position of the list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.txtMore)).getText().toString());
        }
        return titles;
    }

    /** Taps the row and opens the activity that the tap started. */
    static <T extends Activity> T tapRow(Activity host, RecyclerView list, int position, Class<T> expected) {
        row(list, position).findViewById(R.id.imgHover).performClick();
        return opened(host, expected);
    }

    /** Opens the activity that host started last. */
    static <T extends Activity> T opened(Activity host, Class<T> expected) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        idleAll();
        return activity;
    }

    /** Opens the mod page of the home page's row position. */
    static DetailModActivity openMod(MainActivity main, int position) {
        return tapRow(main, list(page(main, HomeFragment.class)), position, DetailModActivity.class);
    }

    static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
