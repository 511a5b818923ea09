// Stand-in for the YouTube Android Player API's view: the app only names the type, for a field
// that nothing sets.
package com.google.android.youtube.player;

/**
 * A plain class here, not a view as in the real API.
 */
public class YouTubePlayerView {
}
