/*
 * Holds one playlist entry for the category list: its display name, a YouTube video id used for
 * the thumbnail, the numeric playlist id passed on tap, and a text shown as the video count.
 */
package com.lantatec.funny.challenges.videos;

public class Categories_List_Contents {
    private String name;
    private int numOfSongs;
    private int thumbnail;
    /**
     * Package-private, and the adapter reads it directly rather than through a getter.
     */
    int playlistId;
    String videoid;
    String playlistvideos;

    public Categories_List_Contents() {

    }

    public Categories_List_Contents(String name, String videoid, int playlistId,String playlistvideos) {
        this.name = name;
        this.videoid = videoid;
        this.playlistId = playlistId;
        this.playlistvideos = playlistvideos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public String VideoId() {
        return videoid;
    }

    public String getallvideos() {
        return playlistvideos;
    }
}
