/*
 * Tests coins and ads across the coins page, the home list and a mod page. coinsPage moves the
 * pager to index 2 and returns the RewardsFragment view. balance reads the shown balance. The
 * rewarded video used here runs its reward right after showing, so one click credits coins at
 * once. startApp resets COINS to 0 before each test.
 */
package com.lanvalin.myapplication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.fragment.HomeFragment;
import com.lanvalin.myapplication.fragment.RewardsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Earning coins from rewarded videos, and the other ads. */
public class CoinsTest extends RobolectricCase {

    static View coinsPage(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idleAll();
        return page(main, RewardsFragment.class).getView();
    }

    static String balance(View coinsPage) {
        // Trimmed, so only the number is compared.
        return ((TextView) coinsPage.findViewById(R.id.txtCoins)).getText().toString().trim();
    }

    @Test
    public void aWatchedVideoCreditsCoinsThatSurviveARestart() {
        MainActivity main = startMain();
        // Clicking the video card from a balance of 0 must give exactly
        // REWARD_COINS_FOR_VIDEO_ADS, which is 5. That value must be both in memory and in
        // "Settings"/"id".
        coinsPage(main).findViewById(R.id.imgHover4).performClick();
        idleAll();
        int expected = SettingsAlien.REWARD_COINS_FOR_VIDEO_ADS;
        assertEquals(expected, SettingsAlien.COINS);
        assertEquals(expected, main.getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", -1));

        // Zeroing the static proves the new MainActivity reads 5 back from the stored preferences
        // rather than keeping the old value.
        SettingsAlien.COINS = 0;
        assertEquals(String.valueOf(expected), balance(coinsPage(startMain())));
    }

    @Test
    public void theCoinsPageShowsTheVideoRewardAndNoSurvey() {
        View page = coinsPage(startMain());
        assertEquals("Video (" + SettingsAlien.REWARD_COINS_FOR_VIDEO_ADS + ") Coins",
                ((TextView) page.findViewById(R.id.txtVideo)).getText().toString());
        // The survey card must be hidden even though a survey reward value exists.
        assertEquals(View.GONE, page.findViewById(R.id.cdSurvey).getVisibility());
    }

    @Test
    public void anInterstitialShowsOnEveryIntervalthTapOnly() {
        MainActivity main = startMain();
        RecyclerView latest = list(page(main, HomeFragment.class));
        int first = -1;
        int shown = 0;
        // The ad counter in Utils is static and may not start at zero, so the first shown tap is
        // recorded, not assumed. With INTERVAL 3, six taps always cover exactly two multiples of
        // 3. For example, a counter at 4 before the loop reaches 6 and 9, at taps 1 and 4.
        for (int tap = 0; tap < 2 * SettingsAlien.INTERVAL; tap++) {
            int before = ShadowDialog.getShownDialogs().size();
            tapRow(main, latest, 0, DetailModActivity.class);
            if (ShadowDialog.getShownDialogs().size() > before) {
                shown++;
                first = first < 0 ? tap : first;
                assertEquals(0, (tap - first) % SettingsAlien.INTERVAL);
            }
        }
        assertEquals(2, shown);
    }

    @Test
    public void theModPageHoldsTheNativeAd() {
        DetailModActivity detail = openMod(startMain(), 0);
        RelativeLayout ads = detail.findViewById(R.id.layAds);
        // The mod page's ad slot must hold exactly one view, the "Ad" block, and it must be
        // visible.
        assertEquals(1, ads.getChildCount());
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());
        assertTrue(ads.getChildAt(0).isShown());
    }
}
