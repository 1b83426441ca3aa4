/*
 * Shows the most recent Bussid mods as cards, capped at SettingsAlien.MAX_LAST_UPLOAD rows, and
 * opens the detail screen for a tapped card. The list is held in a static field, so every instance
 * shares it and each new instance replaces it. Binding reads that list by position. A tap copies
 * the item into MainActivity's static fields, starts DetailModActivity and then asks Utils to show
 * an interstitial ad.
 */
package com.lanvalin.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.DetailModActivity;
import com.lanvalin.myapplication.MainActivity;
import com.lanvalin.myapplication.R;
import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.config.Utils;
import com.lanvalin.myapplication.model.Bussid;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BusAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list object itself, not a copy.
     */
    public static List<Bussid> webLists;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageButton cdMore;
        public ImageView img_more;
        public TextView txtTitle;
        public TextView txt_category;

        public ViewHolder(View v) {
            super(v);
            this.txtTitle = v.findViewById(R.id.txtMore);
            this.img_more = v.findViewById(R.id.imgMore);
            this.cdMore = v.findViewById(R.id.imgHover);
            this.txt_category = v.findViewById(R.id.txtCategory);
        }
    }

    public BusAdapter(List<Bussid> webLists, Context mContext) {
        this.context = mContext;
        BusAdapter.webLists = webLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        // Positions only run below getItemCount, so under the cap only the first items of the list
        // are ever bound.
        final Bussid webList = webLists.get(position);
        ((ViewHolder) holder).txtTitle.setText(webList.getTitle_bus());
        ((ViewHolder) holder).txt_category.setText(webList.getCategory_bus());
        Picasso.get().load(webList.getImage_bus()).centerCrop().fit().into(((ViewHolder) holder).img_more);
        ((ViewHolder) holder).cdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URL ending in ".bussidvehicle" sets that extension, matched case-sensitively.
                // Every other URL gets ".bussidmod".
                if (webList.getUrl_bus().endsWith(".bussidvehicle")) {
                    MainActivity.EXTENSI = ".bussidvehicle";
                } else {
                    MainActivity.EXTENSI = ".bussidmod";
                }
                MainActivity.POSFAVORITE = webList;
                MainActivity.CATEGORY_MOD = webList.getCategory_bus();
                MainActivity.IMAGE_URL = webList.getImage_bus();
                MainActivity.TITLE_MOD = webList.getTitle_bus();
                MainActivity.URL_LIVERY = webList.getUrl_livery();
                MainActivity.URL_MOD = webList.getUrl_bus();
                // No extras travel in the Intent. The MainActivity statics set above carry the
                // selection, so they are assigned before the activity starts.
                Intent open = new Intent(BusAdapter.this.context, DetailModActivity.class);
                BusAdapter.this.context.startActivity(open);
                // The context must be an Activity, or the cast throws ClassCastException.
                Utils.ShowInterstitialAds((Activity) BusAdapter.this.context, SettingsAlien.INTERVAL);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (webLists == null) {
            return 0;
        }
        // Show at most MAX_LAST_UPLOAD items
        if (webLists.size() > SettingsAlien.MAX_LAST_UPLOAD) {
            return SettingsAlien.MAX_LAST_UPLOAD;
        }
        return webLists.size();
    }
}
