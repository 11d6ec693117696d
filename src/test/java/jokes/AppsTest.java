/*
 * Runs the same tests against each of the three apps, which share class names under different
 * packages, by resolving every activity and adapter through reflection from the app's package
 * name. Each test builds a screen under Robolectric, drives it by hand through listeners, clicks
 * or the main looper, and checks views, started intents, dialogs and log lines. Ad activity is
 * counted from messages logged under the "Ads" tag. Ad loads answer on the main looper, so tests
 * idle the looper before counting shown interstitials.
 */
package jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jokes.TopPrankVedios2016.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Start, pick, play and menu, run in each of the three apps through its own classes. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {
    @Parameters(name = "{0}")
    public static List<Object[]> apps() {
        // Each row is the package name under jokes and the link that grid cell 3 must open in that
        // app.
        return Arrays.asList(new Object[][] {
            {"BestFunnyVedios", "http://203.0.113.10/Apps/vedios/bs4.mp4"},
            {"FunniestVedios", "http://203.0.113.10/Apps/vedios/bs4.mp4"},
            {"TopPrankVedios2016", "http://203.0.113.10/Apps/vedios/vid4.mp4"},
        });
    }

    private final String app;
    /**
     * Expected "link" extra for position 3; the player tests also use it as the video source.
     */
    private final String link3;

    public AppsTest(String app, String link3) {
        this.app = app;
        this.link3 = link3;
    }

    private Class<? extends Activity> activity(String name) throws Exception {
        // For example, app "FunniestVedios" and name "VideoPlayer" give
        // jokes.FunniestVedios.VideoPlayer; asSubclass fails if that class is not an Activity.
        return Class.forName("jokes." + app + "." + name).asSubclass(Activity.class);
    }

    private long adLogs(String prefix) {
        // Counts by message prefix, so "Interstitial ad shown" matches whatever unit id follows
        // it.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    private ActivityController<? extends Activity> playerController() throws Exception {
        Intent intent = new Intent().putExtra("link", link3);
        // setup() creates, starts and resumes the player, so its views, dialog and listeners exist
        // on return.
        return Robolectric.buildActivity(activity("VideoPlayer"), intent).setup();
    }

    private Activity startPlayer() throws Exception {
        return playerController().get();
    }

    private MediaPlayer preparedMediaPlayer() throws Exception {
        // Robolectric prepares only sources with registered info; this gives the link a 10000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link3), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(link3);
        mp.prepare();
        return mp;
    }

    @Test
    public void startShowsTheGridAndAnInterstitial() throws Exception {
        Activity main = Robolectric.buildActivity(activity("MainActivity")).setup().get();
        // Lets queued ad-load callbacks run so the interstitial can be shown before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = main.findViewById(R.id.homeGridview);
        assertEquals(12, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        // Cell 1 shows the second video's title followed by a space and its position.
        assertEquals("Prank 2  1", ((TextView) cell.findViewById(R.id.profileName)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.profile)).getDrawable());
        // Passing the cell back as convertView must reuse it instead of inflating a new one, and
        // its title must be rewritten.
        assertSame(cell, grid.getAdapter().getView(3, cell, grid));
        assertEquals("Prank 4 3", ((TextView) cell.findViewById(R.id.profileName)).getText().toString());
        assertEquals(1, adLogs("Banner ad requested"));
        assertEquals(1, adLogs("Interstitial ad shown"));
    }

    @Test
    public void pickingACellPlaysItsLinkAfterAnInterstitial() throws Exception {
        Activity main = Robolectric.buildActivity(activity("MainActivity")).setup().get();
        GridView grid = main.findViewById(R.id.homeGridview);
        grid.performItemClick(null, 3, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(activity("VideoPlayer").getName(), started.getComponent().getClassName());
        assertEquals(link3, started.getStringExtra("link"));
        // One interstitial from start and one from the pick, so the pick also goes through an ad
        // before playing.
        assertEquals(2, adLogs("Interstitial ad shown"));
    }

    @Test
    public void playerLoadsThenPlays() throws Exception {
        Activity player = startPlayer();
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(link3, shadowOf(videoView).getVideoURIString());
        assertEquals(1, adLogs("Banner ad requested"));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());

        MediaPlayer mp = preparedMediaPlayer();
        // Preparation is fired by hand, since the VideoView never loads the link itself here.
        shadowOf(videoView).getOnPreparedListener().onPrepared(mp);
        assertFalse(dialog.isShowing());
        assertTrue(mp.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms of looper time the playing player must have advanced past zero.
        assertTrue(mp.getCurrentPosition() > 0);
    }

    @Test
    public void playerClosesTheDialogOnErrorAndStopsPollingWhenStopped() throws Exception {
        VideoView failing = startPlayer().findViewById(R.id.videoView);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // An error must dismiss the loading dialog just as preparation does.
        shadowOf(failing).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(dialog.isShowing());

        // VideoView releases its player once the stopped screen's surface is gone, and a device
        // throws when a released player is read.
        ActivityController<? extends Activity> controller = playerController();
        VideoView videoView = controller.get().findViewById(R.id.videoView);
        MediaPlayer mp = preparedMediaPlayer();
        // EMULATE makes calls on the released player throw, as on a device.
        shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(videoView).getOnPreparedListener().onPrepared(mp);
        controller.pause().stop();
        mp.release();
        // Passes only if nothing reads the released player during these 200 ms, that is, if the
        // stopped screen no longer polls it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void menuConsumesSettingsOnly() throws Exception {
        Activity player = startPlayer();
        // PopupMenu supplies a real Menu instance for the activity to inflate into.
        Menu menu = new PopupMenu(player, null).getMenu();
        assertTrue(player.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(player.onOptionsItemSelected(settings));
        // Any item other than settings is left unconsumed.
        assertFalse(player.onOptionsItemSelected(menu.add("Other")));
    }

    @Test
    public void nullListGivesAnEmptyGrid() throws Exception {
        Context context = Robolectric.buildActivity(activity("MainActivity")).get();
        BaseAdapter adapter = (BaseAdapter) Class.forName("jokes." + app + ".ImageAdapter")
                .getConstructor(Context.class, ArrayList.class).newInstance(context, null);
        assertEquals(0, adapter.getCount());
    }
}
