/*
 * Plays the video at the URL from the "link" intent extra in a VideoView with media controls,
 * under a banner ad. A non-cancelable loading dialog stays up until the view's prepared or error
 * callback dismisses it. The prepared callback starts the player and posts a poll to the shared
 * handler that re-posts itself every 50 ms while the position is still 0. onStop clears that
 * handler's queue. Clicks on the button and layout fields are routed through onClick, which
 * switches panels by view identity or shows the interstitial.
 */
package jokes.FunniestVedios;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VideoPlayer extends Activity implements View.OnClickListener,  MediaPlayer.OnPreparedListener {

    private VideoView videoView;

    private ProgressDialog progressDialog;

    // Runs the position poll, so that onStop can remove it before VideoView releases the player.
    private Handler handler = new Handler();

    private AdView mAdView;

    private Button infoButton;

    private RelativeLayout webviewLayout;
    private ImageButton closeGame;

    private RelativeLayout about;
    private ImageButton closeAbout;
    InterstitialAd mInterstitialAd;

    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video);

        mAdView = (AdView) findViewById(R.id.adView);
        // Only loads the banner here, so it must come after mAdView is found on the line above.
        requestNewInterstitial();

        // Set by MainActivity from the tapped entry's URL.
        String link = getIntent().getStringExtra("link");

        // The last argument makes the dialog non-cancelable. The prepared and error callbacks
        // dismiss it.
        progressDialog = ProgressDialog.show(this, "", "Loading...", false);
        videoView = (VideoView) findViewById(R.id.videoView);

        MediaController mediaController = new MediaController(this);
        videoView.setZOrderOnTop(false);
        // Anchoring to the VideoView positions the playback controls over it.
        mediaController.setAnchorView(videoView);
        Uri video = Uri.parse(link);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        // Calling start before preparation finishes only records that playback is wanted.
        // VideoView begins once the player is prepared, and the listeners set below are in place
        // by then because preparation completes asynchronously.
        videoView.start();
        videoView
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(final MediaPlayer mp) {
                        progressDialog.dismiss();
                        mp.start();
                        // Keep polling until playback has actually advanced
                        handler.post(new Runnable() {



                            public void run() {
                                // Example: if the first run reads position 0, it re-posts itself
                                // for 50 ms later; once a run reads, say, 120, it stops
                                // re-posting.
                                if (mp.getCurrentPosition() == 0) {
                                    handler.postDelayed(this, 50);
                                }
                            }
                        });
                    }
                });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                // Returning false marks the error as unhandled, so VideoView goes on with its
                // default error handling after the dialog is dismissed.
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // A restarted VideoView prepares again, and its onPrepared starts a new poll.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Registers this activity as closeAbout's click listener only when that button exists, then
     * inflates the menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (closeAbout != null) {
            closeAbout.setOnClickListener(this);
        }
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed here and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Matches the clicked view by reference against the fields: playButton shows webviewLayout and
     * closeGame hides it, infoButton shows the interstitial, closeAbout hides the about panel, and
     * any other view is ignored.
     */
    public void onClick(View v) {
        if (v == playButton) {
            webviewLayout.setVisibility(View.VISIBLE);

        } else if (v == infoButton) {
            mInterstitialAd.show();

        } else if (v == closeGame) {
            webviewLayout.setVisibility(View.GONE);

        } else if (v == closeAbout) {
            about.setVisibility(View.GONE);
        }
    }
    /**
     * Unlike the grid screen's version, this loads only the banner and never requests an
     * interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    /**
     * When handed a prepared player, starts playback through the VideoView rather than the player
     * directly.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoView.start();
    }

}
