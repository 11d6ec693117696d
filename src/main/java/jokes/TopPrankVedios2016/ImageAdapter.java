/*
 * Feeds the grid in MainActivity: each cell shows one Videos entry's title with its position
 * appended, plus a thumbnail picked from a fixed drawable table by that same position. Cells are
 * inflated once and then reused through convertView. The list passed in is kept by reference.
 */
package jokes.TopPrankVedios2016;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	private ArrayList<Videos> videoData;

	public ImageAdapter(Context c, ArrayList<Videos> videoData) {
		mContext = c;
		this.videoData = videoData;
	}

	public int getCount() {
		// A null list gives an empty grid, but getItem and getView still index the list directly.
		return videoData != null ? videoData.size() : 0;
	}

	public Object getItem(int position) {
		return videoData.get(position);
	}

	public long getItemId(int position) {
		// Every item reports id 0, so the id handed to click listeners carries no meaning, and
		// MainActivity looks items up by position instead.
		return 0;
	}

	// inflate (or reuse) a grid item showing the video title and its thumbnail
	public View getView(int position, View convertView, ViewGroup parent) {
		View homeListItem;

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Passing parent with attachToRoot false lets grid_items_view's layout params resolve
			// against the grid, while the GridView itself attaches the view.
			homeListItem = inflater.inflate(R.layout.grid_items_view, parent, false);
		} else {
			homeListItem = convertView;
		}

		Videos videos = videoData.get(position);


		TextView textView =  (TextView)homeListItem.findViewById(R.id.profileName);


		// The position is appended after a space, so item 0 titled "Prank 1" shows "Prank 1 0".
		textView.setText(videos.title + " " + position);

		ImageView imageView = (ImageView) homeListItem.findViewById(R.id.profile);
		// The thumbnail depends only on position, not on the video: position 0 gets play, 1 gets
		// play1, 2 gets play and 3 gets play2.
		imageView.setImageResource(mThumbIds[position]);



		return homeListItem;
	}

	// references to our images
	private Integer[] mThumbIds = { R.drawable.play, R.drawable.play1, R.drawable.play, R.drawable.play2,
			R.drawable.play, R.drawable.play3, R.drawable.play, R.drawable.play4, R.drawable.play, R.drawable.play5,
			R.drawable.play, R.drawable.play6, R.drawable.play, R.drawable.play7, R.drawable.play, R.drawable.play8,
			R.drawable.play, R.drawable.play9, R.drawable.play, R.drawable.play10, R.drawable.play, R.drawable.play,
			R.drawable.play , R.drawable.play };
}
