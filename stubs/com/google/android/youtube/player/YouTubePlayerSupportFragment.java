// Stand-in for the YouTube Android Player API's fragment: no player service here, so its view is
// a text that shows the id of the video loaded. Like the real one, it answers initialize later
// on the main thread: with a key, success and a player; without one, a failure.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        return screen;
    }

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer.Provider provider = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-null key succeeds here, unlike the real API, whose player service checks
                // the key.
                if (developerKey == null) {
                    listener.onInitializationFailure(provider, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                // wasRestored is always false here, whereas the real fragment reports true when it
                // restores a player kept across re-creation.
                listener.onInitializationSuccess(provider, new YouTubePlayer() {
                    @Override
                    public void loadVideo(String videoId) {
                        // Nothing plays: the id only becomes the view's text.
                        screen.setText(videoId);
                    }
                }, false);
            }
        });
    }
}
