/*
 * Pairs a video's display title with its URL in public fields; the constructor takes the title
 * first.
 */
package jokes.FunniestVedios;

public class Videos {
    public String link,title;
    public Videos(String title,String vedioLink){
        this.link = vedioLink;
        this.title = title;
    }
}
