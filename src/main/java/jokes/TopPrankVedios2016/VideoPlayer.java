/*
 * Plays one video whose URL arrives in the "link" intent extra, using a VideoView with a
 * MediaController and a loading dialog. onCreate loads a banner, shows the dialog and hands the
 * URI to the VideoView. The prepared listener dismisses the dialog, starts the player and polls
 * its position every 50 ms until it moves past zero, while the error listener only dismisses the
 * dialog. onStop clears the poll from the shared handler.
 */
package jokes.TopPrankVedios2016;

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

public class VideoPlayer extends Activity implements View.OnClickListener, MediaPlayer.OnPreparedListener {

	private Button				playButton;
	private RelativeLayout		webviewLayout;
	private ImageButton			closeGame, closeAbout;
	private Button				infoButton;
	private RelativeLayout		about;

	InterstitialAd				mInterstitialAd;

	private AdView				mAdView;

	private VideoView			videoView;
	private ProgressDialog		progressDialog;

	// Runs the position poll, so that onStop can remove it before VideoView releases the player.
	private Handler				handler	= new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);

		mAdView = (AdView) findViewById(R.id.adView);

		// request
		requestNewInterstitial();

		// MainActivity's grid click sets this extra from the tapped Videos entry.
		String link = getIntent().getStringExtra("link");

		// The dialog stays up until onPrepared or onError dismisses it.
		progressDialog = ProgressDialog.show(VideoPlayer.this, "", "Loading...", false);

		videoView = (VideoView) findViewById(R.id.videoView);

		MediaController mediaController = new MediaController(VideoPlayer.this);
		videoView.setZOrderOnTop(false);
		mediaController.setAnchorView(videoView);

		Uri video = Uri.parse(link);

		videoView.setMediaController(mediaController);

		videoView.setVideoURI(video);
		videoView.requestFocus();
		// This is called before preparation finishes; VideoView remembers the request and starts
		// once the player is prepared, and onPrepared also calls start on the player.
		videoView.start();
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(final MediaPlayer mp)
			{

				progressDialog.dismiss();

				mp.start();

				// poll until playback has actually started
				handler.post(new Runnable() {
					@Override
					public void run()
					{
						// The runnable reposts itself while the position is still 0 and stops once
						// playback has advanced: a check at 0 ms retries 50 ms later, and a check
						// at 120 ms ends the poll.
						if ( mp.getCurrentPosition() == 0 )
							handler.postDelayed(this, 50);
					}
				});
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				progressDialog.dismiss();
				// Returning false leaves the error unhandled, so VideoView falls back to its own
				// error handling.
				return false;
			}
		});
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// A restarted VideoView prepares again, and its onPrepared starts a new poll.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if ( closeAbout != null )
		{
			closeAbout.setOnClickListener(this);
		}

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if ( id == R.id.action_settings )
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		// Views are matched by reference against the stored buttons, and a view that matches none
		// of them is ignored.
		if ( v == playButton )
		{
			webviewLayout.setVisibility(View.VISIBLE);

		} else if ( v == infoButton )
		{

			mInterstitialAd.show();

		} else if ( v == closeGame )
		{

			webviewLayout.setVisibility(View.GONE);
		} else if ( v == closeAbout )
		{
			about.setVisibility(View.GONE);
		}

	}

	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		// Only the banner is loaded here, from a request built fresh on each call.
		mAdView.loadAd(adRequest);

	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		videoView.start();
	}

}
