/*
 * Checks helper classes outside the app's screens: server date formatting, the tap-to-expand
 * description, and the track selection dialog for the video player. Host is a bare AppCompat
 * activity that gives the widget and the dialog a themed context and a fragment manager. The track
 * test builds an ExoPlayer DefaultTrackSelector with one video group of two formats and one audio
 * group, mapped through stub renderers from renderer. It then drives the dialog and reads back the
 * override the dialog writes into the selector.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fenretia.in.resolutions.TrackSelectionDialog;

/** The rules that the helper classes carry for the screens. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A minimal activity that gives the widgets and the dialog an AppCompat theme and a fragment
     * manager.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate, because AppCompatActivity checks for
            // an AppCompat theme while it is created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void parsesOnlyServerDates() {
        // Server dates come in as yyyy-MM-dd and go out as dd-MMM-yyyy, so 2024-03-05 becomes
        // 05-Mar-2024. Any other shape, such as "5 March", gives null.
        assertEquals("05-Mar-2024", Utils.parseDateToddMMyyyy("2024-03-05"));
        assertNull(Utils.parseDateToddMMyyyy("5 March"));
    }

    @Test
    public void descriptionExpandsAndCollapsesOnTap() {
        ExpandableTextView text = new ExpandableTextView(Robolectric.buildActivity(Host.class).setup().get(), null);
        // The collapsed view shows 3 lines. A tap lifts the limit to Integer.MAX_VALUE, and the
        // next tap brings back 3.
        assertEquals(3, text.getMaxLines());
        text.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        text.performClick();
        assertEquals(3, text.getMaxLines());
    }

    @Test
    public void trackDialogListsThePlayersTracksAndAppliesTheChoice() throws Exception {
        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        Host host = screen.get();
        DefaultTrackSelector selector = new DefaultTrackSelector(host);
        // The selector needs an invalidation listener and a bandwidth meter before selectTracks
        // can run; the listener does nothing here.
        selector.init(() -> { }, new DefaultBandwidthMeter.Builder(host).build());
        // No tracks are mapped yet, so the dialog would have nothing to show.
        assertFalse(TrackSelectionDialog.willHaveContent(selector));
        TrackGroup video = new TrackGroup(
                new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(640).setHeight(360).setAverageBitrate(800_000).build(),
                new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(1280).setHeight(720).setAverageBitrate(2_000_000).build());
        TrackGroup audio = new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2).setSampleRate(44100).build());
        // selectTracks maps the two groups to the renderers, and onSelectionActivated makes that
        // mapping current, which is what willHaveContent reads next.
        selector.onSelectionActivated(selector.selectTracks(
                new RendererCapabilities[]{renderer(C.TRACK_TYPE_VIDEO), renderer(C.TRACK_TYPE_AUDIO)},
                new TrackGroupArray(video, audio), new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY).info);
        assertTrue(TrackSelectionDialog.willHaveContent(selector));

        // A one-element array lets the lambda record the dismissal, because captured locals must
        // be effectively final.
        boolean[] dismissed = new boolean[1];
        TrackSelectionDialog dialog = TrackSelectionDialog.createForTrackSelector(selector, d -> dismissed[0] = true);
        dialog.show(host.getSupportFragmentManager(), null);
        // Idling runs the pending fragment transaction so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager tabs = dialog.getView().findViewById(R.id.track_selection_dialog_view_pager);
        // There are two tabs, one for the video group and one for the audio group.
        assertEquals(2, tabs.getAdapter().getCount());
        ViewGroup list = (ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // "None", "Auto", then one row per video track.
        assertEquals(4, list.getChildCount());
        // Index 3 is the second video row, the 1280x720 format, so the override checked below
        // selects track index 1 of the video group.
        View hd = list.getChildAt(3);
        hd.performClick();
        assertTrue(((CheckedTextView) hd).isChecked());
        dialog.getView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
        assertEquals(Arrays.asList(1), selector.getParameters().overrides.get(video).trackIndices);

        // Open while its screen is recreated, as on rotation: it closes instead of crashing.
        TrackSelectionDialog.createForTrackSelector(selector, d -> { }).show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate acts like a configuration change such as rotation.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Builds a stub renderer of one track type. It reports a format as handled only when the
     * format's MIME track type matches, so each group maps to a single renderer.
     */
    private static RendererCapabilities renderer(int trackType) {
        return new RendererCapabilities() {
            @Override
            public String getName() {
                return "renderer" + trackType;
            }

            @Override
            public int getTrackType() {
                return trackType;
            }

            @Override
            public int supportsFormat(Format format) {
                // Video formats get FORMAT_HANDLED only from the video stub and AAC only from the
                // audio stub; the other stub answers FORMAT_UNSUPPORTED_TYPE.
                return RendererCapabilities.create(MimeTypes.getTrackType(format.sampleMimeType) == trackType
                        ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE, ADAPTIVE_SEAMLESS, TUNNELING_NOT_SUPPORTED);
            }

            @Override
            public int supportsMixedMimeTypeAdaptation() {
                return ADAPTIVE_SEAMLESS;
            }
        };
    }
}
