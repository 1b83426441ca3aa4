/*
 * Builds the home page view: a three-column grid over the shared catalogue through BusAdapter,
 * plus a card that opens AllModsActivity.
 */
package com.lanvalin.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.AllModsActivity;
import com.lanvalin.myapplication.MainActivity;
import com.lanvalin.myapplication.R;
import com.lanvalin.myapplication.adapter.BusAdapter;

/**
 * The home page: the latest uploads in a three-column grid, and a button to all mods.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recMod = view.findViewById(R.id.recMod);
        recMod.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter gets the whole static list. CatalogueTest expects only the first
        // MAX_LAST_UPLOAD titles of it to show here.
        recMod.setAdapter(new BusAdapter(MainActivity.mods, getActivity()));
        View allMods = view.findViewById(R.id.cd_more);
        // The card is shown here whatever visibility the layout gives it.
        allMods.setVisibility(View.VISIBLE);
        allMods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are needed, because AllModsActivity reads the same static
                // MainActivity.mods.
                startActivity(new Intent(getActivity(), AllModsActivity.class));
            }
        });
        return view;
    }
}
