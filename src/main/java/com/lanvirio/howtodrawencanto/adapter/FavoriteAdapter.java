/*
 * A RecyclerView adapter that lists drawing entries as a cover image with a name and, when a cover
 * is tapped, prepares that entry's step images and opens DrawFavoritActivity. The click handler
 * turns up to ten step paths into loadable URLs, counts the non-empty ones and stores the results,
 * the entry name and the intent in public static fields before starting the activity. After the
 * start call it shows an interstitial ad, choosing the provider from SettingsAlien.SELECT_ADS. The
 * list itself also lives in static fields, so every instance of the adapter shares the list set by
 * the latest constructor call.
 */
package com.lanvirio.howtodrawencanto.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;
import com.lanvirio.howtodrawencanto.DrawFavoritActivity;
import com.lanvirio.howtodrawencanto.R;
import com.lanvirio.howtodrawencanto.config.SettingsAlien;
import com.lanvirio.howtodrawencanto.model.Image;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter {
    public static String draw1;
    public static String draw2;
    public static String draw3;
    public static String draw4;
    public static String draw5;
    public static String draw6;
    public static String draw7;
    public static String draw8;
    public static String draw9;
    public static String draw10;

    /**
     * Type 0 selects the drawing row layout in onCreateViewHolder, and any other type selects the
     * progress row.
     */
    private final int VIEW_ITEM = 0;
    public Context context;
    /**
     * Static copy of counterDraw taken at the end of each click, so it outlives this adapter
     * instance.
     */
    public static int counterExit;
    /**
     * Number of non-empty steps in the entry that was last tapped, reset to 0 at the start of
     * every click.
     */
    public int counterDraw = 0;
    /**
     * Name of the entry that was last tapped, set just before the activity starts.
     */
    public static String label_category;

    /**
     * Holds the last intent built by a click, replaced on each tap.
     */
    public static Intent  intent;


    /**
     * Both list fields are static and are assigned the same list reference in the constructor, so
     * at first they point to one list.
     */
    public static ArrayList<Image> wallList;
    public static ArrayList<Image> mFilteredList;




    /**
     * Requires a Context that is an Activity, because the ad calls in the click handler cast it
     * with (Activity) and would throw ClassCastException otherwise. Building a second adapter
     * replaces the static lists for all instances.
     */
    public FavoriteAdapter(ArrayList<Image> wallList,Context context) {
        FavoriteAdapter.wallList = wallList;
        mFilteredList = wallList;
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The category_list row supplies imgWall and txtCategory, which ViewHolder looks up.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
            return new ViewHolder(view);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only drawing rows get content and a click listener, and progress rows are left as
        // inflated.
        if (holder instanceof ViewHolder) {
            // Indexes mFilteredList, the same list getItemCount measures, so every position it is
            // given is in range.
            final Image image = mFilteredList.get(position);
            if (image.getCover_draw().startsWith("http")) {
                Glide.with(context)
                        .load(image.getCover_draw())
                        .centerCrop()
                        .into(((ViewHolder) holder).imgWall);
            } else {
                Glide.with(context)
                        .load("file:///android_asset/"+image.getCover_draw())
                        .centerCrop()
                        .into(((ViewHolder) holder).imgWall);
            }

            ((ViewHolder) holder).txtCategory.setText(image.getName_draw());
            ((ViewHolder) holder).imgWall.setOnClickListener(new View.OnClickListener() {
                // Captures the bind-time position and image, so a tap reports the position the row
                // had when it was last bound.
                @Override
                public void onClick(View v) {

                    // Reset so counts from earlier taps do not add up.
                    counterDraw =0;
                    // Each step follows the same pattern: an empty string is skipped without
                    // counting, and a null value would throw in isEmpty. For example, if steps 1
                    // to 4 are set and 5 to 10 are "", counterDraw ends at 4 and draw1 to draw4
                    // are rewritten.
                    if (!image.getImage_step_1().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_1().startsWith("http")){
                            draw1 = image.getImage_step_1();
                        }else {
                            draw1 ="file:///android_asset/"+image.getImage_step_1();
                        }
                    }
                    if (!image.getImage_step_2().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_2().startsWith("http")){
                            draw2 = image.getImage_step_2();
                        }else {
                            draw2 ="file:///android_asset/"+image.getImage_step_2();
                        }
                    }
                    if (!image.getImage_step_3().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_3().startsWith("http")){
                            draw3 = image.getImage_step_3();
                        }else {
                            draw3 ="file:///android_asset/"+image.getImage_step_3();
                        }
                    }
                    if (!image.getImage_step_4().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_4().startsWith("http")){
                            draw4 = image.getImage_step_4();
                        }else {
                            draw4 ="file:///android_asset/"+image.getImage_step_4();
                        }

                    }
                    if (!image.getImage_step_5().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_5().startsWith("http")){
                            draw5 = image.getImage_step_5();
                        }else {
                            draw5 ="file:///android_asset/"+image.getImage_step_5();
                        }
                    }
                    if (!image.getImage_step_6().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_6().startsWith("http")){
                            draw6 = image.getImage_step_6();
                        }else {
                            draw6 ="file:///android_asset/"+image.getImage_step_6();
                        }
                    }
                    if (!image.getImage_step_7().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_7().startsWith("http")){
                            draw7 = image.getImage_step_7();
                        }else {
                            draw7 ="file:///android_asset/"+image.getImage_step_7();
                        }
                    }
                    if (!image.getImage_step_8().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_8().startsWith("http")){
                            draw8 = image.getImage_step_8();
                        }else {
                            draw8 ="file:///android_asset/"+image.getImage_step_8();
                        }
                    }
                    if (!image.getImage_step_9().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_9().startsWith("http")){
                            draw9 = image.getImage_step_9();
                        }else {
                            draw9 ="file:///android_asset/"+image.getImage_step_9();
                        }
                    }
                    if (!image.getImage_step_10().isEmpty()) {
                        counterDraw++;
                        if(image.getImage_step_10().startsWith("http")){
                            draw10 = image.getImage_step_10();
                        }else {
                            draw10 ="file:///android_asset/"+image.getImage_step_10();
                        }
                    }
                    // The count only records how many steps were non-empty, not which ones: if
                    // step 2 is empty but step 3 is set, counterExit is 2, yet the new path sits
                    // in draw3.
                    counterExit = counterDraw;
                    label_category = image.getName_draw();
                    // All static fields are set before startActivity, so they already hold this
                    // entry's data when the call is made. The extra "position" is the bind-time
                    // index into mFilteredList.
                    intent=new Intent(context,DrawFavoritActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);



                    // A Java switch on a String throws NullPointerException if SELECT_ADS is null,
                    // and an unmatched value falls through with no ad shown. The ad call comes
                    // after startActivity on the same Activity context.
                    switch (SettingsAlien.SELECT_ADS){
                        case "ADMOB":
                            // Only the AdMob call passes the five keyword settings in addition to
                            // the shared backup, unit, and interval arguments.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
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
                        // "APPLOVIN-M" and "APPLOVIN-M-NB" make the same call with the same
                        // arguments, and the two "APPLOVIN-D" cases are paired the same way.
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)context,
                                    SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER,
                                    SettingsAlien.BACKUP_ADS_INTER,
                                    SettingsAlien.INTERVAL);
                            break;
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }





    /**
     * An inner class that caches the row's image and caption views, so onBindViewHolder does not
     * repeat findViewById on every bind.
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
     * Holder for the progress row layout, created only for view types other than VIEW_ITEM.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so every new ProgressViewHolder overwrites it, and it refers to the bar of the
         * most recently created progress row.
         */
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);

        }
    }
}
