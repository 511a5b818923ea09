/*
 * Drives the app under Robolectric. Each test starts from a fully set-up Main_Activity, or builds
 * Playlist_Videos_Activity or Play_Video_Activity directly with the extras their callers send.
 * Started activities are not launched: the tests read the intents back from the shadow's queue.
 * The main looper is idled after each step that posts work, because the player stub answers
 * initialize through a posted task. The favourites table in the "funtube" database and the ad that
 * FB_AdsManager holds are the shared state that the tests write and inspect.
 */
package com.lantatec.funny.challenges.videos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job as a user runs it, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<Main_Activity> main;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the table, the first ad and the tabs exist
        // before any test body runs.
        main = Robolectric.buildActivity(Main_Activity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    private Intent next(Activity activity) {
        // Takes the next intent the activity tried to start off the shadow's queue, or null when
        // there is none; Robolectric does not launch it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Play_Video_Activity player(String vid, String title) {
        Intent i = new Intent().putExtra("vid", vid).putExtra("title", title);
        // Building with this intent makes getIntent() return these extras; the idle lets the
        // stub's posted initialize answer so that the video loads.
        Play_Video_Activity player = Robolectric.buildActivity(Play_Video_Activity.class, i).setup().get();
        shadowOf(getMainLooper()).idle();
        return player;
    }

    private String shown(Play_Video_Activity player) {
        // The player stub's view is a TextView holding the loaded id, so its text tells which
        // video is playing.
        return ((TextView) player.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment).getView()).getText().toString();
    }

    private ListView favourites() {
        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Lets the page change settle before the list is looked up.
        shadowOf(getMainLooper()).idle();
        return main.get().findViewById(R.id.listview);
    }

    private void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work that the click posted.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsBothTabs() {
        // Child 0 of the tabs view is the strip holding one view per tab, in page order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tabs)).getChildAt(0);
        assertEquals("Playlists", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Favourites", ((TextView) strip.getChildAt(1)).getText().toString());
        // This is the ad that Main_Activity created; with the stub, every load fills.
        assertTrue(FB_AdsManager.getAd().isAdLoaded());
    }

    @Test
    public void categoryRowOpensItsPlaylist() {
        // Page 0 of the pager is the RecyclerView that Categories_Fragment returns; the test data
        // holds three playlists.
        RecyclerView rows = (RecyclerView) ((ViewPager) main.get().findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        View second = rows.getChildAt(1);
        assertEquals("2 Videos", ((TextView) second.findViewById(R.id.playlistVid2)).getText().toString());
        // Clicking the row's title view opens the playlist, and the "key" extra is the row index,
        // 1.
        second.findViewById(R.id.tvPlaylistTitle).performClick();
        Intent opened = next(main.get());
        assertEquals(Playlist_Videos_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("key", -1));
    }

    @Test
    public void playlistListsItsVideosAndOpensThePlayer() {
        Intent key = new Intent().putExtra("key", 1);
        Playlist_Videos_Activity playlist = Robolectric.buildActivity(Playlist_Videos_Activity.class, key).setup().get();
        // The ListView set as content view is the only child of android.R.id.content.
        ListView list = (ListView) ((ViewGroup) playlist.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        // Position 1 is the second video of playlist 1.
        list.performItemClick(null, 1, 1);
        Intent opened = next(playlist);
        assertEquals(Play_Video_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Vn5Ea3Ku7uU", opened.getStringExtra("vid"));
        assertEquals("Cup stacking blindfolded", opened.getStringExtra("title"));
    }

    @Test
    public void favouritesListLastFirstAndFollowTheTable() {
        SQLiteDatabase db = main.get().openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        // Inserted in this order, so 'Second' is the later row.
        db.execSQL("insert into favorit values('First', 'a1'), ('Second', 'b2')");
        // The tests rely on pause and resume reloading the favourites tab from the table.
        main.pause().resume();
        ListView list = favourites();
        assertEquals(2, list.getCount());
        // Row 0 is the last inserted row (Second, b2), so the list shows the newest first.
        list.performItemClick(null, 0, 0);
        Intent opened = next(main.get());
        assertEquals("b2", opened.getStringExtra("vid"));
        assertEquals("Second", opened.getStringExtra("title"));

        db.execSQL("delete from favorit where link='a1'");
        db.close();
        main.pause().resume();
        // The list object held from before now counts one row, so the reload updates the existing
        // list's adapter rather than replacing the list.
        assertEquals(1, list.getCount());
    }

    @Test
    public void playerShowsTitleAndPlaysTheVideo() {
        Play_Video_Activity player = player("Lp2Gy6Jd8oO", "Cup stacking");
        assertEquals("Cup stacking", ((TextView) player.findViewById(R.id.tit)).getText().toString());
        assertEquals("Lp2Gy6Jd8oO", shown(player));
    }

    @Test
    public void playerFailuresToastOrRecover() {
        Play_Video_Activity player = player("Lp2Gy6Jd8oO", "Cup stacking");
        // DEVELOPER_KEY_INVALID is not user-recoverable, so the player only shows a toast.
        player.onInitializationFailure(null, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals("error ", ShadowToast.getTextOfLatestToast());

        player.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        // SERVICE_MISSING is recoverable, so an error dialog appears; confirming it starts the
        // settings screen for a result.
        confirm();
        Intent recovery = shadowOf(player).getNextStartedActivityForResult().intent;
        // Blanks the player, so that only a new initialisation can show the video again.
        ((TextView) player.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment).getView()).setText("");
        // Returning RESULT_OK for that request makes the player initialize again; the idle lets
        // the stub's posted success load the video.
        shadowOf(player).receiveResult(recovery, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("Lp2Gy6Jd8oO", shown(player));
    }

    @Test
    public void shareOffersTitleAndWatchLink() {
        Play_Video_Activity player = player("Lp2Gy6Jd8oO", "Cup stacking");
        player.findViewById(R.id.btnshare).performClick();
        // Sharing goes through a chooser whose wrapped intent carries the title, a newline and the
        // watch link built from the id.
        Intent chooser = next(player);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Cup stacking\nhttps://www.youtube.com/watch?v=Lp2Gy6Jd8oO"));
    }

    @Test
    public void favouriteButtonAddsThenRemoves() {
        Play_Video_Activity player = player("Lp2Gy6Jd8oO", "Cup stacking");
        View fav = player.findViewById(R.id.btnFav);
        // getCreatedFromResId tells which drawable the background was made from.
        assertEquals(R.drawable.unfavourite, shadowOf(fav.getBackground()).getCreatedFromResId());
        // Adding takes effect at once, with no confirmation.
        fav.performClick();
        assertEquals(R.drawable.favorite, shadowOf(fav.getBackground()).getCreatedFromResId());
        main.pause().resume();
        assertEquals(1, favourites().getCount());

        fav.performClick();
        // Removing asks first; confirm presses the dialog's positive button.
        confirm();
        assertEquals(R.drawable.unfavourite, shadowOf(fav.getBackground()).getCreatedFromResId());
        assertEquals("Video Is Removed From Favourites", ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        assertEquals(0, favourites().getCount());
    }

    @Test
    public void loadedInterstitialShowsOnOpeningThePlayer() {
        InterstitialAd first = FB_AdsManager.getAd();
        // Opening the player shows the ad that is already loaded. The stub's show() marks that ad
        // used and shows the "Ad" toast, and then a new, loaded ad takes its place in
        // FB_AdsManager.
        player("Lp2Gy6Jd8oO", "Cup stacking");
        assertFalse(first.isAdLoaded());
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, FB_AdsManager.getAd());
        assertTrue(FB_AdsManager.getAd().isAdLoaded());
    }
}
