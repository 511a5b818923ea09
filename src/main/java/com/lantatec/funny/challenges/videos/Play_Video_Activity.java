/*
 * Plays one YouTube video in the YouTube player fragment and lets the user share it or toggle it
 * as a favourite. onCreate first shows the shared Facebook interstitial if one has finished
 * loading. It then reads the API key from the api.json asset, sets up a full-screen window and
 * toolbar, starts player initialization and reads the vid and title extras the caller supplied.
 * Once initialized, the player loads that video; a recoverable failure shows the library's dialog
 * and retries on return. The favourite button checks and changes the favorit table in the funtube
 * database, which the favourites tab also reads.
 */
package com.lantatec.funny.challenges.videos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Play_Video_Activity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    String video_link, video_title, apiKey, packganame, intent_video, intent_title;
    private String TAG = Play_Video_Activity.class.getSimpleName();
    TextView tit;
    CharSequence descriptiontext = "Lost";
    private static final int RECOVERY_REQUEST = 1;
    SQLiteDatabase db_connect;
    Cursor db_cursor;
    Saving_Values prefClass;
    YouTubePlayer mplayer;
    Toolbar toolbar;
    private YouTubePlayerView youTubeView;
    Button fav, share;
    Boolean isshown = false;
    JSONObject jp_obj;

    InterstitialAd ad;
    FB_AdsManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        adManager = new FB_AdsManager(this);
        // getAd is static, so this reads whatever ad an earlier screen created. A loaded ad is
        // shown and at once replaced by a fresh request for the next visit; if none exists or it
        // has not finished loading, nothing is shown and none is requested here.
        ad = adManager.getAd();
        if(ad != null) {
            if (ad.isAdLoaded()) {
                ad.show();
                adManager.createAd();
            }
        }

        prefClass = new Saving_Values(this);

        // If api.json is missing or unparsable, jp_obj stays null, and apiKey stays null too.
        try {
            jp_obj = new JSONObject(loadJSONFromAsset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jp_obj != null) {
                // The key is read from the apis field of the asset's top-level object.
                apiKey = jp_obj.getString("apis");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tit = findViewById(R.id.tit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        YouTubePlayerSupportFragment ypf = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        // The outcome arrives through the two initialization callbacks below.
        ypf.initialize(apiKey, this);
        Intent intent = getIntent();
        intent_video = intent.getStringExtra("vid");
        intent_title = intent.getStringExtra("title");
        tit.setText(intent_title);
        share = findViewById(R.id.btnshare);
        fav = findViewById(R.id.btnFav);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Shareintent = new Intent(Intent.ACTION_SEND);
                Shareintent.setType("text/plain");
                Shareintent.putExtra(Intent.EXTRA_TEXT, "Hey! Enjoy This Video\n"+intent_title+"\n" + "https://www.youtube.com/watch?v=" + intent_video);
                startActivity(Intent.createChooser(Shareintent, ""));
            }
        });
        SetupDB();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar's up arrow as back, which ends in finish and so plays the reverse
        // slide set there.
        onBackPressed();
        return true;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            // On a restore the player keeps its own state, so the video is not loaded again.
            // String.valueOf turns a missing extra into the text null.
            player.loadVideo(String.valueOf(intent_video));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // Returning from this dialog with RECOVERY_REQUEST triggers the retry in
            // onActivityResult.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = "error ";
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(apiKey, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Looks up the same fragment as onCreate, so the retry initializes the existing player.
        return (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    public void showDialog() {
        Toast.makeText(this, "Video Is Removed From Favourites", Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the favourite icon from whether the favorit table holds a row with this link, then
     * installs the toggle handler. The connection is closed right after that check, so each click
     * reopens the database and runs the same query again.
     */
    public void SetupDB() {
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_cursor = db_connect.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
        if (db_cursor.moveToFirst()) {
            fav.setBackgroundResource(R.drawable.favorite);
        } else {
            fav.setBackgroundResource(R.drawable.unfavourite);
        }
        db_cursor.close();
        db_connect.close();
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
                db_cursor = db_connect.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
                // A matching row means the video is already a favourite, so the click asks before
                // removing it; otherwise it is added at once.
                if (db_cursor.moveToFirst()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Play_Video_Activity.this);
                    // Not cancelable, so the dialog can only end through one of its two buttons,
                    // and each of them closes the connection opened for this click.
                    builder.setCancelable(false);
                    builder.setMessage("Do You Want To Delete Video From Favourites List?");
                    builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes only rows matching both title and link; a row saved under
                            // another title for the same link stays.
                            db_connect.delete("favorit", "title=? and link=?", new String[]{intent_title, intent_video});
                            db_connect.close();
                            fav.setBackgroundResource(R.drawable.unfavourite);
                            showDialog();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            db_connect.close();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // Values go in by position, title then link, so the table must have exactly
                    // these two columns in that order; the favourites tab reads them back by the
                    // names title and link.
                    db_connect.execSQL("insert into favorit values(?,?); ",
                            new Object[]{String.valueOf(intent_title), String.valueOf(intent_video)});
                    db_connect.close();
                    Toast.makeText(Play_Video_Activity.this, "Video is Added to Your Favourites List", Toast.LENGTH_LONG).show();
                    fav.setBackgroundResource(R.drawable.favorite);
                }
                db_cursor.close();

            }

        });
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("api.json");
            // Sizes the buffer by available(), reads once and decodes the bytes as UTF-8; any
            // IOException, such as a missing file, gives null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the closing slide, left in and right out, mirrors the
        // opening one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public  static String getTitleQuietly(String link) {
        return null;
    }
}
