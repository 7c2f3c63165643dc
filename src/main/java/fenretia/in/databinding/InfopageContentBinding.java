/*
 * Binds the infopage_content layout, whose root is a ConstraintLayout, to twenty-six typed public
 * fields: nineteen TextViews, four ImageViews, a RecyclerView, an ExpandableRelativeLayout from
 * the expandablelayout library and an ExpandableTextView from the app's own package. inflate
 * obtains the root view. bind then looks up every child by id, in the same order as the
 * constructor parameters, and throws a NullPointerException naming the first id not found. Only
 * bind calls the private constructor, so any instance has every field set.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import fenretia.in.ExpandableTextView;
import fenretia.in.R;

public final class InfopageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualPrice;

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
  public final TextView like;

  @NonNull
  public final TextView maturityRating;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView personalInfo;

  @NonNull
  public final ExpandableRelativeLayout personalInfoExpandableLayout;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final TextView release;

  @NonNull
  public final RecyclerView rvsuggestion;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView starring;

  @NonNull
  public final ImageView strike;

  @NonNull
  public final TextView textRatings;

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
   * Nineteen TextViews and four ImageViews sit side by side in this parameter list. Swapping two
   * of the same type here or in the call in bind would still compile but bind fields to the wrong
   * views, so keep parameters, assignments and the call in one order.
   */
  private InfopageContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actualPrice,
      @NonNull TextView audio, @NonNull TextView contentAdvisory, @NonNull TextView director,
      @NonNull TextView dislike, @NonNull ImageView download, @NonNull TextView earnCoin,
      @NonNull TextView finalPrice, @NonNull TextView like, @NonNull TextView maturityRating,
      @NonNull TextView pay, @NonNull TextView personalInfo,
      @NonNull ExpandableRelativeLayout personalInfoExpandableLayout,
      @NonNull TextView presentedBy, @NonNull TextView proceed, @NonNull TextView release,
      @NonNull RecyclerView rvsuggestion, @NonNull ImageView share, @NonNull TextView starring,
      @NonNull ImageView strike, @NonNull TextView textRatings, @NonNull ExpandableTextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView views,
      @NonNull ImageView wishList) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.audio = audio;
    this.contentAdvisory = contentAdvisory;
    this.director = director;
    this.dislike = dislike;
    this.download = download;
    this.earnCoin = earnCoin;
    this.finalPrice = finalPrice;
    this.like = like;
    this.maturityRating = maturityRating;
    this.pay = pay;
    this.personalInfo = personalInfo;
    this.personalInfoExpandableLayout = personalInfoExpandableLayout;
    this.presentedBy = presentedBy;
    this.proceed = proceed;
    this.release = release;
    this.rvsuggestion = rvsuggestion;
    this.share = share;
    this.starring = starring;
    this.strike = strike;
    this.textRatings = textRatings;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.views = views;
    this.wishList = wishList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the root gets no layout parameters from a
   * container and the caller must add it to one itself.
   */
  @NonNull
  public static InfopageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfopageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation builds the whole tree, including the RecyclerView and both library and app views,
    // before any id is checked.
    View root = inflater.inflate(R.layout.infopage_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches addView on null, so callers that attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfopageContentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Twenty-six lookups run in sequence, and each sets id before searching, so a break reports
    // exactly the first missing view and views after it are never looked up. For example, if
    // release is absent, the message names id/release even when rvsuggestion is also absent.
    missingId: {
      id = R.id.actualPrice;
      TextView actualPrice = rootView.findViewById(id);
      if (actualPrice == null) {
        break missingId;
      }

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
      // download, share, strike and wishList are the only ImageView lookups; any other class under
      // these ids throws ClassCastException at the assignment.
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

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.maturity_rating;
      TextView maturityRating = rootView.findViewById(id);
      if (maturityRating == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      // personal_info and personal_info_expandableLayout are separate ids: the first must resolve
      // to a TextView and the second to the library's ExpandableRelativeLayout.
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

      id = R.id.rvsuggestion;
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvsuggestion = rootView.findViewById(id);
      if (rvsuggestion == null) {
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

      id = R.id.text_ratings;
      TextView textRatings = rootView.findViewById(id);
      if (textRatings == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // The type ExpandableTextView is inferred from this assignment, so a plain TextView with
      // this id fails with ClassCastException rather than the missing-id exception.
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

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a wrong root type.
      return new InfopageContentBinding((ConstraintLayout) rootView, actualPrice, audio,
          contentAdvisory, director, dislike, download, earnCoin, finalPrice, like, maturityRating,
          pay, personalInfo, personalInfoExpandableLayout, presentedBy, proceed, release,
          rvsuggestion, share, starring, strike, textRatings, tvDesc, tvName, tvTag, views,
          wishList);
    }
    // Only reached through a break; getResourceName turns the integer id into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
