/*
 * Shows the saved favorites in a three-column grid. onCreateView inflates the layout, loads the
 * list from SharedPreference and binds a FavoritesAdapter to the RecyclerView. onResume repeats
 * the load and binding, so the grid shows favorites added or removed while the fragment was away.
 * Both methods share the view, adapter and list fields, and onResume relies on view and
 * sharedPreference having been set by onCreateView.
 */
package com.lanvalin.myapplication.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.R;
import com.lanvalin.myapplication.adapter.FavoritesAdapter;
import com.lanvalin.myapplication.config.SharedPreference;
import com.lanvalin.myapplication.model.Bussid;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    View view;
    private FavoritesAdapter adapter;
    private RecyclerView recFav;
    SharedPreference sharedPreference;
    Activity activity;
    ArrayList<Bussid> favorites;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_home layout, and the list is looked up by its recMod id.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        sharedPreference = new SharedPreference();
        activity = getActivity();
        // getFavorites returns null when nothing has been saved yet, and that value goes to the
        // adapter unchanged.
        favorites = sharedPreference.getFavorites(activity);
        recFav = view.findViewById(R.id.recMod);
        recFav.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recFav.setLayoutManager(mLayoutManager);
        adapter = new FavoritesAdapter(favorites, activity);
        recFav.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        activity = getActivity();
        // Reads the stored JSON again and builds a fresh adapter instead of updating the old one.
        favorites = sharedPreference.getFavorites(activity);
        recFav = view.findViewById(R.id.recMod);
        recFav.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recFav.setLayoutManager(mLayoutManager);
        adapter = new FavoritesAdapter(favorites, activity);
        recFav.setAdapter(adapter);
        super.onResume();
    }
}
