/*
 * Parses the whole playlists asset on every call of readPlaylists, which both this screen and
 * Categories_Fragment use, so the index a category row sends as "key" selects the same playlist
 * here. onCreate turns that playlist's videos into Videos_Content items behind a plain ListView. A
 * tap starts Play_Video_Activity with the chosen video's "vid" and "title" extras.
 */
package com.lantatec.funny.challenges.videos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Lists the videos of the playlist given by the int extra "key", and opens the player on tap.
 */
public class Playlist_Videos_Activity extends AppCompatActivity {

    /**
     * The app's playlists from assets/playlists.json: each a "name" and its "videos", each of
     * those a "title" and a YouTube id "vid".
     */
    static JSONArray readPlaylists(Context context) {
        try (InputStream is = context.getAssets().open("playlists.json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return new JSONArray(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Read and parse failures become an unchecked exception, so callers such as
            // onCreateView need no handling and the screen fails at once.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listview = new ListView(this);
        setContentView(listview);
        // A missing "key" extra falls back to 0, the first playlist.
        JSONArray items = readPlaylists(this).optJSONObject(getIntent().getIntExtra("key", 0))
                .optJSONArray("videos");
        ArrayList<Videos_Content> videos = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            videos.add(new Videos_Content(item.optString("title"), item.optString("vid")));
        }
        // final so that the anonymous click listener can use it.
        final Videos_Adapter adapter = new Videos_Adapter(this, videos);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's list, which is in the JSON order of the
                // playlist's videos.
                Videos_Content video = adapter.getItemAtPosition(position);
                Intent i = new Intent(Playlist_Videos_Activity.this, Play_Video_Activity.class);
                i.putExtra("vid", video.getVid());
                i.putExtra("title", video.getTitle());
                startActivity(i);
                // Called right after startActivity so that these slides replace the default
                // transition for this start.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
