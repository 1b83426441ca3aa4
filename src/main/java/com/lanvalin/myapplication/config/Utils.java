package com.lanvalin.myapplication.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.lanvalin.stubs.ads.PlaceholderAds;

import static android.content.Context.MODE_PRIVATE;

/**
 * Coins and ads. The ads come from the placeholder in stubs/.
 */
public class Utils {
    private static PlaceholderAds.Rewarded rewardedAd;
    private static int interstitialCount;

    /** Reads the stored balance into SettingsAlien.COINS, keeping the current value when none is stored. */
    public static void RewardCoins(Activity activity) {
        SharedPreferences mSettings = activity.getSharedPreferences("Settings", MODE_PRIVATE);
        SettingsAlien.COINS = mSettings.getInt("id", SettingsAlien.COINS);
    }

    public static void LoadRewardAds(Activity activity) {
        rewardedAd = PlaceholderAds.loadRewarded(activity);
    }

    /** Shows the loaded rewarded video; its reward adds REWARD_COINS_FOR_VIDEO_ADS and stores the balance. */
    public static void ShowRewardsAds(final Activity activity) {
        rewardedAd.show(new Runnable() {
            @Override
            public void run() {
                SettingsAlien.COINS = SettingsAlien.COINS + SettingsAlien.REWARD_COINS_FOR_VIDEO_ADS;
                SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", MODE_PRIVATE).edit();
                editor.putInt("id", SettingsAlien.COINS);
                editor.apply();
            }
        });
        // A rewarded video shows once: load the next one.
        LoadRewardAds(activity);
    }

    /** Shows an interstitial on every interval-th call only. */
    public static void ShowInterstitialAds(Activity activity, int interval) {
        interstitialCount++;
        if (interstitialCount % interval == 0) {
            PlaceholderAds.interstitial(activity).show();
        }
    }

    public static void ShowMediumBannerNatives(Activity activity, RelativeLayout layout) {
        layout.addView(PlaceholderAds.nativeAd(activity));
    }
}
