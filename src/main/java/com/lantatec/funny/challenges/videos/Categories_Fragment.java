/*
 * Builds the playlists tab as a vertical RecyclerView with one row per entry of the array that
 * readPlaylists parses from the assets. Each row gets the playlist's name, its first video's id,
 * its index and a count label, and Categories_List_Adapter renders the finished list.
 */
package com.lantatec.funny.challenges.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The first tab: one row per playlist of the app's data, its index being the playlist's "key".
 */
public class Categories_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<Categories_List_Contents> albumList = new ArrayList<>();
        JSONArray playlists = Playlist_Videos_Activity.readPlaylists(getActivity());
        // i is both the loop index and the row's playlist index, so the rows keep the JSON array's
        // order.
        for (int i = 0; i < playlists.length(); i++) {
            JSONObject playlist = playlists.optJSONObject(i);
            // The count label comes from this array's length: a playlist of two videos shows "2
            // Videos".
            JSONArray videos = playlist.optJSONArray("videos");
            // The first video's id gives the row's thumbnail.
            albumList.add(new Categories_List_Contents(playlist.optString("name"),
                    videos.optJSONObject(0).optString("vid"), i, videos.length() + " Videos"));
        }
        // The adapter gets the complete list; nothing adds rows afterwards.
        recyclerView.setAdapter(new Categories_List_Adapter(getActivity(), albumList));
        return recyclerView;
    }
}
