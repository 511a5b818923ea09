/*
 * Backs the playlist screen's ListView with the Videos_Content list: ArrayAdapter inflates and
 * recycles the rows, and getView fills in each title.
 */
package com.lantatec.funny.challenges.videos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per video, showing its title.
 */
public class Videos_Adapter extends ArrayAdapter<Videos_Content> {

    public Videos_Adapter(Context context, ArrayList<Videos_Content> videos) {
        // simple_list_item_1 is a single TextView, which is why getView can cast the row.
        super(context, android.R.layout.simple_list_item_1, videos);
    }

    public Videos_Content getItemAtPosition(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Sets the title explicitly, replacing the toString() text that ArrayAdapter would
        // otherwise show.
        row.setText(getItem(position).getTitle());
        return row;
    }
}
