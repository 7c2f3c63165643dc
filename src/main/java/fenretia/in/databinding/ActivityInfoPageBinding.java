/*
 * Holds typed references to the views of the activity_info_page layout, whose root is a
 * CoordinatorLayout, plus a nested AddLayoutBinding for the view with id ads. The two inflate
 * overloads create the layout and delegate to bind. bind searches the root for each required child
 * in a fixed order, builds the nested binding as soon as the ads view turns up, and throws on the
 * first missing id. Once an instance exists, every public field refers to a view from that one
 * hierarchy. The root field is the same object that getRoot returns.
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

public final class ActivityInfoPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actualPrice;

  /**
   * This field holds a binding rather than a view: the result of AddLayoutBinding.bind on the view
   * with id ads. The widgets inside that view are reached through this object.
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
  public final TextView dislike;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView earnCoin;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView like;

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

  /**
   * This field has a library layout type. The lookup in bind is typed to it, so the view with this
   * id must be an ExpandableRelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableRelativeLayout personalInfoExpandableLayout;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final TextView release;

  /**
   * Holds the same reference as rootView. It is set from a cast of the bound view rather than from
   * a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout root;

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
   * Typed to ExpandableTextView from this app's package, so the view with id tvDesc must be of
   * that class.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView views;

  @NonNull
  public final ImageView wishList;

  /**
   * Parameters follow the same order in which bind finds the views. Being private, the constructor
   * only ever receives arguments that have already passed bind's null checks.
   */
  private ActivityInfoPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actualPrice, @NonNull AddLayoutBinding ads, @NonNull TextView audio,
      @NonNull TextView contentAdvisory, @NonNull TextView director, @NonNull TextView dislike,
      @NonNull ImageView download, @NonNull TextView earnCoin, @NonNull TextView finalPrice,
      @NonNull ImageView ivImage, @NonNull TextView like, @NonNull LinearLayout linearTrailer,
      @NonNull TextView maturityRating, @NonNull ImageView paidBadge, @NonNull TextView pay,
      @NonNull TextView personalInfo,
      @NonNull ExpandableRelativeLayout personalInfoExpandableLayout,
      @NonNull TextView presentedBy, @NonNull TextView proceed, @NonNull TextView release,
      @NonNull CoordinatorLayout root, @NonNull RecyclerView rvsuggestion,
      @NonNull RecyclerView rvtrailer, @NonNull ImageView share, @NonNull TextView starring,
      @NonNull ImageView strike, @NonNull TextView textDiscount, @NonNull TextView textRating,
      @NonNull TextView textRatings, @NonNull Toolbar toolbar, @NonNull ImageView trailer,
      @NonNull LinearLayout trailorlayout, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView views,
      @NonNull ImageView wishList) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.ads = ads;
    this.audio = audio;
    this.contentAdvisory = contentAdvisory;
    this.director = director;
    this.dislike = dislike;
    this.download = download;
    this.earnCoin = earnCoin;
    this.finalPrice = finalPrice;
    this.ivImage = ivImage;
    this.like = like;
    this.linearTrailer = linearTrailer;
    this.maturityRating = maturityRating;
    this.paidBadge = paidBadge;
    this.pay = pay;
    this.personalInfo = personalInfo;
    this.personalInfoExpandableLayout = personalInfoExpandableLayout;
    this.presentedBy = presentedBy;
    this.proceed = proceed;
    this.release = release;
    this.root = root;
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
    this.views = views;
    this.wishList = wishList;
  }

  /**
   * Satisfies ViewBinding by returning the same CoordinatorLayout that is also exposed through the
   * public root field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root receives no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply to the root without
    // adding it. Attaching is then done by hand only when asked, so attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throwing code after the block can still read
    // the last id tried.
    int id;
    // Every lookup sets id first and breaks out on null, skipping the return. The first missing
    // view in this order is therefore the one reported, and no later view is searched.
    missingId: {
      id = R.id.actualPrice;
      // findViewById is generic, so its result is cast to the declared type. A view with the right
      // id but the wrong class throws ClassCastException rather than breaking out to the
      // missing-id message.
      TextView actualPrice = rootView.findViewById(id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.ads;
      // Fetched only as a plain View, because its sole use is to be passed on to
      // AddLayoutBinding.bind.
      View ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups run. If a later id
      // turns out to be missing, this binding is simply dropped along with everything else.
      AddLayoutBinding binding_ads = AddLayoutBinding.bind(ads);

      id = R.id.audio;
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

      id = R.id.dislike;
      TextView dislike = rootView.findViewById(id);
      if (dislike == null) {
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

      id = R.id.finalPrice;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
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

      id = R.id.proceed;
      TextView proceed = rootView.findViewById(id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }

      // No lookup is needed because root is the passed-in view itself. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, before rvsuggestion is ever
      // searched.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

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

      // text_ratings is a separate id from text_rating above. Both must be present in the layout
      // for bind to succeed.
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

      id = R.id.views;
      TextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      id = R.id.wishList;
      ImageView wishList = rootView.findViewById(id);
      if (wishList == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so the rootView and root fields hold the
      // same reference. Arguments must line up exactly with the constructor's parameter list; many
      // neighbours share a type, so a swap would compile without complaint.
      return new ActivityInfoPageBinding((CoordinatorLayout) rootView, actualPrice, binding_ads,
          audio, contentAdvisory, director, dislike, download, earnCoin, finalPrice, ivImage, like,
          linearTrailer, maturityRating, paidBadge, pay, personalInfo, personalInfoExpandableLayout,
          presentedBy, proceed, release, root, rvsuggestion, rvtrailer, share, starring, strike,
          textDiscount, textRating, textRatings, toolbar, trailer, trailorlayout, tvDesc, tvName,
          tvTag, views, wishList);
    }
    // Reached only through a break. At that point id holds the first id whose lookup returned
    // null, and getResourceName converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
