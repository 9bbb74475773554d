/*
 * Steps through the drawings of one favorited item and lets the user favorite, unfavorite or share
 * the current drawing. The drawing paths draw1 to draw10, the step total counterExit, the label
 * and the item list all come as static fields of FavoriteAdapter. The counter field picks which of
 * them is shown. The next and back handlers move it one step at a time and share a cadence, kept
 * in SettingsAlien.COUNTER, that puts an interstitial after a two-second overlay. Sharing copies
 * the current drawing, downloaded or read from assets, into MainActivity.dir and hands it to a
 * share chooser through the app's FileProvider.
 */
package com.lanvirio.howtodrawencanto;

import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.counterExit;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw1;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw10;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw2;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw3;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw4;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw5;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw6;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw7;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw8;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.draw9;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.label_category;
import static com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter.mFilteredList;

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
import com.lanvirio.howtodrawencanto.adapter.FavoriteAdapter;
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

public class DrawFavoritActivity extends AppCompatActivity {
    private TextView txtCounter;
    /**
     * The 1-based step on screen, kept from 1 to counterExit by the guards in next and back. It is
     * not written to the saved state, so a recreated activity starts again at step 1.
     */
    private int counter = 1;
    CardView cdNext,cdBack;
    ImageView imgDraw,imgFav;
    TextView txtDraw;
    SharedPreference sharedPreference;
    /**
     * tipefile is the extension ShareImage picks for the output file, and cekImage is the path or
     * URL of the drawing being shared.
     */
    String tipefile,cekImage;
    RelativeLayout loadAds;
    // The two-second wait before an interstitial, cancelled in onDestroy.
    CountDownTimer timer;
    /**
     * Index into FavoriteAdapter.mFilteredList of the item this screen favorites. It is separate
     * from counter, which only selects a drawing step.
     */
    int position =0;

    /**
     * Only position goes into the saved state. onCreate reads it back only when the launching
     * intent has no extras.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        sharedPreference = new SharedPreference();

        // Intent extras win over saved state. If the extras lack the key, getInt returns 0, so
        // position becomes 0, not the fallback below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }else if(savedInstanceState != null){
            position = savedInstanceState.getInt("position");
        }else{
            // The fallback applies only when there are neither extras nor saved state.
            position = 1;
        }

        // A starting value only. ShareImage overwrites it with the current step's drawing before
        // any use.
        cekImage = FavoriteAdapter.draw1;
        loadAds = findViewById(R.id.loadAds);
        // The overlay stays hidden until next or back schedules an interstitial.
        loadAds.setVisibility(View.GONE);
        RelativeLayout layAds = findViewById(R.id.layAds);

        // SELECT_ADS picks one banner loader, and each gets the same backup, main and banner ids.
        // A value with no case here leaves layAds empty, and no banner is loaded.
        switch (SettingsAlien.SELECT_ADS) {
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER ,SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }


        txtCounter = findViewById(R.id.txtCounter);

        // Shows progress as step over total, so with counterExit 7 the first screen reads "1/7".
        txtCounter.setText(counter+"/"+counterExit);

        imgDraw = findViewById(R.id.imgDraw);

        // Step 1 is always loaded first, to match counter's start value of 1.
        Glide.with(this).load(draw1).into(imgDraw);



        cdNext = findViewById(R.id.cdNext);
        cdBack = findViewById(R.id.cdBack);



        txtDraw = findViewById(R.id.txtDraw);

        txtDraw.setText(label_category);

        imgFav = findViewById(R.id.imgFav);

        // The heart starts filled or outlined according to whether the stored favorites already
        // hold this item.
        if(checkFavoriteItem(mFilteredList.get(position))){
            imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            // The view tag records the heart's state, red or gray, so the click handler can toggle
            // without asking the stored favorites again.
            imgFav.setTag("red");

        }else{
            imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));

            imgFav.setTag("gray");
        }
        imgFav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Gray means the item is not yet a favorite, so a click stores it and turns the
                // heart red. Otherwise it removes it and turns the heart gray. The stored list and
                // the tag change together, so they stay in step.
                if(imgFav.getTag().toString().equalsIgnoreCase("gray")){
                    sharedPreference.addFavorite(DrawFavoritActivity.this, mFilteredList.get(position));
                    imgFav.setTag("red");
                    imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));

                }else{
                    sharedPreference.removeFavorite(DrawFavoritActivity.this, mFilteredList.get(position));
                    imgFav.setTag("gray");
                    imgFav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                }
            }
        });

    }

    /**
     * Moves one step forward and reloads imgDraw. It may also schedule an interstitial.
     */
    public void next(View view){
        // At the last step, pressing next only disables its button, and counter is not changed.
        // With counterExit 5, a press at 5/5 disables next, and a later back re-enables it.
        if(counter == counterExit){
            cdNext.setEnabled(false);

        }else {
            // SettingsAlien.COUNTER counts presses of both next and back, and it is static, so its
            // value outlives this screen. With INTERVAL 3 and COUNTER at 0, three presses raise it
            // to 3 and the fourth shows an ad and resets it to 0.
            if( SettingsAlien.COUNTER >=   SettingsAlien.INTERVAL){
                loadAds.setVisibility(View.VISIBLE);
                // A 2000 ms countdown with an empty onTick. Only onFinish matters: it hides the
                // overlay and shows the interstitial. The step below advances right away and does
                // not wait for the timer.
                timer = new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        loadAds.setVisibility(View.GONE);
                        // The same network choice as the banner. The two -NB values call the same
                        // display and max interstitial methods as their plain forms.
                        switch ( SettingsAlien.SELECT_ADS) {
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;

                        }
                    }
                }.start();
                // The reset happens when the ad is scheduled, not when it shows. A press during
                // the two-second wait counts toward the next interval.
                SettingsAlien.COUNTER = 0;
            }
            else{
                SettingsAlien.COUNTER++;
            }
            // After a forward step, both directions are possible again, which undoes a disable
            // left by an earlier press at either end.
            cdNext.setEnabled(true);
            cdBack.setEnabled(true);
            counter ++;
            txtCounter.setText(counter+"/"+counterExit);
            // Steps 1 to 10 map one-to-one onto draw1 to draw10. A counter above 10 matches no
            // branch, and imgDraw keeps its previous drawing.
            if(counter == 1){
                Glide.with(this).load(draw1).into(imgDraw);
            }else   if(counter == 2){
                Glide.with(this).load(draw2).into(imgDraw);
            } else if(counter == 3){
                Glide.with(this).load(draw3).into(imgDraw);
            } else  if(counter == 4){
                Glide.with(this).load(draw4).into(imgDraw);
            } else if(counter == 5){
                Glide.with(this).load(draw5).into(imgDraw);
            } else  if(counter == 6){
                Glide.with(this).load(draw6).into(imgDraw);
            } else if(counter == 7){
                Glide.with(this).load(draw7).into(imgDraw);
            } else if(counter == 8){
                Glide.with(this).load(draw8).into(imgDraw);
            } else if(counter == 9){
                Glide.with(this).load(draw9).into(imgDraw);
            } else if(counter == 10){
                Glide.with(this).load(draw10).into(imgDraw);
            }
        }


    }

    /**
     * Mirrors next. It moves one step back under the same ad cadence and the same step-to-drawing
     * mapping.
     */
    public void back(View view){
        // At step 1, or below it, pressing back only disables its button, and counter stays
        // unchanged.
        if(counter <= 1){
            cdBack.setEnabled(false);
        }else{
            // Backward presses feed the same static COUNTER as forward ones, so alternating next
            // and back still reaches the interval.
            if( SettingsAlien.COUNTER >=   SettingsAlien.INTERVAL){
                loadAds.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        loadAds.setVisibility(View.GONE);
                        switch ( SettingsAlien.SELECT_ADS) {
                            case "GOOGLE-ADS":
                                AliendroidIntertitial.ShowIntertitialGoogleAds(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "IRON":
                                AliendroidIntertitial.ShowIntertitialIron(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "FACEBOOK":
                                AliendroidIntertitial.ShowIntertitialFAN(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "ADMOB":
                                AliendroidIntertitial.ShowIntertitialAdmob(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0,SettingsAlien.HIGH_PAYING_KEYWORD1,SettingsAlien.HIGH_PAYING_KEYWORD2,SettingsAlien.HIGH_PAYING_KEYWORD3,SettingsAlien.HIGH_PAYING_KEYWORD4,SettingsAlien.HIGH_PAYING_KEYWORD5);
                                break;
                            case "MOPUB":
                                AliendroidIntertitial.ShowIntertitialMopub(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "UNITY":
                                AliendroidIntertitial.ShowIntertitialUnity(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "STARTAPP":
                                AliendroidIntertitial.ShowIntertitialSartApp(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-D-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinDis(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;
                            case "APPLOVIN-M-NB":
                                AliendroidIntertitial.ShowIntertitialApplovinMax(DrawFavoritActivity.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER,0);
                                break;

                        }
                    }
                }.start();
                SettingsAlien.COUNTER = 0;
            }
            else{
                SettingsAlien.COUNTER++;
            }
            cdBack.setEnabled(true);
            cdNext.setEnabled(true);
            // Lowering counter after the guard keeps it at 1 or more, since the guard stops any
            // press made at step 1.
            counter --;
            txtCounter.setText(counter+"/"+counterExit);
            if(counter == 1){
                Glide.with(this).load(draw1).into(imgDraw);
            }else   if(counter == 2){
                Glide.with(this).load(draw2).into(imgDraw);
            } else if(counter == 3){
                Glide.with(this).load(draw3).into(imgDraw);
            } else  if(counter == 4){
                Glide.with(this).load(draw4).into(imgDraw);
            } else if(counter == 5){
                Glide.with(this).load(draw5).into(imgDraw);
            } else  if(counter == 6){
                Glide.with(this).load(draw6).into(imgDraw);
            } else if(counter == 7){
                Glide.with(this).load(draw7).into(imgDraw);
            } else if(counter == 8){
                Glide.with(this).load(draw8).into(imgDraw);
            } else if(counter == 9){
                Glide.with(this).load(draw9).into(imgDraw);
            } else if(counter == 10){
                Glide.with(this).load(draw10).into(imgDraw);
            }
        }
    }

    /**
     * Closes this screen. onDestroy then cancels any pending ad timer.
     */
    public void finis(View view){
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
     * Linear scan of the stored favorites, using Image.equals. A null list from SharedPreference
     * yields false, and the first match ends the scan.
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
     * Sharing follows one of two branches, chosen by whether cekImage is a URL. Both write to the
     * same file name in MainActivity.dir and then open a share chooser.
     */
    public void ShareImage(View view) {

        //image saving
        if(counter == 1){
            // Each branch reloads the current step into imgDraw and records its path in cekImage.
            // A counter above 10 leaves cekImage at its earlier value.
            Glide.with(this).load(draw1).into(imgDraw);
            cekImage = draw1;
        }else   if(counter == 2){
            Glide.with(this).load(draw2).into(imgDraw);
            cekImage = draw2;
        } else if(counter == 3){
            Glide.with(this).load(draw3).into(imgDraw);
            cekImage = draw3;
        } else  if(counter == 4){
            Glide.with(this).load(draw4).into(imgDraw);
            cekImage = draw4;
        } else if(counter == 5){
            Glide.with(this).load(draw5).into(imgDraw);
            cekImage = draw5;
        } else  if(counter == 6){
            Glide.with(this).load(draw6).into(imgDraw);
            cekImage = draw6;
        } else if(counter == 7){
            Glide.with(this).load(draw7).into(imgDraw);
            cekImage = draw7;
        } else if(counter == 8){
            Glide.with(this).load(draw8).into(imgDraw);
            cekImage = draw8;
        } else if(counter == 9){
            Glide.with(this).load(draw9).into(imgDraw);
            cekImage = draw9;
        } else if(counter == 10){
            Glide.with(this).load(draw10).into(imgDraw);
            cekImage = draw10;
        }
        // The extension comes from the path's suffix and is matched exactly, so "a.PNG" matches no
        // branch. In that case tipefile keeps whatever value it held before.
        if(cekImage.endsWith(".jpg")){
            tipefile = ".jpg";
        }else if(cekImage.endsWith(".jpeg")){
            tipefile = ".jpeg";
        }else if(cekImage.endsWith(".png")){
            tipefile = ".png";
        }else if(cekImage.endsWith(".webp")){
            tipefile = ".webp";
        }
        // A path starting with "http" is fetched through Glide. Any other path is treated as an
        // asset URL.
        if(cekImage.startsWith("http")){
            // asFile asks Glide for the downloaded file rather than a decoded bitmap, at its
            // original size, so the shared file is the source image byte for byte.
            Glide.with(this)
                    .asFile()
                    .load(cekImage)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .into(new Target<File>() {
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

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // This is the only callback with work in it. Once Glide delivers the
                            // file, it is copied and shared.
                            storeImage(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void getSize(SizeReadyCallback cb) {

                        }

                        @Override
                        public void removeCallback(SizeReadyCallback cb) {

                        }

                        @Override
                        public void setRequest(Request request) {

                        }

                        @Override
                        public Request getRequest() {
                            return null;
                        }

                        // If the output directory cannot be made, it returns with nothing written
                        // or shared. Both streams close through try-with-resources even when the
                        // copy or the share throws.
                        private void storeImage(File image) {
                            File pictureFile = getOutputMediaFile();
                            if (pictureFile == null) {
                                return;
                            }
                            try (FileOutputStream fos = new FileOutputStream(pictureFile);
                                 FileInputStream inStream = new FileInputStream(image)) {
                                FileChannel inChannel = inStream.getChannel();
                                FileChannel outChannel = fos.getChannel();
                                // Copies the whole cached file, from offset 0 to its size,
                                // straight into the output channel. This replaces any earlier file
                                // of the same name.
                                inChannel.transferTo(0, inChannel.size(), outChannel);

                                //share image saving
                                Intent share = new Intent(Intent.ACTION_SEND);
                                // The app's FileProvider serves the file just written to the app
                                // the user picks, with the type of its extension.
                                Uri imageUri = FileProvider.getUriForFile(DrawFavoritActivity.this, getPackageName() + ".fileprovider", pictureFile);
                                share.setType(getContentResolver().getType(imageUri));
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                                startActivity(Intent.createChooser(share, "Share image using"));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Creates MainActivity.dir if it is missing. It returns null only when
                        // that creation fails.
                        private File getOutputMediaFile(){
                            if (!MainActivity.dir.exists()) {
                                if (!MainActivity.dir.mkdirs()) {
                                    return null;
                                }
                            }
                            // The name depends only on the label and the extension, so label
                            // "Mirabel" with tipefile ".png" gives Mirabel.png. Each share of that
                            // label overwrites the same file, whatever the step.
                            return new File(MainActivity.dir.getPath() + "/" + label_category + tipefile);
                        }

                    });
        }

        else{

            // The asset branch does not create MainActivity.dir. If the directory is missing,
            // FileOutputStream throws, and the catch below logs the error and returns.
            AssetManager assetManager = getAssets();
            // The file name matches the download branch, label_category plus tipefile, so both
            // branches write the same file.
            File outFile = new File(MainActivity.dir ,label_category+tipefile);
            try (InputStream in = assetManager.open(cekImage.replace("file:///android_asset/",""));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {

                copyFile(in, out);

            } catch(Exception e) {
                // A failed copy is logged and nothing is shared.
                Log.e("tag", e.toString());
                return;
            }

            // Built only after the copy succeeded. The read-grant flag lets the chosen app open
            // the content URI, and the MIME type comes from the resolver for that URI.
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outFile);
            share.setType(getContentResolver().getType(imageUri));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Share image using"));


        }

    }
    /**
     * Copies in 1024-byte chunks until read returns -1. It neither flushes nor closes; the
     * caller's try-with-resources closes the BufferedOutputStream, which flushes the last bytes.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Writes only the count actually read, so a short final chunk, such as 300 bytes, is
        // written without stale bytes from the buffer.
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
