/*
 * Shows drawing categories in a RecyclerView, each row with a cover image loaded by Glide and the
 * drawing's name. Tapping a cover turns that item's ten step paths into loadable URIs in static
 * fields, counts the non-empty ones, opens DrawActivity with the tapped position, and then asks
 * the ad library for an interstitial from the network named in SettingsAlien.SELECT_ADS. The list
 * and the step results are static, so other classes can read them after the adapter is built.
 * Binding depends on the constructor having set mFilteredList first.
 */
package com.lanvirio.howtodrawencanto.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.lanvirio.howtodrawencanto.DrawActivity;
import com.lanvirio.howtodrawencanto.R;
import com.lanvirio.howtodrawencanto.config.SettingsAlien;
import com.lanvirio.howtodrawencanto.model.Image;

import java.util.ArrayList;

/**
 * The raw RecyclerView.Adapter type is used, so onCreateViewHolder and onBindViewHolder work with
 * the base ViewHolder class and check the concrete type with instanceof.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Static, so each new CategoryAdapter replaces the list for all code that reads it.
     */
    public static ArrayList<Image> wallList;
    /**
     * The list that binding and getItemCount actually use. The constructor points it at the same
     * list object as wallList, so changes to one show in the other.
     */
    public static ArrayList<Image> mFilteredList;
    public Context context;


    /**
     * Set on each tap to the tapped item's name, for code that runs after DrawActivity starts.
     */
    public static String label_category;
    public static Intent intent;
    /**
     * Zero, the same value RecyclerView uses for every item when getItemViewType is not
     * overridden, so rows get the category_list layout.
     */
    private final int VIEW_ITEM = 0;
    /**
     * Per-adapter count of non-empty steps. It is shared by all click listeners of this adapter,
     * which is why each click resets it before counting.
     */
    public int counterDraw = 0;
    /**
     * Static copy of counterDraw, taken after all ten steps are checked, so it holds the count for
     * the most recent tap.
     */
    public static int counterExit;

    public static String draw1, draw2, draw3, draw4, draw5, draw6, draw7, draw8, draw9, draw10;

    /**
     * Stores the list in both static fields and keeps the context for Glide, for starting
     * DrawActivity and for the Activity cast the ad calls need.
     */
    public CategoryAdapter(ArrayList<Image> wallList, Context context) {
        CategoryAdapter.wallList = wallList;
        CategoryAdapter.mFilteredList = wallList;
        this.context = context;

    }


    /**
     * Any view type other than VIEW_ITEM gets the progress-bar layout inside a ProgressViewHolder.
     * Both layouts are inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Only ViewHolder rows are filled in; progress rows are left as inflated. The position is
     * captured in the click listener, so it is the position at bind time.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // Reads from mFilteredList rather than wallList, matching the size that getItemCount
            // reports.
            final Image image = mFilteredList.get(position);

            if (image.getCover_draw().startsWith("http")) {
                Glide.with(context).load(image.getCover_draw()).centerCrop().into(((ViewHolder) holder).imgWall);
            } else {
                Glide.with(context).load("file:///android_asset/" + image.getCover_draw()).centerCrop().into(((ViewHolder) holder).imgWall);
            }
            ((ViewHolder) holder).txtCategory.setText(image.getName_draw());


            ((ViewHolder) holder).imgWall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the count before each tap, so that tapping two items in turn does not
                    // add their step counts together.
                    counterDraw = 0;
                    // Each step getter must return a non-null string, because isEmpty is called on
                    // it directly. An empty step is skipped and its draw field is not written.
                    if (!image.getImage_step_1().isEmpty()) {
                        counterDraw++;
                        if (image.getImage_step_1().startsWith("http")) {
                            draw1 = image.getImage_step_1();
                        } else {
                            draw1 = "file:///android_asset/" + image.getImage_step_1();
                        }
                    }

                    if (!image.getImage_step_2().isEmpty()) {
                        counterDraw++;
                        if (image.getImage_step_2().startsWith("http")) {
                            draw2 = image.getImage_step_2();
                        } else {
                            draw2 = "file:///android_asset/" + image.getImage_step_2();
                        }

                    }

                    if (!image.getImage_step_3().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_3().startsWith("http")) {
                            draw3 = image.getImage_step_3();
                        } else {
                            draw3 = "file:///android_asset/" + image.getImage_step_3();
                        }

                    }

                    if (!image.getImage_step_4().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_4().startsWith("http")) {
                            draw4 = image.getImage_step_4();
                        } else {
                            draw4 = "file:///android_asset/" + image.getImage_step_4();
                        }

                    }

                    if (!image.getImage_step_5().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_5().startsWith("http")) {
                            draw5 = image.getImage_step_5();
                        } else {
                            draw5 = "file:///android_asset/" + image.getImage_step_5();
                        }

                    }

                    if (!image.getImage_step_6().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_6().startsWith("http")) {
                            draw6 = image.getImage_step_6();
                        } else {
                            draw6 = "file:///android_asset/" + image.getImage_step_6();
                        }

                    }

                    if (!image.getImage_step_7().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_7().startsWith("http")) {
                            draw7 = image.getImage_step_7();
                        } else {
                            draw7 = "file:///android_asset/" + image.getImage_step_7();
                        }

                    }

                    if (!image.getImage_step_8().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_8().startsWith("http")) {
                            draw8 = image.getImage_step_8();
                        } else {
                            draw8 = "file:///android_asset/" + image.getImage_step_8();
                        }

                    }

                    if (!image.getImage_step_9().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_9().startsWith("http")) {
                            draw9 = image.getImage_step_9();
                        } else {
                            draw9 = "file:///android_asset/" + image.getImage_step_9();
                        }

                    }

                    if (!image.getImage_step_10().isEmpty()) {
                        counterDraw++;

                        if (image.getImage_step_10().startsWith("http")) {
                            draw10 = image.getImage_step_10();
                        } else {
                            draw10 = "file:///android_asset/" + image.getImage_step_10();
                        }

                    }

                    // Example: if steps one to three are non-empty and the rest are empty,
                    // counterDraw ends at 3, counterExit becomes 3, and draw1 to draw3 are
                    // written.
                    counterExit = counterDraw;

                    label_category = image.getName_draw();

                    // The intent is also kept in the static field. It carries the tapped item's
                    // index in mFilteredList as the "position" extra.
                    intent = new Intent(context, DrawActivity.class);
                    intent.putExtra("position", position);
                    // DrawActivity is started before the interstitial is requested, so the ad is
                    // shown over the screen that has just been opened.
                    context.startActivity(intent);

                    // Every branch casts context to Activity, so an adapter built with a
                    // non-Activity context throws ClassCastException here when SELECT_ADS matches
                    // a case. A value that matches no case shows no ad.
                    switch (SettingsAlien.SELECT_ADS) {

                        // Each network call gets the same backup choice, the main and backup
                        // interstitial unit IDs, and the interval setting from SettingsAlien.
                        case "GOOGLE-ADS":
                            //Show Ads Google Ads
                            AliendroidIntertitial.ShowIntertitialGoogleAds(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);

                            break;
                        case "IRON":
                            //Show Iron Source
                            AliendroidIntertitial.ShowIntertitialIron(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);

                            break;
                        // This is the only branch that also passes the five keyword settings.
                        case "ADMOB":
                            //Show Ads Admob
                            AliendroidIntertitial.ShowIntertitialAdmob(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1,
                                    SettingsAlien.HIGH_PAYING_KEYWORD2,
                                    SettingsAlien.HIGH_PAYING_KEYWORD3,
                                    SettingsAlien.HIGH_PAYING_KEYWORD4,
                                    SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "MOPUB":
                            //Show Ads Mopub
                            AliendroidIntertitial.ShowIntertitialMopub(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            //Show Ads Unity
                            AliendroidIntertitial.ShowIntertitialUnity(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            //Show Ads Applovin
                            AliendroidIntertitial.ShowIntertitialApplovinDis(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        case "APPLOVIN-M":
                            //Show Ads Applovin
                            AliendroidIntertitial.ShowIntertitialApplovinMax(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        // Uses the same call and arguments as "APPLOVIN-D", so the two values
                        // behave the same here.
                        case "APPLOVIN-D-NB":
                            //Show Ads Applovin
                            AliendroidIntertitial.ShowIntertitialApplovinDis(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        // Uses the same call and arguments as "APPLOVIN-M", so the two values
                        // behave the same here.
                        case "APPLOVIN-M-NB":
                            //Show Ads Applovin
                            AliendroidIntertitial.ShowIntertitialApplovinMax(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        case "FACEBOOK":
                            //Show Ads Facebook
                            AliendroidIntertitial.ShowIntertitialFAN(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        case "STARTAPP":
                            //Show Ads StartApp
                            AliendroidIntertitial.ShowIntertitialSartApp(
                                    (Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL
                            );
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    /**
     * Returns zero while the static list is null, so the RecyclerView shows nothing instead of
     * throwing.
     */
    @Override
    public int getItemCount() {
        return mFilteredList == null ? 0 : mFilteredList.size();
    }


    /**
     * Inner (non-static) holder for a category row. It looks up the cover image and the name view
     * once, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgWall;
        public TextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            imgWall = itemView.findViewById(R.id.imgWall);
            txtCategory = itemView.findViewById(R.id.txtCategory);
        }
    }


    /**
     * Holder for the progress-bar layout. Its progressBar field is static, so it is shared by all
     * progress holders, and each new holder overwrites it with its own view.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

}
