/*
 * Builds the coins screen. It labels the video and survey options with their coin amounts from
 * SettingsAlien, shows the current coin count and hands ad loading and display to Utils. The
 * survey card is hidden. onResume calls Utils.RewardCoins before it rereads SettingsAlien.COINS,
 * so the count shown is read after that call has run.
 */
package com.lanvalin.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lanvalin.myapplication.R;
import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.config.Utils;

public class RewardsFragment extends Fragment{
    CardView cdSurvei;
    TextView txtCoins;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        TextView txtVideo = view.findViewById(R.id.txtVideo);
        TextView txtSurvei = view.findViewById(R.id.txtSurvey);

        txtVideo.setText("Video (" + SettingsAlien.REWARD_COINS_FOR_VIDEO_ADS + ")" + " Coins");
        txtSurvei.setText("Survey (" + SettingsAlien.REWARD_COINS_FOR_SURVEY_ADS + ")" + " Coins");
        ImageView getCoins = view.findViewById(R.id.imgHover4);
        // Loading starts once each time the view is created, ahead of any tap on the coins image.
        Utils.LoadRewardAds(getActivity());
        getCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is read when the tap happens, not when the listener is set.
                Utils.ShowRewardsAds(getActivity());
            }
        });
        getActivity().setTitle("Get Coins");
        ImageView imgTicket = view.findViewById(R.id.imgCoins);
        Glide.with(getActivity())
                .load("file:///android_asset/ticket.gif")
                .into(imgTicket);
        // Kept as a field because onResume updates it; onResume runs after onCreateView, so the
        // field is set by then.
        txtCoins = view.findViewById(R.id.txtCoins);
        txtCoins.setText("" + SettingsAlien.COINS);
        cdSurvei = view.findViewById(R.id.cdSurvey);
        cdSurvei.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        Utils.RewardCoins(getActivity());
        txtCoins.setText(" " + SettingsAlien.COINS);
        super.onResume();
    }
}
