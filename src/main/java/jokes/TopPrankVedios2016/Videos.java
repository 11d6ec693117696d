/*
 * Pairs a grid title with the video link VideoPlayer plays.
 */
package jokes.TopPrankVedios2016;

public class Videos
{
	public String	link;
	public String	title;

	public Videos(String title, String link)
	{
		this.link = link;
		this.title = title;
	}
}
