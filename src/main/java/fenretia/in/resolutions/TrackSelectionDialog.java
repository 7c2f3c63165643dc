package fenretia.in.resolutions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.databinding.ListItemMultipleChoiceBinding;
import fenretia.in.databinding.ListItemSingleChoiceBinding;
import fenretia.in.databinding.TrackSelectionDialogBinding;

/**
 * Quality, audio and subtitle picker of the players: one tab per video, audio or text renderer,
 * listing "None", "Auto" and the renderer's tracks. OK hands the choice to the track selector,
 * Cancel leaves it as it was.
 */
public final class TrackSelectionDialog extends DialogFragment {

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    private final ArrayList<TrackTab> tabs = new ArrayList<>();

    /**
     * True when the current tracks give at least one tab.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static boolean showTabForRenderer(MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            return false;
        }
        int type = mappedTrackInfo.getRendererType(rendererIndex);
        return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (trackSelector == null) {
            // Rebuilt by the system with its recreated screen, it has no track selector to show:
            // the new player has its own, so this one closes.
            dismiss();
            return null;
        }
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        tabs.clear();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                tabs.add(new TrackTab(inflater, mappedTrackInfo, i, parameters));
            }
        }
        binding.trackSelectionDialogViewPager.setAdapter(new TabAdapter());
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager);
        binding.trackSelectionDialogTabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        binding.trackSelectionDialogCancelButton.setOnClickListener(v -> dismiss());
        binding.trackSelectionDialogOkButton.setOnClickListener(v -> {
            applySelection();
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private void applySelection() {
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        for (TrackTab tab : tabs) {
            builder.setRendererDisabled(tab.rendererIndex, tab.isDisabled);
            for (int g = 0; g < tab.trackGroups.length; g++) {
                builder.clearOverride(tab.trackGroups.get(g));
            }
            if (tab.override != null) {
                builder.addOverride(tab.override);
            }
        }
        trackSelector.setParameters(builder);
    }

    /**
     * The list of one renderer and what is picked in it: disabled, "Auto" (no override) or an
     * override of one track group. Groups that can switch between their tracks while playing
     * (adaptive video) take several ticks; the others take one.
     */
    private final class TrackTab {
        final int rendererIndex;
        final CharSequence title;
        final TrackGroupArray trackGroups;
        final View view;
        final CheckedTextView disableView;
        final CheckedTextView defaultView;
        final CheckedTextView[][] trackViews;
        final boolean[] adaptive;
        boolean isDisabled;
        @Nullable
        TrackSelectionOverride override;

        TrackTab(LayoutInflater inflater, MappedTrackInfo mappedTrackInfo, int rendererIndex, DefaultTrackSelector.Parameters parameters) {
            this.rendererIndex = rendererIndex;
            int type = mappedTrackInfo.getRendererType(rendererIndex);
            title = type == C.TRACK_TYPE_VIDEO ? "Video" : type == C.TRACK_TYPE_AUDIO ? "Audio" : "Text";
            trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            isDisabled = parameters.getRendererDisabled(rendererIndex);
            for (int g = 0; g < trackGroups.length && override == null; g++) {
                override = parameters.overrides.get(trackGroups.get(g));
            }

            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            disableView = ListItemSingleChoiceBinding.inflate(inflater, list, true).text1;
            disableView.setText("None");
            disableView.setOnClickListener(v -> {
                isDisabled = true;
                override = null;
                refresh();
            });
            defaultView = ListItemSingleChoiceBinding.inflate(inflater, list, true).text1;
            defaultView.setText("Auto");
            defaultView.setOnClickListener(v -> {
                isDisabled = false;
                override = null;
                refresh();
            });

            DefaultTrackNameProvider names = new DefaultTrackNameProvider(inflater.getContext().getResources());
            trackViews = new CheckedTextView[trackGroups.length][];
            adaptive = new boolean[trackGroups.length];
            for (int g = 0; g < trackGroups.length; g++) {
                TrackGroup group = trackGroups.get(g);
                adaptive[g] = group.length > 1 && mappedTrackInfo.getAdaptiveSupport(rendererIndex, g, false)
                        != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
                trackViews[g] = new CheckedTextView[group.length];
                for (int t = 0; t < group.length; t++) {
                    CheckedTextView trackView = adaptive[g]
                            ? ListItemMultipleChoiceBinding.inflate(inflater, list, true).text1
                            : ListItemSingleChoiceBinding.inflate(inflater, list, true).text1;
                    trackView.setText(names.getTrackName(group.getFormat(t)));
                    trackView.setEnabled(mappedTrackInfo.getTrackSupport(rendererIndex, g, t) == C.FORMAT_HANDLED);
                    final int groupIndex = g;
                    final int trackIndex = t;
                    trackView.setOnClickListener(v -> onTrackClicked(groupIndex, trackIndex));
                    trackViews[g][t] = trackView;
                }
            }
            NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
            scrollView.addView(list);
            view = scrollView;
            refresh();
        }

        private void onTrackClicked(int groupIndex, int trackIndex) {
            TrackGroup group = trackGroups.get(groupIndex);
            isDisabled = false;
            if (adaptive[groupIndex] && override != null && override.mediaTrackGroup.equals(group)) {
                List<Integer> indices = new ArrayList<>(override.trackIndices);
                if (indices.contains(trackIndex)) {
                    indices.remove(Integer.valueOf(trackIndex));
                } else {
                    indices.add(trackIndex);
                }
                override = indices.isEmpty() ? null : new TrackSelectionOverride(group, indices);
            } else {
                override = new TrackSelectionOverride(group, trackIndex);
            }
            refresh();
        }

        private void refresh() {
            disableView.setChecked(isDisabled);
            defaultView.setChecked(!isDisabled && override == null);
            for (int g = 0; g < trackViews.length; g++) {
                boolean overridden = !isDisabled && override != null && override.mediaTrackGroup.equals(trackGroups.get(g));
                for (int t = 0; t < trackViews[g].length; t++) {
                    trackViews[g][t].setChecked(overridden && override.trackIndices.contains(t));
                }
            }
        }
    }

    private final class TabAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = tabs.get(position).view;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }
}
