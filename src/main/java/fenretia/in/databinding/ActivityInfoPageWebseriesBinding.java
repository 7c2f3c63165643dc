/*
 * Connects the activity_info_page_webseries layout to typed references for the views a caller
 * reads and updates. A caller gets an instance in one of two ways. It can inflate the layout
 * through one of the inflate overloads, which hand the new tree to bind. It can also pass an
 * already inflated tree straight to bind. bind looks up each required id in a fixed order, wraps
 * the included ads view in its own AddLayoutBinding, and builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. All fields are final, so
 * an instance stays tied to the one tree it was built from.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import fenretia.in.ExpandableTextView;
import fenretia.in.R;

/**
 * Holds one reference per required view; getRoot returns the CoordinatorLayout at the top of the
 * tree.
 */
public final class ActivityInfoPageWebseriesBinding implements ViewBinding {
  /**
   * The tree passed to bind, cast to CoordinatorLayout; in this class the public root field holds
   * the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included ads view rather than the view itself, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final AddLayoutBinding ads;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView contentAdvisory;

  @NonNull
  public final TextView director;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView earnCoin;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linearTrailer;

  @NonNull
  public final TextView maturityRating;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView personalInfo;

  @NonNull
  public final ExpandableRelativeLayout personalInfoExpandableLayout;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final TextView release;

  /**
   * Not found by id: bind assigns it from a cast of the bound tree, so it is always the same
   * object as rootView and no lookup can fail for it.
   */
  @NonNull
  public final CoordinatorLayout root;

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
  public final TextView textRating;

  @NonNull
  public final TextView textRatings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trailer;

  @NonNull
  public final LinearLayout trailorlayout;

  /**
   * Declared as the project's ExpandableTextView, so the view under tvDesc must be that class for
   * bind to succeed.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView wishList;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ActivityInfoPageWebseriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddLayoutBinding ads, @NonNull TextView audio, @NonNull TextView contentAdvisory,
      @NonNull TextView director, @NonNull ImageView download, @NonNull TextView earnCoin,
      @NonNull ImageView ivImage, @NonNull LinearLayout linearTrailer,
      @NonNull TextView maturityRating, @NonNull ImageView paidBadge, @NonNull TextView pay,
      @NonNull TextView personalInfo, @NonNull ExpandableRelativeLayout personalInfoExpandableLayout,
      @NonNull TextView presentedBy, @NonNull TextView release, @NonNull CoordinatorLayout root,
      @NonNull RecyclerView rvepisodes, @NonNull RecyclerView rvsuggestion,
      @NonNull RecyclerView rvtrailer, @NonNull ImageView share, @NonNull TextView starring,
      @NonNull ImageView strike, @NonNull TextView textDiscount, @NonNull TextView textRating,
      @NonNull TextView textRatings, @NonNull Toolbar toolbar, @NonNull ImageView trailer,
      @NonNull LinearLayout trailorlayout, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull ImageView wishList) {
    this.rootView = rootView;
    this.ads = ads;
    this.audio = audio;
    this.contentAdvisory = contentAdvisory;
    this.director = director;
    this.download = download;
    this.earnCoin = earnCoin;
    this.ivImage = ivImage;
    this.linearTrailer = linearTrailer;
    this.maturityRating = maturityRating;
    this.paidBadge = paidBadge;
    this.pay = pay;
    this.personalInfo = personalInfo;
    this.personalInfoExpandableLayout = personalInfoExpandableLayout;
    this.presentedBy = presentedBy;
    this.release = release;
    this.root = root;
    this.rvepisodes = rvepisodes;
    this.rvsuggestion = rvsuggestion;
    this.rvtrailer = rvtrailer;
    this.share = share;
    this.starring = starring;
    this.strike = strike;
    this.textDiscount = textDiscount;
    this.textRating = textRating;
    this.textRatings = textRatings;
    this.toolbar = toolbar;
    this.trailer = trailer;
    this.trailorlayout = trailorlayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.wishList = wishList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters that depend on a container are not built and the
   * tree is left detached.
   */
  @NonNull
  public static ActivityInfoPageWebseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPageWebseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that fit that parent
    // without adding the view; the add happens below only when requested.
    View root = inflater.inflate(R.layout.activity_info_page_webseries, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere; the top-level view
   * must be a CoordinatorLayout or a cast below fails.
   */
  @NonNull
  public static ActivityInfoPageWebseriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The checks stop at the first missing id: if audio and director are both absent, the
    // exception names only audio, because audio is checked first.
    missingId: {
      id = R.id.ads;
      View ads = rootView.findViewById(id);
      // A missing ads view skips the whole nested block instead of breaking, which still reaches
      // the throw with id left at R.id.ads.
      if (ads != null) {
        // The included layout is bound as soon as it is found, before any of the remaining lookups
        // run.
        AddLayoutBinding binding_ads = AddLayoutBinding.bind(ads);
        id = R.id.audio;
        // findViewById casts to the declared type, so a view of another class under this id raises
        // ClassCastException rather than the missing-view error.
        TextView audio = rootView.findViewById(id);
        if (audio == null) {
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

        id = R.id.ivImage;
        ImageView ivImage = rootView.findViewById(id);
        if (ivImage == null) {
          break missingId;
        }

        id = R.id.linear_trailer;
        LinearLayout linearTrailer = rootView.findViewById(id);
        if (linearTrailer == null) {
          break missingId;
        }

        id = R.id.maturity_rating;
        TextView maturityRating = rootView.findViewById(id);
        if (maturityRating == null) {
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

        id = R.id.presentedBy;
        TextView presentedBy = rootView.findViewById(id);
        if (presentedBy == null) {
          break missingId;
        }

        id = R.id.release;
        TextView release = rootView.findViewById(id);
        if (release == null) {
          break missingId;
        }

        // This cast sits partway through the lookups: a root that is not a CoordinatorLayout
        // passes every check above and then fails here with ClassCastException.
        CoordinatorLayout root = (CoordinatorLayout) rootView;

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

        id = R.id.text_rating;
        TextView textRating = rootView.findViewById(id);
        if (textRating == null) {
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

        id = R.id.trailer;
        ImageView trailer = rootView.findViewById(id);
        if (trailer == null) {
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

        id = R.id.wishList;
        ImageView wishList = rootView.findViewById(id);
        if (wishList == null) {
          break missingId;
        }

        // Reached only when every lookup returned non-null; rootView is cast again to fill the
        // private field.
        return new ActivityInfoPageWebseriesBinding((CoordinatorLayout) rootView, binding_ads,
            audio, contentAdvisory, director, download, earnCoin, ivImage, linearTrailer,
            maturityRating, paidBadge, pay, personalInfo, personalInfoExpandableLayout, presentedBy,
            release, root, rvepisodes, rvsuggestion, rvtrailer, share, starring, strike,
            textDiscount, textRating, textRatings, toolbar, trailer, trailorlayout, tvDesc, tvName,
            tvTag, wishList);
      }
    }
    // getResourceName gives the package:type/entry form, so a missing audio view yields a message
    // ending in :id/audio.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
