/*
 * Lists the videos saved as favourites in the local funtube database and opens the player on tap.
 * onCreateView builds the adapter over the videos list, and onResume, which runs after it, empties
 * that list, refills it from the favorit table and tells the adapter to redraw. The player screen
 * writes to that same table, so changes made there show on return.
 */
package com.lantatec.funny.challenges.videos;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Fav_List_Fragment extends Fragment {
    ArrayList<Videos_Content> beanList;
    ArrayList<Videos_Content> toclear = new ArrayList<Videos_Content>();
    Videos_Adapter adapter;
    ListView listview;
    Videos_Content video;
    List<String> title, vid,next_vid,next_title;
    View view;
    ArrayList<Videos_Content> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fav, container, false);
        listview = view.findViewById(R.id.listview);
        updateList();
        return view;
    }

    /**
     * Reads the table anew each time the tab comes back, so that favourites added or removed in
     * the player show. The adapter wraps the videos list, so it sees the rows read.
     */
    @Override
    public void onResume() {
        super.onResume();
        videos.clear();
        Access_DB("favorit");
        adapter.notifyDataSetChanged();
    }

    public void Access_DB(String table){
        SQLiteDatabase db = this.getActivity().openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        // The table name is joined into the SQL text, so the caller must pass a fixed name; here
        // it is only called with favorit.
        Cursor resultSet = db.rawQuery("select * from " + table, null);
        String videoid, videoTitle;
        // Walks the cursor from the last row back to the first, so the list shows rows in the
        // reverse of the order the query returns them; on an empty table moveToLast fails and
        // nothing is added.
        if (resultSet.moveToLast()) {
            do {
                videoid = resultSet.getString(resultSet.getColumnIndex("link"));
                videoTitle = resultSet.getString(resultSet.getColumnIndex("title"));
                video = new Videos_Content(videoTitle, videoid);
                videos.add(video);
            } while (resultSet.moveToPrevious());
        }
        resultSet.close();
        db.close();
    }

    public void updateList(){
        // Must run before onResume, which calls notifyDataSetChanged on this adapter.
        adapter = new Videos_Adapter(getActivity(), videos);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Videos_Content selected = adapter.getItemAtPosition(position);
                Intent i = new Intent(Fav_List_Fragment.this.getActivity(), Play_Video_Activity.class);
                // The extra names vid and title match what Play_Video_Activity reads.
                i.putExtra("vid", selected.getVid());
                i.putExtra("title",selected.getTitle());
                startActivity(i);
                Fav_List_Fragment.this.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
