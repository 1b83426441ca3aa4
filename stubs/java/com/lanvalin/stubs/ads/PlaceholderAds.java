// STAND-IN for an ad service, which is not rebuilt here. It is no ad SDK: it shows plain
// placeholder ads (the word "Ad" on a solid background), and its rewarded video reports the
// reward as soon as it is shown, as a watched one does. Only what config.Utils calls.
package com.lanvalin.stubs.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAds {

    /** A native ad: a solid block with the word "Ad". */
    public static View nativeAd(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(46, 125, 50));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight((int) (250 * context.getResources().getDisplayMetrics().density));
        return ad;
    }

    /** A full-screen interstitial that closes on a tap. */
    public static Dialog interstitial(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = nativeAd(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        return dialog;
    }

    public static Rewarded loadRewarded(Activity activity) {
        return new Rewarded(interstitial(activity));
    }

    public static final class Rewarded {
        private final Dialog video;

        Rewarded(Dialog video) {
            this.video = video;
        }

        public void show(Runnable onRewarded) {
            video.show();
            onRewarded.run();
        }
    }
}
