/*
 * Gives typed access to the twenty-nine child views of the exo_playback_free layout, whose root is
 * a RelativeLayout. inflate builds the tree from that layout and passes its root to bind, and bind
 * can also take a tree inflated elsewhere. bind looks up each view by id in a fixed order and
 * throws at the first one not found. Otherwise it hands every view to the private constructor,
 * which stores them in final fields. Callers therefore get either a complete binding or an
 * exception, never a binding with null fields.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import fenretia.in.R;

public final class ExoPlaybackFreeBinding implements ViewBinding {
  /**
   * Non-null because bind casts and passes the exact view it was given; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aspectRatio;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatTextView btnEpisode;

  @NonNull
  public final AppCompatTextView btnEpisodenext;

  @NonNull
  public final AppCompatTextView btnEpisodeprevious;

  @NonNull
  public final AppCompatImageButton btnList;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the ExoPlayer UI time bar, so the view with id exo_progress must be that class or a
   * subclass; if it is not, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final LinearLayout linearepisode;

  @NonNull
  public final LinearLayout linearlayoutbwd;

  @NonNull
  public final LinearLayout linearlayoutfwd;

  @NonNull
  public final LinearLayout playlayout;

  @NonNull
  public final ImageButton qualitySelection;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final TextView tvNameVideo;

  private ExoPlaybackFreeBinding(@NonNull RelativeLayout rootView, @NonNull Button aspectRatio,
      @NonNull ImageButton back, @NonNull AppCompatImageButton btnCancel,
      @NonNull AppCompatTextView btnEpisode, @NonNull AppCompatTextView btnEpisodenext,
      @NonNull AppCompatTextView btnEpisodeprevious, @NonNull AppCompatImageButton btnList,
      @NonNull ProgressBar exoBuffering, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageButton exoSettings, @NonNull FrameLayout frame2,
      @NonNull FrameLayout frame3, @NonNull LinearLayout linearepisode,
      @NonNull LinearLayout linearlayoutbwd, @NonNull LinearLayout linearlayoutfwd,
      @NonNull LinearLayout playlayout, @NonNull ImageButton qualitySelection,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvSuggestions,
      @NonNull LinearLayout seekLayout, @NonNull ImageView setting, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title1, @NonNull TextView tvNameVideo) {
    this.rootView = rootView;
    this.aspectRatio = aspectRatio;
    this.back = back;
    this.btnCancel = btnCancel;
    this.btnEpisode = btnEpisode;
    this.btnEpisodenext = btnEpisodenext;
    this.btnEpisodeprevious = btnEpisodeprevious;
    this.btnList = btnList;
    this.exoBuffering = exoBuffering;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSettings = exoSettings;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.linearepisode = linearepisode;
    this.linearlayoutbwd = linearlayoutbwd;
    this.linearlayoutfwd = linearlayoutfwd;
    this.playlayout = playlayout;
    this.qualitySelection = qualitySelection;
    this.rvEpisodes = rvEpisodes;
    this.rvSuggestions = rvSuggestions;
    this.seekLayout = seekLayout;
    this.setting = setting;
    this.title = title;
    this.title1 = title1;
    this.tvNameVideo = tvNameVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as its RelativeLayout class.
    return rootView;
  }

  @NonNull
  public static ExoPlaybackFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no params from a container
    // and the tree is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout's own root instead of parent, which bind
    // needs both to search from and to cast to RelativeLayout. The parent is still used to build
    // layout params. Attaching happens afterwards by hand, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exo_playback_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call runs twenty-nine separate searches of the tree and returns a new binding. Calling it
   * again on the same root yields another binding holding the same view objects, so one binding
   * per inflated tree is enough.
   */
  @NonNull
  public static ExoPlaybackFreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in {@code id}.
    int id;
    // Each lookup sets id before searching, so the value left in id at a break is the one that
    // failed. The order of lookups decides which id is reported when several are missing; for
    // example, a missing frame2 is reported ahead of a missing title.
    missingId: {
      id = R.id.aspectRatio;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with the right id but an unrelated class therefore throws
      // ClassCastException here rather than reaching the break.
      Button aspectRatio = rootView.findViewById(id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatImageButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_episode;
      AppCompatTextView btnEpisode = rootView.findViewById(id);
      if (btnEpisode == null) {
        break missingId;
      }

      id = R.id.btn_episodenext;
      AppCompatTextView btnEpisodenext = rootView.findViewById(id);
      if (btnEpisodenext == null) {
        break missingId;
      }

      id = R.id.btn_episodeprevious;
      AppCompatTextView btnEpisodeprevious = rootView.findViewById(id);
      if (btnEpisodeprevious == null) {
        break missingId;
      }

      id = R.id.btn_list;
      AppCompatImageButton btnList = rootView.findViewById(id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = rootView.findViewById(id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = rootView.findViewById(id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = rootView.findViewById(id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = rootView.findViewById(id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = rootView.findViewById(id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.linearepisode;
      LinearLayout linearepisode = rootView.findViewById(id);
      if (linearepisode == null) {
        break missingId;
      }

      id = R.id.linearlayoutbwd;
      LinearLayout linearlayoutbwd = rootView.findViewById(id);
      if (linearlayoutbwd == null) {
        break missingId;
      }

      id = R.id.linearlayoutfwd;
      LinearLayout linearlayoutfwd = rootView.findViewById(id);
      if (linearlayoutfwd == null) {
        break missingId;
      }

      id = R.id.playlayout;
      LinearLayout playlayout = rootView.findViewById(id);
      if (playlayout == null) {
        break missingId;
      }

      id = R.id.quality_selection;
      ImageButton qualitySelection = rootView.findViewById(id);
      if (qualitySelection == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = rootView.findViewById(id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.seekLayout;
      LinearLayout seekLayout = rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      TextView tvNameVideo = rootView.findViewById(id);
      if (tvNameVideo == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast requires the view passed to bind to be a
      // RelativeLayout, and any other root type throws ClassCastException only after all the
      // lookups have run.
      return new ExoPlaybackFreeBinding((RelativeLayout) rootView, aspectRatio, back, btnCancel,
          btnEpisode, btnEpisodenext, btnEpisodeprevious, btnList, exoBuffering, exoDuration,
          exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew, exoSettings, frame2, frame3,
          linearepisode, linearlayoutbwd, linearlayoutfwd, playlayout, qualitySelection, rvEpisodes,
          rvSuggestions, seekLayout, setting, title, title1, tvNameVideo);
    }
    // Reached only through a break. getResourceName maps the saved id to its full resource name,
    // such as the name for R.id.seekLayout when that view was the first one missing. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
