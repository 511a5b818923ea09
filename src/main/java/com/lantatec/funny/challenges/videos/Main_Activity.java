/*
 * Opens the private database only long enough to create the table, then hands ad set-up to
 * FB_AdsManager and the screen to All_Fragments_Manager.
 */
package com.lantatec.funny.challenges.videos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher. Makes sure the "favorit" table that the favourites tab and the player read
 * exists, loads the first interstitial, and shows the tabs.
 */
public class Main_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other screens and the tests open the same database by this name, so it must match
        // theirs.
        SQLiteDatabase db = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        // Columns in the order that Play_Video_Activity inserts them: title, then link.
        db.execSQL("create table if not exists favorit(title varchar, link varchar)");
        db.close();
        new FB_AdsManager(this).createAd();
        // After re-creation the fragment manager restores the tabs fragment itself, so replacing
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new All_Fragments_Manager()).commit();
        }
    }
}
