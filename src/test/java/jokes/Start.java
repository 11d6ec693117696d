package jokes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import jokes.TopPrankVedios2016.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app named by -Dapp (BestFunnyVedios, FunniestVedios or TopPrankVedios2016) at its
 * MainActivity as the launcher would, with Robolectric as the host, and prints the grid's titles.
 * Run by the README's start command; `mvn test` alone leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Class<? extends Activity> main =
                Class.forName("jokes." + System.getProperty("app") + ".MainActivity").asSubclass(Activity.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = activity.findViewById(R.id.homeGridview);
        Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = adapter.getView(i, null, grid).findViewById(R.id.profileName);
            System.out.println(title.getText());
        }
    }
}
