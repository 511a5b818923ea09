/*
 * Binds a list of playlist entries to RecyclerView rows, each showing a name, a video-count text
 * and a YouTube thumbnail loaded with Glide. A tap on the thumbnail, the title, the arrow image or
 * the count text opens the playlist screen with the entry's playlistId as the "key" extra, then
 * slides it in from the right. The context given to the constructor both loads images and starts
 * activities, and the tap handlers cast it to Activity.
 */
package com.lantatec.funny.challenges.videos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Categories_List_Adapter extends RecyclerView.Adapter<Categories_List_Adapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference: rows show whatever this list holds when they are bound, and getItemCount
     * reads its size.
     */
    private List<Categories_List_Contents> albumList;

    public Categories_List_Adapter(Context mContext, List<Categories_List_Contents> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, allvideos2, allvideos1;
        public ImageView thumbnail,go;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvPlaylistTitle);
            thumbnail = view.findViewById(R.id.playlistImg);
            go = view.findViewById(R.id.imageView2);
            allvideos1 = view.findViewById(R.id.playlistVid2);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Categories_List_Contents album = albumList.get(position);
        holder.title.setText(album.getName());
        holder.allvideos1.setText(album.getallvideos());
        String url ="https://i.ytimg.com/vi/" + album.VideoId() + "/mqdefault.jpg";
        // loading album cover using Glide library
        Glide.with(mContext).load(url).into(holder.thumbnail);
        // The four listeners below do the same thing, so the whole row face acts as one button;
        // each bind sets new listeners, replacing those left from the row's previous entry.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, Playlist_Videos_Activity.class);
                i.putExtra("key",album.playlistId);
                // The id goes in as an int extra, so the receiving screen must read it as an int;
                // the cast on the next line needs mContext to be an Activity.
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        holder.title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, Playlist_Videos_Activity.class);
                i.putExtra("key",album.playlistId);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        holder.go.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, Playlist_Videos_Activity.class);
                i.putExtra("key",album.playlistId);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        holder.allvideos1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, Playlist_Videos_Activity.class);
                i.putExtra("key",album.playlistId);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

}
