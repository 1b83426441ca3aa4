/*
 * Shows every Bussid mod in the given list as a card, with no cap on the count, and opens the
 * detail screen for a tapped card. The list sits in a static field, so every instance shares it
 * and each new instance replaces it. A tap copies the item's title, category, image and URLs into
 * MainActivity's static fields, picks the file extension from the mod URL, starts
 * DetailModActivity and then asks Utils to show an interstitial ad.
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

public class FavoritesAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list object itself, not a copy, and is shared by all instances.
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

    public FavoritesAdapter(List<Bussid> webLists, Context mContext) {
        this.context = mContext;
        FavoritesAdapter.webLists = webLists;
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
        final Bussid webList = webLists.get(position);
        ((ViewHolder) holder).txtTitle.setText(webList.getTitle_bus());
        ((ViewHolder) holder).txt_category.setText(webList.getCategory_bus());
        Picasso.get().load(webList.getImage_bus()).centerCrop().fit().into(((ViewHolder) holder).img_more);
        ((ViewHolder) holder).cdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ".bussidvehicle" is chosen only for a URL ending exactly in it, matched
                // case-sensitively. Every other URL gets ".bussidmod".
                if (webList.getUrl_bus().endsWith(".bussidvehicle")) {
                    MainActivity.EXTENSI = ".bussidvehicle";
                } else {
                    MainActivity.EXTENSI = ".bussidmod";
                }
                // POSFAVORITE receives the item object itself, so any code reading it sees the
                // same instance that sits in this list.
                MainActivity.POSFAVORITE = webList;
                MainActivity.CATEGORY_MOD = webList.getCategory_bus();
                MainActivity.IMAGE_URL = webList.getImage_bus();
                MainActivity.TITLE_MOD = webList.getTitle_bus();
                MainActivity.URL_LIVERY = webList.getUrl_livery();
                MainActivity.URL_MOD = webList.getUrl_bus();
                // The Intent has no extras. The selection reaches the detail screen only through
                // the static fields above, which is why they are set first.
                Intent open = new Intent(FavoritesAdapter.this.context, DetailModActivity.class);
                FavoritesAdapter.this.context.startActivity(open);
                // The context must be an Activity, or the cast throws ClassCastException.
                Utils.ShowInterstitialAds((Activity) FavoritesAdapter.this.context, SettingsAlien.INTERVAL);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        if (webLists == null) {
            return 0;
        }
        return webLists.size();
    }
}
