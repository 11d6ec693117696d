/*
 * Shows a grid of twelve titled video links and opens the player for the one tapped. On creation
 * it builds an interstitial ad whose listener shows it as soon as it loads, finds the banner, and
 * requests both ads. Each tap requests both ads again, then starts VideoPlayer with the tapped
 * entry's URL in the "link" extra. The list is filled before the grid gets it, and the click
 * handler reads it by the position the grid reports.
 */
package jokes.FunniestVedios;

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

public class MainActivity extends Activity {
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Title and URL pairs in grid order, so index 0 is "Prank 1" and index 11 is "Prank 12".
     */
    private ArrayList<Videos> videoLinksNTitle = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Sets an ad listener to show interstitial ads when they're available.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Every load request ends in a show, so each call to requestNewInterstitial puts
                // the interstitial on screen once its load finishes.
                mInterstitialAd.show();
            }

            public void onAdClosed() {
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        // Must come after both the interstitial is built and mAdView is found, because
        // requestNewInterstitial calls loadAd on both and would throw on a null field.
        requestNewInterstitial();

        // Adding Data
        videoLinksNTitle.add(new Videos("Prank 1", "http://203.0.113.10/Apps/vedios/bs1.mp4"));
        videoLinksNTitle.add(new Videos("Prank 2 ", "http://203.0.113.10/Apps/vedios/bs2.mp4"));
        videoLinksNTitle.add(new Videos("Prank 3", "http://203.0.113.10/Apps/vedios/bs3.mp4"));
        videoLinksNTitle.add(new Videos("Prank 4", "http://203.0.113.10/Apps/vedios/bs4.mp4"));
        videoLinksNTitle.add(new Videos("Prank 5", "http://203.0.113.10/Apps/vedios/bs5.mp4"));
        videoLinksNTitle.add(new Videos("Prank 6", "http://203.0.113.10/Apps/vedios/bs6.mp4"));
        videoLinksNTitle.add(new Videos("Prank 7", "http://203.0.113.10/Apps/vedios/bs7.mp4"));
        videoLinksNTitle.add(new Videos("Prank 8", "http://203.0.113.10/Apps/vedios/bs8.mp4"));
        videoLinksNTitle.add(new Videos("Parnk 9", "http://203.0.113.10/Apps/vedios/bs9.mp4"));
        videoLinksNTitle.add(new Videos("Prank 10", "http://203.0.113.10/Apps/vedios/bs10.mp4"));
        videoLinksNTitle.add(new Videos("Prank 11", "http://203.0.113.10/Apps/vedios/bs11.mp4"));
        videoLinksNTitle.add(new Videos("Prank 12", "http://203.0.113.10/Apps/vedios/bs12.mp4"));

        GridView gridview = (GridView) findViewById(R.id.homeGridview);
        // The adapter gets this list, which the click handler below reads by the tapped grid
        // position.
        gridview.setAdapter(new ImageAdapter(this, videoLinksNTitle));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Reloads both ads on every tap, so the onAdLoaded listener shows a new
                // interstitial after each selection.
                requestNewInterstitial();
                Videos videos = videoLinksNTitle.get(position);
                Intent i = new Intent(MainActivity.this, VideoPlayer.class);
                // The key "link" must match the getStringExtra("link") call in VideoPlayer.
                i.putExtra("link", videos.link);
                startActivity(i);
            }
        });

    }
    /**
     * Builds one AdRequest and passes it to both the interstitial and the banner, so both fields
     * must already be set.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        mAdView.loadAd(adRequest);
    }
}
