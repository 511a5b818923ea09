/*
 * Pairs a video's title with its id. Both are set only in the constructor and are read through the
 * getters by the adapter and the click handler.
 */
package com.lantatec.funny.challenges.videos;

/**
 * One video: its title and its YouTube id.
 */
public class Videos_Content {
    private String title;
    private String vid;

    public Videos_Content(String title, String vid) {
        this.title = title;
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }
}
