/*
 * Connects the activity_info_page_webseries_free layout to typed references for the views a caller
 * reads and updates. Beyond the series details, it also exposes an ExoPlayer StyledPlayerView
 * inside its own RelativeLayout, a ProgressBar, a NestedScrollView and close and cancel controls.
 * The flow matches the other binding: inflate builds the tree and passes it to bind. bind resolves
 * every id in a fixed order, binds the included ads view as a nested AddLayoutBinding, and either
 * returns a fully filled instance or throws naming the first id not found. Unlike the other
 * binding, root is looked up by its own id here and not taken from the bound tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import fenretia.in.ExpandableTextView;
import fenretia.in.R;

/**
 * Holds one final reference per required view for a single inflated tree; nothing is re-resolved
 * after construction.
 */
public final class ActivityInfoPageWebseriesFreeBinding implements ViewBinding {
  /**
   * The tree given to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included ads view, so that layout's children are reached through this
   * object rather than looked up here.
   */
  @NonNull
  public final AddLayoutBinding ads;

  @NonNull
  public final TextView audio;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView contentAdvisory;

  @NonNull
  public final TextView director;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView earnCoin;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView maturityRating;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView personalInfo;

  @NonNull
  public final ExpandableRelativeLayout personalInfoExpandableLayout;

  @NonNull
  public final RelativeLayout playerRoot;

  /**
   * Typed as ExoPlayer's StyledPlayerView, so the view under R.id.playerView must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView release;

  /**
   * Found by R.id.root in bind, not by casting the tree; findViewById also matches the view it is
   * called on, so this is rootView itself when the top-level view carries that id, and otherwise a
   * descendant.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * A separate FrameLayout found under R.id.root1; bind throws if it is absent, like any other
   * required view.
   */
  @NonNull
  public final FrameLayout root1;

  @NonNull
  public final RecyclerView rvepisodes;

  @NonNull
  public final RecyclerView rvsuggestion;

  @NonNull
  public final RecyclerView rvtrailer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView starring;

  @NonNull
  public final ImageView strike;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textRatings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trailorlayout;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView videoads;

  @NonNull
  public final ImageView wishList;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * returned non-null.
   */
  private ActivityInfoPageWebseriesFreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddLayoutBinding ads, @NonNull TextView audio, @NonNull ImageButton btnClose,
      @NonNull Button cancel, @NonNull TextView contentAdvisory, @NonNull TextView director,
      @NonNull ImageView download, @NonNull TextView earnCoin, @NonNull FrameLayout frame,
      @NonNull ImageView ivImage, @NonNull TextView maturityRating, @NonNull TextView minutes,
      @NonNull NestedScrollView nestedView, @NonNull ImageView paidBadge, @NonNull TextView pay,
      @NonNull TextView personalInfo, @NonNull ExpandableRelativeLayout personalInfoExpandableLayout,
      @NonNull RelativeLayout playerRoot, @NonNull StyledPlayerView playerView,
      @NonNull TextView presentedBy, @NonNull ProgressBar progressBar, @NonNull TextView release,
      @NonNull CoordinatorLayout root, @NonNull FrameLayout root1, @NonNull RecyclerView rvepisodes,
      @NonNull RecyclerView rvsuggestion, @NonNull RecyclerView rvtrailer, @NonNull ImageView share,
      @NonNull TextView starring, @NonNull ImageView strike, @NonNull TextView textDiscount,
      @NonNull TextView textRatings, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trailorlayout, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull ImageView videoads,
      @NonNull ImageView wishList) {
    this.rootView = rootView;
    this.ads = ads;
    this.audio = audio;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.contentAdvisory = contentAdvisory;
    this.director = director;
    this.download = download;
    this.earnCoin = earnCoin;
    this.frame = frame;
    this.ivImage = ivImage;
    this.maturityRating = maturityRating;
    this.minutes = minutes;
    this.nestedView = nestedView;
    this.paidBadge = paidBadge;
    this.pay = pay;
    this.personalInfo = personalInfo;
    this.personalInfoExpandableLayout = personalInfoExpandableLayout;
    this.playerRoot = playerRoot;
    this.playerView = playerView;
    this.presentedBy = presentedBy;
    this.progressBar = progressBar;
    this.release = release;
    this.root = root;
    this.root1 = root1;
    this.rvepisodes = rvepisodes;
    this.rvsuggestion = rvsuggestion;
    this.rvtrailer = rvtrailer;
    this.share = share;
    this.starring = starring;
    this.strike = strike;
    this.textDiscount = textDiscount;
    this.textRatings = textRatings;
    this.toolbar = toolbar;
    this.trailorlayout = trailorlayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.videoads = videoads;
    this.wishList = wishList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the tree given to bind, which is the freshly inflated layout when the instance came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityInfoPageWebseriesFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPageWebseriesFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout parameters for it, while
    // the add itself is left to the branch below.
    View root = inflater.inflate(R.layout.activity_info_page_webseries_free, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the tree already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout; the top-level view must be a CoordinatorLayout, since
   * the return casts it.
   */
  @NonNull
  public static ActivityInfoPageWebseriesFreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first missing id: if both cancel and frame are absent, the message names
    // only cancel, because cancel is checked earlier.
    missingId: {
      id = R.id.ads;
      View ads = rootView.findViewById(id);
      // A missing ads view skips the whole nested block rather than breaking, and still reaches
      // the throw with id left at R.id.ads.
      if (ads != null) {
        // The included layout is bound as soon as it is found, before the remaining lookups run.
        AddLayoutBinding binding_ads = AddLayoutBinding.bind(ads);
        id = R.id.audio;
        // findViewById casts to the declared type, so a view of another class under any of these
        // ids raises ClassCastException instead of the missing-view error.
        TextView audio = rootView.findViewById(id);
        if (audio == null) {
          break missingId;
        }

        id = R.id.btn_close;
        ImageButton btnClose = rootView.findViewById(id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.cancel;
        Button cancel = rootView.findViewById(id);
        if (cancel == null) {
          break missingId;
        }

        id = R.id.content_advisory;
        TextView contentAdvisory = rootView.findViewById(id);
        if (contentAdvisory == null) {
          break missingId;
        }

        id = R.id.director;
        TextView director = rootView.findViewById(id);
        if (director == null) {
          break missingId;
        }

        id = R.id.download;
        ImageView download = rootView.findViewById(id);
        if (download == null) {
          break missingId;
        }

        id = R.id.earn_coin;
        TextView earnCoin = rootView.findViewById(id);
        if (earnCoin == null) {
          break missingId;
        }

        id = R.id.frame;
        FrameLayout frame = rootView.findViewById(id);
        if (frame == null) {
          break missingId;
        }

        id = R.id.ivImage;
        ImageView ivImage = rootView.findViewById(id);
        if (ivImage == null) {
          break missingId;
        }

        id = R.id.maturity_rating;
        TextView maturityRating = rootView.findViewById(id);
        if (maturityRating == null) {
          break missingId;
        }

        id = R.id.minutes;
        TextView minutes = rootView.findViewById(id);
        if (minutes == null) {
          break missingId;
        }

        id = R.id.nestedView;
        NestedScrollView nestedView = rootView.findViewById(id);
        if (nestedView == null) {
          break missingId;
        }

        id = R.id.paidBadge;
        ImageView paidBadge = rootView.findViewById(id);
        if (paidBadge == null) {
          break missingId;
        }

        id = R.id.pay;
        TextView pay = rootView.findViewById(id);
        if (pay == null) {
          break missingId;
        }

        id = R.id.personal_info;
        TextView personalInfo = rootView.findViewById(id);
        if (personalInfo == null) {
          break missingId;
        }

        id = R.id.personal_info_expandableLayout;
        ExpandableRelativeLayout personalInfoExpandableLayout = rootView.findViewById(id);
        if (personalInfoExpandableLayout == null) {
          break missingId;
        }

        id = R.id.player_root;
        RelativeLayout playerRoot = rootView.findViewById(id);
        if (playerRoot == null) {
          break missingId;
        }

        id = R.id.playerView;
        StyledPlayerView playerView = rootView.findViewById(id);
        if (playerView == null) {
          break missingId;
        }

        id = R.id.presentedBy;
        TextView presentedBy = rootView.findViewById(id);
        if (presentedBy == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.release;
        TextView release = rootView.findViewById(id);
        if (release == null) {
          break missingId;
        }

        id = R.id.root;
        // A lookup by id rather than a cast, so this field can fail as missing, unlike the
        // matching field in the non-free binding.
        CoordinatorLayout root = rootView.findViewById(id);
        if (root == null) {
          break missingId;
        }

        id = R.id.root1;
        FrameLayout root1 = rootView.findViewById(id);
        if (root1 == null) {
          break missingId;
        }

        id = R.id.rvepisodes;
        RecyclerView rvepisodes = rootView.findViewById(id);
        if (rvepisodes == null) {
          break missingId;
        }

        id = R.id.rvsuggestion;
        RecyclerView rvsuggestion = rootView.findViewById(id);
        if (rvsuggestion == null) {
          break missingId;
        }

        id = R.id.rvtrailer;
        RecyclerView rvtrailer = rootView.findViewById(id);
        if (rvtrailer == null) {
          break missingId;
        }

        id = R.id.share;
        ImageView share = rootView.findViewById(id);
        if (share == null) {
          break missingId;
        }

        id = R.id.starring;
        TextView starring = rootView.findViewById(id);
        if (starring == null) {
          break missingId;
        }

        id = R.id.strike;
        ImageView strike = rootView.findViewById(id);
        if (strike == null) {
          break missingId;
        }

        id = R.id.text_discount;
        TextView textDiscount = rootView.findViewById(id);
        if (textDiscount == null) {
          break missingId;
        }

        id = R.id.text_ratings;
        TextView textRatings = rootView.findViewById(id);
        if (textRatings == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.trailorlayout;
        LinearLayout trailorlayout = rootView.findViewById(id);
        if (trailorlayout == null) {
          break missingId;
        }

        id = R.id.tvDesc;
        ExpandableTextView tvDesc = rootView.findViewById(id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tvName;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tvTag;
        TextView tvTag = rootView.findViewById(id);
        if (tvTag == null) {
          break missingId;
        }

        id = R.id.videoads;
        ImageView videoads = rootView.findViewById(id);
        if (videoads == null) {
          break missingId;
        }

        id = R.id.wishList;
        ImageView wishList = rootView.findViewById(id);
        if (wishList == null) {
          break missingId;
        }

        // Reached only when every lookup returned non-null; the cast of rootView here is where a
        // top-level view of another class fails, after all the lookups.
        return new ActivityInfoPageWebseriesFreeBinding((CoordinatorLayout) rootView, binding_ads,
            audio, btnClose, cancel, contentAdvisory, director, download, earnCoin, frame, ivImage,
            maturityRating, minutes, nestedView, paidBadge, pay, personalInfo,
            personalInfoExpandableLayout, playerRoot, playerView, presentedBy, progressBar, release,
            root, root1, rvepisodes, rvsuggestion, rvtrailer, share, starring, strike, textDiscount,
            textRatings, toolbar, trailorlayout, tvDesc, tvName, tvTag, videoads, wishList);
      }
    }
    // getResourceName gives the package:type/entry form, so a missing playerView yields a message
    // ending in :id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause for a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
