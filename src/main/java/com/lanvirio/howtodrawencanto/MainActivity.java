package com.lanvirio.howtodrawencanto;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvirio.howtodrawencanto.adapter.CategoryAdapter;
import com.lanvirio.howtodrawencanto.model.Image;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Launcher: lists every drawing of assets/drawings.json in a grid. A tap on a cover opens it in
 * DrawActivity through CategoryAdapter; the Favorites control opens FavoriteActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * App-owned folder where the draw screens write the step image they share.
     */
    public static File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Static and set only here, so it stays null until a MainActivity has been created; mkdirs
        // returning false for an existing folder is not checked.
        dir = new File(getFilesDir(), "shared");
        dir.mkdirs();

        // Starts empty so a missing or unreadable drawings.json leaves an empty grid.
        ArrayList<Image> drawings = new ArrayList<>();
        try (Reader reader = new InputStreamReader(getAssets().open("drawings.json"), StandardCharsets.UTF_8)) {
            drawings = new Gson().fromJson(reader, new TypeToken<ArrayList<Image>>() {}.getType());
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid shows the drawings in file order; the tests pick rows by that index.
        recyclerView.setAdapter(new CategoryAdapter(drawings, this));
    }

    public void openFavorites(View view) {
        startActivity(new Intent(this, FavoriteActivity.class));
    }
}
