/*
 * Shows every mod of the shared catalogue in a three-column grid and narrows it as the user types
 * in the toolbar search. onCreate builds the adapter over MainActivity.mods, which MainActivity
 * must already have filled in this process. onCreateOptionsMenu then wires the search field to
 * that adapter's filter. Android calls it after onCreate, so the adapter field is set by then.
 */
package com.lanvalin.myapplication;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.myapplication.adapter.AllModAdapter;

/**
 * The whole catalogue, with search by title or category.
 */
public class AllModsActivity extends AppCompatActivity {
    private AllModAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_mods);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        RecyclerView recMod = findViewById(R.id.recMod);
        recMod.setLayoutManager(new GridLayoutManager(this, 3));
        // The list is the same static one the home page uses, so the catalogue is parsed once, in
        // MainActivity.onCreate, and nothing is passed in the intent.
        adapter = new AllModAdapter(MainActivity.mods, this);
        recMod.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView does not go on to
                // launch a search intent of its own.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering on each change narrows the grid at every keystroke, so submit only
                // repeats the last filter.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
