/*
 * Walks the user through one drawing's steps, one image per step, with the image sources, step
 * total, title and item list all read from static fields on CategoryAdapter. next and back move a
 * 1-based counter between 1 and CategoryAdapter.counterExit, load the matching drawN image into
 * imgDraw with Glide and keep cekImage pointing at it. Each page turn also feeds the static
 * SettingsAlien.COUNTER, which at SettingsAlien.INTERVAL brings up a two-second overlay followed
 * by an interstitial from the network named in SettingsAlien.SELECT_ADS. The heart icon toggles
 * the item at position in and out of the SharedPreference favourites, and ShareImage copies
 * cekImage's picture into MainActivity.dir and hands it to a share chooser through a FileProvider
 * URI.
 */
package com.lanvirio.howtodrawencanto;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lanvirio.howtodrawencanto.adapter.CategoryAdapter;
import com.lanvirio.howtodrawencanto.config.SettingsAlien;
import com.lanvirio.howtodrawencanto.config.SharedPreference;
import com.lanvirio.howtodrawencanto.model.Image;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * Keeps per-screen state in its fields (step, share target, favourite tag, pending ad timer),
 * while the content and all ad settings come from static fields shared with the rest of the app.
 */
public class DrawActivity extends AppCompatActivity {
    ImageView imgDraw;
    CardView cdNext, cdBack;
    private TextView txtCounter;
    /**
     * Current step, 1-based, so step N shows CategoryAdapter.drawN; it is not put into the saved
     * instance state, so every onCreate starts again at step 1.
     */
    private int counter = 1;
    TextView txtDraw;
    /**
     * cekImage is the URL or asset URI of the image on screen, and tipefile is the extension
     * picked from it in ShareImage, used to name the shared copy.
     */
    String cekImage,tipefile;
    ImageView imgFav;
    /**
     * Index of this item in CategoryAdapter.mFilteredList, used for the favourite lookup and
     * toggle.
     */
    int position = 0;
    SharedPreference sharedPreference;
    /**
     * Overlay shown while an ad countdown runs, hidden again in the timer's onFinish.
     */
    RelativeLayout loadAds;
    /**
     * The two-second wait before an interstitial, cancelled in onDestroy.
     */
    CountDownTimer timer;
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only position is kept across recreation; the step counter is not.
        savedInstanceState.putInt("position", position);
    }

    /**
     * Reads position, builds the banner, shows step 1 and sets the favourite icon; the views must
     * be found here before next, back and ShareImage use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        sharedPreference = new SharedPreference();

        Bundle extras = getIntent().getExtras();
        // Intent extras win over saved state, so the savedInstanceState branch runs only when the
        // launching intent carried no extras; with neither, position falls back to 1.
        if(extras != null)
        {
            position = extras.getInt("position");
        }else if(savedInstanceState != null)
        {
            position = savedInstanceState.getInt("position");
        }else
        {
            position = 1;
        }
        loadAds = findViewById(R.id.loadAds);
        // The overlay starts hidden and appears only during an ad countdown.
        loadAds.setVisibility(View.GONE);
        // Step 1's image is the first share target, matching the image loaded below.
        cekImage = CategoryAdapter.draw1;

        RelativeLayout layAds = findViewById(R.id.layAds);
        // Picks the banner network by exact string match; a value with no case here, such as the
        // -NB values handled for interstitials, loads no banner into layAds.
        switch (SettingsAlien.SELECT_ADS){
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ADMOB":
                // AdMob is the only banner call that also gets the five keyword settings.
                AliendroidBanner.SmallBannerAdmob(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this,layAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }

        txtCounter = findViewById(R.id.txtCounter);
        // Shows progress as step/total, for example 1/6 when counterExit is 6.
        txtCounter.setText(counter + "/" + CategoryAdapter.counterExit);
        imgDraw = findViewById(R.id.imgDraw);
        Glide.with(this).load(CategoryAdapter.draw1).into(imgDraw);
        cdNext = findViewById(R.id.cdNext);
        cdBack = findViewById(R.id.cdBack);
        txtDraw = findViewById(R.id.txtDraw);
        txtDraw.setText(CategoryAdapter.label_category);
        imgFav = findViewById(R.id.imgFav);
        // The icon's tag mirrors the stored state, red for a favourite and gray otherwise, so the
        // click handler can toggle without reading storage again; position must be a valid index
        // into mFilteredList or get throws.
        if (checkFavoriteItem(CategoryAdapter.mFilteredList.get(position))) {
            imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            imgFav.setTag("red");
        }else {
            imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            imgFav.setTag("gray");
        }
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gray tag means not yet a favourite, so it is added and turns red; any other
                // tag removes it and turns gray.
                if (imgFav.getTag().toString().equalsIgnoreCase("gray")) {
                    sharedPreference.addFavorite(DrawActivity.this, CategoryAdapter.mFilteredList.get(position));
                    imgFav.setTag("red");
                    imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                }
                else {
                    sharedPreference.removeFavorite(DrawActivity.this, CategoryAdapter.mFilteredList.get(position));
                    imgFav.setTag("gray");
                    imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                }
            }
        });
    }

    /**
     * Advances one step. A press at the last step only disables the next button, so it stays
     * enabled while the last step shows until that extra press. With counterExit 4, three presses
     * take counter 1, 2, 3, 4 and a fourth press disables the button with counter still 4.
     */
    public void next(View view) {
        if(counter == CategoryAdapter.counterExit)
        {
            cdNext.setEnabled(false);
        }else{
            // Show an interstitial once enough page turns have passed
            if (SettingsAlien.COUNTER>=SettingsAlien.INTERVAL){
                loadAds.setVisibility(View.VISIBLE);
                // Waits two seconds with the overlay up; onTick is empty, so the one-second
                // interval does nothing. The page turn below happens at once, without waiting for
                // the ad.
                timer = new CountDownTimer(2000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        loadAds.setVisibility(View.GONE);
                        // Same network choice as the banner, by exact string; each -NB value makes
                        // the same call as its base AppLovin variant, and a value with no case
                        // shows no interstitial.
                        switch (SettingsAlien.SELECT_ADS){
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                        }
                    }
                }.start();
                // The count resets as the countdown starts. Starting from 0 with INTERVAL 3, turns
                // one to three raise it to 3 and the fourth turn shows the ad, so one ad comes per
                // INTERVAL plus one turns; the field is static, so next and back add to the same
                // count.
                SettingsAlien.COUNTER = 0;
            }else {
                SettingsAlien.COUNTER = SettingsAlien.COUNTER + 1;
            }
            // Both buttons are re-enabled on each successful turn, undoing a disable made earlier
            // at either end.
            cdNext.setEnabled(true);
            cdBack.setEnabled(true);
            counter++;
            txtCounter.setText(counter + "/" + CategoryAdapter.counterExit);
            // Maps the step to its field by hand, so only steps 1 to 10 have images; at a higher
            // step neither imgDraw nor cekImage changes.
            if(counter == 1){
                Glide.with(this).load(CategoryAdapter.draw1).into(imgDraw);
                cekImage = CategoryAdapter.draw1;
            }else if(counter == 2){
                Glide.with(this).load(CategoryAdapter.draw2).into(imgDraw);
                cekImage = CategoryAdapter.draw2;
            }else if(counter == 3) {
                Glide.with(this).load(CategoryAdapter.draw3).into(imgDraw);
                cekImage = CategoryAdapter.draw3;
            }else if(counter == 4) {
                Glide.with(this).load(CategoryAdapter.draw4).into(imgDraw);
                cekImage = CategoryAdapter.draw4;
            }else if(counter == 5) {
                Glide.with(this).load(CategoryAdapter.draw5).into(imgDraw);
                cekImage = CategoryAdapter.draw5;
            }else if(counter == 6) {
                Glide.with(this).load(CategoryAdapter.draw6).into(imgDraw);
                cekImage = CategoryAdapter.draw6;
            }else if(counter == 7) {
                Glide.with(this).load(CategoryAdapter.draw7).into(imgDraw);
                cekImage = CategoryAdapter.draw7;
            }else if(counter == 8) {
                Glide.with(this).load(CategoryAdapter.draw8).into(imgDraw);
                cekImage = CategoryAdapter.draw8;
            }else if(counter == 9) {
                Glide.with(this).load(CategoryAdapter.draw9).into(imgDraw);
                cekImage = CategoryAdapter.draw9;
            }else if(counter == 10) {
                Glide.with(this).load(CategoryAdapter.draw10).into(imgDraw);
                cekImage = CategoryAdapter.draw10;
            }
        }
    }

    /**
     * Mirror of next: steps back one, and a press at step 1 only disables the back button.
     * Backward turns add to the ad count as well.
     */
    public void back(View view) {
        // The check is less-or-equal, so any counter below 1 is also treated as the first step.
        if(counter<=1){
            cdBack.setEnabled(false);
        }else{
            // Same ad countdown and reset as in next, on the shared SettingsAlien.COUNTER.
            if (SettingsAlien.COUNTER>=SettingsAlien.INTERVAL){
                loadAds.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(2000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        loadAds.setVisibility(View.GONE);
                        switch (SettingsAlien.SELECT_ADS){
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawActivity.this,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_INTER,SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                        }
                    }
                }.start();
                SettingsAlien.COUNTER = 0;
            }else {
                SettingsAlien.COUNTER = SettingsAlien.COUNTER + 1;
            }

            cdBack.setEnabled(true);
            cdNext.setEnabled(true);
            // counter is at least 2 here, so after the decrement it stays at 1 or above.
            counter--;
            txtCounter.setText(counter + "/" + CategoryAdapter.counterExit);
            // Same step-to-image mapping as in next.
            if(counter == 1){
                Glide.with(this).load(CategoryAdapter.draw1).into(imgDraw);
                cekImage = CategoryAdapter.draw1;
            }else if(counter == 2){
                Glide.with(this).load(CategoryAdapter.draw2).into(imgDraw);
                cekImage = CategoryAdapter.draw2;
            }else if(counter == 3) {
                Glide.with(this).load(CategoryAdapter.draw3).into(imgDraw);
                cekImage = CategoryAdapter.draw3;
            }else if(counter == 4) {
                Glide.with(this).load(CategoryAdapter.draw4).into(imgDraw);
                cekImage = CategoryAdapter.draw4;
            }else if(counter == 5) {
                Glide.with(this).load(CategoryAdapter.draw5).into(imgDraw);
                cekImage = CategoryAdapter.draw5;
            }else if(counter == 6) {
                Glide.with(this).load(CategoryAdapter.draw6).into(imgDraw);
                cekImage = CategoryAdapter.draw6;
            }else if(counter == 7) {
                Glide.with(this).load(CategoryAdapter.draw7).into(imgDraw);
                cekImage = CategoryAdapter.draw7;
            }else if(counter == 8) {
                Glide.with(this).load(CategoryAdapter.draw8).into(imgDraw);
                cekImage = CategoryAdapter.draw8;
            }else if(counter == 9) {
                Glide.with(this).load(CategoryAdapter.draw9).into(imgDraw);
                cekImage = CategoryAdapter.draw9;
            }else if(counter == 10) {
                Glide.with(this).load(CategoryAdapter.draw10).into(imgDraw);
                cekImage = CategoryAdapter.draw10;
            }
        }
    }

    /**
     * Closes the screen; onDestroy then cancels any ad countdown still held in timer.
     */
    public void finis(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending interstitial goes with the screen, so it never shows over a closed one.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Linear scan of the stored favourites using Image.equals; a null or empty list from
     * getFavorites gives false.
     */
    public boolean checkFavoriteItem(Image checkImage) {
        boolean check = false;
        List<Image> favorites = sharedPreference.getFavorites(this);
        if (favorites != null) {
            for (Image image : favorites) {
                if (image.equals(checkImage)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Shares the current step's image. It first reloads that step into imgDraw and resets cekImage
     * with the same mapping as next and back, then picks the extension and chooses between the
     * download and the asset branch.
     */
    public void ShareImage(View view) {
        if(counter == 1){
            Glide.with(this).load(CategoryAdapter.draw1).into(imgDraw);
            cekImage = CategoryAdapter.draw1;
        }else if(counter == 2){
            Glide.with(this).load(CategoryAdapter.draw2).into(imgDraw);
            cekImage = CategoryAdapter.draw2;
        }else if(counter == 3) {
            Glide.with(this).load(CategoryAdapter.draw3).into(imgDraw);
            cekImage = CategoryAdapter.draw3;
        }else if(counter == 4) {
            Glide.with(this).load(CategoryAdapter.draw4).into(imgDraw);
            cekImage = CategoryAdapter.draw4;
        }else if(counter == 5) {
            Glide.with(this).load(CategoryAdapter.draw5).into(imgDraw);
            cekImage = CategoryAdapter.draw5;
        }else if(counter == 6) {
            Glide.with(this).load(CategoryAdapter.draw6).into(imgDraw);
            cekImage = CategoryAdapter.draw6;
        }else if(counter == 7) {
            Glide.with(this).load(CategoryAdapter.draw7).into(imgDraw);
            cekImage = CategoryAdapter.draw7;
        }else if(counter == 8) {
            Glide.with(this).load(CategoryAdapter.draw8).into(imgDraw);
            cekImage = CategoryAdapter.draw8;
        }else if(counter == 9) {
            Glide.with(this).load(CategoryAdapter.draw9).into(imgDraw);
            cekImage = CategoryAdapter.draw9;
        }else if(counter == 10) {
            Glide.with(this).load(CategoryAdapter.draw10).into(imgDraw);
            cekImage = CategoryAdapter.draw10;
        }
        // The extension comes from cekImage's ending and the match is case-sensitive; with no
        // match tipefile keeps its earlier value, which is null before any match. A URL ending in
        // .png gives tipefile .png.
        if(cekImage.endsWith(".jpg")){
            tipefile = ".jpg";
        }else if(cekImage.endsWith(".jpeg")){
            tipefile = ".jpeg";
        }else if(cekImage.endsWith(".png")){
            tipefile = ".png";
        }else if(cekImage.endsWith(".webp")){
            tipefile = ".webp";
        }
        // Any http or https URL is downloaded; everything else is read as a bundled asset URI.
        if(cekImage.startsWith("http")){
            // Download the remote image to a file, copy it into the app folder, then share it
            Glide.with(this)
                    .asFile()
                    .load(cekImage)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .into(new Target<File>() {
                        // The Target's lifecycle callbacks are empty; only onResourceReady does
                        // work.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onDestroy() {

                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {

                        }

                        // A failed download does nothing: no file is written and no chooser opens.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // resource is the file Glide downloaded; it is copied into
                            // MainActivity.dir under the category name before being shared.
                            storeImage(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        // Copies the download and opens the chooser; if the folder can't be made
                        // it returns without sharing, and an I/O error is only printed.
                        private void storeImage(File resource) {
                            File pictureFile = getOutputMediaFile();
                            if (pictureFile == null) {
                                return;
                            }
                            // Both streams are closed by the try-with-resources, on success and on
                            // failure.
                            try (FileOutputStream fos = new FileOutputStream(pictureFile);
                                 FileInputStream fis = new FileInputStream(resource)) {
                                FileChannel src = fis.getChannel();
                                FileChannel dst = fos.getChannel();
                                // Copies the whole source, from offset 0 for src.size() bytes,
                                // channel to channel.
                                src.transferTo(0, src.size(), dst);

                                Intent share = new Intent(Intent.ACTION_SEND);
                                // The stream is the app's FileProvider URI of the file just
                                // written, readable by the app the user picks.
                                Uri imageUri = FileProvider.getUriForFile(DrawActivity.this, getPackageName() + ".fileprovider", pictureFile);
                                // The provider gives the type from the file's extension.
                                share.setType(getContentResolver().getType(imageUri));
                                // Without this grant the receiving app could not open the content
                                // URI.
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                                // The chooser opens after the copy has finished, while the streams
                                // are still open.
                                startActivity(Intent.createChooser(share, "Share image using"));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Builds dir/label plus extension, creating dir first when missing and
                        // returning null if mkdirs fails. A category always maps to the same file,
                        // so each share overwrites the previous copy; label Flower with tipefile
                        // .png gives Flower.png.
                        private File getOutputMediaFile() {
                            if (!MainActivity.dir.exists()) {
                                if (!MainActivity.dir.mkdirs()) {
                                    return null;
                                }
                            }
                            return new File(MainActivity.dir.getPath()
                                    + "/" + CategoryAdapter.label_category + tipefile);
                        }

                        // Never calls cb; the load still starts because the request sets an
                        // override size, and Glide then does not ask the target for its size.
                        @Override
                        public void getSize(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void removeCallback(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void setRequest(@Nullable Request request) {

                        }

                        @Nullable
                        @Override
                        public Request getRequest() {
                            // With null here and setRequest discarding its argument, Glide finds
                            // no earlier request on this target, so each share builds a fresh one.
                            return null;
                        }

                    });
        }else
        {
            // Bundled image: copy it out of the assets before sharing
            AssetManager assetManager = this.getAssets();
            // Same name as the download branch, but MainActivity.dir is not created here; if it is
            // missing the output stream fails, the catch logs it and nothing is shared.
            File outFile=new File(MainActivity.dir, CategoryAdapter.label_category + tipefile);
            try (InputStream in = assetManager.open(cekImage.replace("file:///android_asset/",""));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {
                copyFile(in, out);
            } catch(Exception e){
                // A failed copy is logged and nothing is shared.
                Log.e("tag", e.toString());
                return;
            }

            // Built the same way as the download branch.
            Intent share = new Intent(Intent.ACTION_SEND);
            // The try block has already closed and flushed the buffered stream, so the file is
            // complete before its URI goes out. The authority must match the provider declared for
            // this package, and getUriForFile throws for a file outside that provider's configured
            // paths.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outFile);
            share.setType(getContentResolver().getType(imageUri));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
        }
    }

    /**
     * Copies in 1024-byte chunks, writing only the bytes each read returned, until read gives -1;
     * a 2500-byte asset goes out as 1024, 1024 and 452. It closes neither stream, leaving that to
     * the caller's try-with-resources.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
