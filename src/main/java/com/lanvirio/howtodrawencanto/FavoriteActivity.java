package com.lanvirio.howtodrawencanto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter;
import com.lanvirio.howtodrawencanto.config.SharedPreference;

/**
 * Lists the stored favourites in the same grid as the main list. A tap opens DrawFavoritActivity
 * through FavoriteAdapter.
 */
public class FavoriteActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        recyclerView = findViewById(R.id.recyclerFavorite);
        // Set once; onResume only swaps the adapter, so the two-column grid survives each return.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onResume() {
        // getFavorites gives null before anything was ever stored, and that null goes to
        // FavoriteAdapter as is.
        super.onResume();
        // Loaded each time the screen comes to the front, so a drawing un-favourited on the draw
        // screen leaves the list.
        recyclerView.setAdapter(new FavoriteAdapter(new SharedPreference().getFavorites(this), this));
    }
}
