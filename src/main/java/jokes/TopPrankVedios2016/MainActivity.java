/*
 * Shows a grid of twelve prank videos built in onCreate and opens VideoPlayer with the tapped
 * entry's link. The same list backs both the ImageAdapter and the click handler, so grid positions
 * and list indices line up. Ads run alongside: requestNewInterstitial loads a banner and an
 * interstitial from one request, and the interstitial's listener shows it as soon as it loads,
 * both at startup and after each tap.
 */
package jokes.TopPrankVedios2016;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity
{

	InterstitialAd			mInterstitialAd;
	private AdView			mAdView;

	private ArrayList<Videos>	videoLinksNTitle	= new ArrayList<Videos>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);

		// The interstitial must exist and have its listener before requestNewInterstitial runs,
		// since that call loads it and onAdLoaded shows it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed()
			{
			}

			@Override
			public void onAdLoaded()
			{
				// Showing from onAdLoaded means every completed load, including those started by
				// grid taps, puts the ad on screen.
				mInterstitialAd.show();

			}
		});

		// Assigned before requestNewInterstitial, because that method also loads the banner
		// through this field.
		mAdView = (AdView) findViewById(R.id.adView);

		// request
		requestNewInterstitial();

		videoLinksNTitle.add(new Videos("Prank 1", "http://203.0.113.10/Apps/vedios/test.mp4"));
		videoLinksNTitle.add(new Videos("Prank 2 ", "http://203.0.113.10/Apps/vedios/vid2.mp4"));
		videoLinksNTitle.add(new Videos("Prank 3", "http://203.0.113.10/Apps/vedios/vid3.mp4"));
		videoLinksNTitle.add(new Videos("Prank 4", "http://203.0.113.10/Apps/vedios/vid4.mp4"));
		videoLinksNTitle.add(new Videos("Prank 5", "http://203.0.113.10/Apps/vedios/vid5.mp4"));
		videoLinksNTitle.add(new Videos("Prank 6", "http://203.0.113.10/Apps/vedios/vid6.mp4"));
		videoLinksNTitle.add(new Videos("Prank 7", "http://203.0.113.10/Apps/vedios/vid7.mp4"));
		videoLinksNTitle.add(new Videos("Prank 8", "http://203.0.113.10/Apps/vedios/vid2.mp4"));
		videoLinksNTitle.add(new Videos("Parnk 9", "http://203.0.113.10/Apps/vedios/vid7.mp4"));
		videoLinksNTitle.add(new Videos("Prank 10", "http://203.0.113.10/Apps/vedios/vid6.mp4"));
		videoLinksNTitle.add(new Videos("Prank 11", "http://203.0.113.10/Apps/vedios/vid4.mp4"));
		videoLinksNTitle.add(new Videos("Prank 12", "http://203.0.113.10/Apps/vedios/vid5.mp4"));
		
		
		
		GridView gridview = (GridView) findViewById(R.id.homeGridview);
		gridview.setAdapter(new ImageAdapter(this, videoLinksNTitle));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// Request an interstitial ad
				requestNewInterstitial();

				// The position indexes videoLinksNTitle directly; the adapter's id argument is
				// always 0 and is not used.
				Videos videos = videoLinksNTitle.get(position);

				Intent iv = new Intent(MainActivity.this, VideoPlayer.class);
				iv.putExtra("link", videos.link);
				startActivity(iv);

			}
		});

	}

	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		mInterstitialAd.loadAd(adRequest);

		mAdView.loadAd(adRequest);

	}

}
