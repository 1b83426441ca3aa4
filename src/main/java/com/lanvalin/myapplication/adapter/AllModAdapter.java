/*
 * Shows a searchable list of Bussid mods as cards and opens a detail screen when one is tapped.
 * The full list and the subset now shown are both static, so every instance of the adapter shares
 * them. Binding and the item count read the subset, while the Filter rebuilds it from the full
 * list and swaps it in when it publishes. Tapping a card copies the item's fields into static
 * fields of MainActivity, starts DetailModActivity and then asks Utils to show an interstitial ad.
 */
package com.lanvalin.myapplication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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

import java.util.ArrayList;

public class AllModAdapter extends RecyclerView.Adapter {
    /**
     * Rows now shown. It starts as the very same list object as webLists and is replaced only by
     * publishResults.
     */
    public static ArrayList<Bussid> mFilteredList;
    /**
     * Full unfiltered list. Each constructor call overwrites it, so creating a second adapter also
     * changes what the first one filters.
     */
    public static ArrayList<Bussid> webLists;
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

    public AllModAdapter(ArrayList<Bussid> webLists, Context context) {
        AllModAdapter.webLists = webLists;
        this.context = context;
        mFilteredList = webLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes back holders made by onCreateViewHolder, so this check only skips
        // any other holder type.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        final Bussid webList = mFilteredList.get(position);
        ((ViewHolder) holder).txtTitle.setText(webList.getTitle_bus());
        ((ViewHolder) holder).txt_category.setText(webList.getCategory_bus());
        Picasso.get().load(webList.getImage_bus()).centerCrop().fit().into(((ViewHolder) holder).img_more);
        ((ViewHolder) holder).cdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the extension from the mod URL. ".../coach.bussidvehicle" gives
                // ".bussidvehicle". Any other ending gives ".bussidmod", including an upper-case
                // ".BUSSIDVEHICLE", because endsWith is case-sensitive.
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
                // The Intent carries no extras. The static fields set above are the only data from
                // this item handed on before DetailModActivity opens, so they must be written
                // first.
                Intent open = new Intent(AllModAdapter.this.context, DetailModActivity.class);
                AllModAdapter.this.context.startActivity(open);
                // The context must be an Activity, or this cast throws ClassCastException.
                Utils.ShowInterstitialAds((Activity) AllModAdapter.this.context, SettingsAlien.INTERVAL);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mFilteredList == null) {
            return 0;
        }
        return mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case. The queries "bus" and "BUS" both hit a title "School Bus"
                // or a category "Bus".
                String charString = charSequence.toString().toLowerCase();
                // This runs on a background thread, so it builds its result apart and leaves
                // mFilteredList, which the UI thread reads, to publishResults.
                ArrayList<Bussid> result;
                if (charString.isEmpty()) {
                    // An empty query hands back the full list object itself, not a copy.
                    result = AllModAdapter.webLists;
                } else {
                    ArrayList<Bussid> filteredList = new ArrayList<>();
                    // Always search the full list so that shortening the query widens the results again
                    for (Bussid mod : AllModAdapter.webLists) {
                        if (mod.getCategory_bus().toLowerCase().contains(charString) || mod.getTitle_bus().toLowerCase().contains(charString)) {
                            filteredList.add(mod);
                        }
                    }
                    result = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the UI thread. It then redraws every row, because no finer change
                // notification is computed.
                AllModAdapter.mFilteredList = (ArrayList) filterResults.values;
                AllModAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
