/*
 * Binds the campaign_dialog layout, a FrameLayout root holding a card, three text views and an
 * included add_layout section. The included section is not kept as a raw view: its view is found
 * by id and bound through AddLayoutBinding.bind, so this holder exposes a nested binding. inflate
 * and bind follow the same path as the other bindings, stopping at the first missing view.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class CampaignDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddLayoutBinding campaignImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textViewGetCoin;

  @NonNull
  public final TextView txtclose;

  private CampaignDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AddLayoutBinding campaignImage, @NonNull CardView cardView,
      @NonNull TextView textCoin, @NonNull TextView textViewGetCoin, @NonNull TextView txtclose) {
    this.rootView = rootView;
    this.campaignImage = campaignImage;
    this.cardView = cardView;
    this.textCoin = textCoin;
    this.textViewGetCoin = textViewGetCoin;
    this.txtclose = txtclose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_image;
      // The view is looked up as a plain View because its typed children are resolved by the
      // nested binding below, not here.
      View campaignImage = rootView.findViewById(id);
      if (campaignImage == null) {
        break missingId;
      }
      // The nested bind requires this view to be a LinearLayout containing add, s_container and
      // tx_add. If an inner view is missing, AddLayoutBinding.bind throws its own exception naming
      // the inner id, and the remaining lookups here never run.
      AddLayoutBinding binding_campaignImage = AddLayoutBinding.bind(campaignImage);

      // From here id again tracks this layout's own lookups: cardView, text_coin, textViewGetCoin,
      // then txtclose.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text_coin;
      TextView textCoin = rootView.findViewById(id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.textViewGetCoin;
      TextView textViewGetCoin = rootView.findViewById(id);
      if (textViewGetCoin == null) {
        break missingId;
      }

      id = R.id.txtclose;
      TextView txtclose = rootView.findViewById(id);
      if (txtclose == null) {
        break missingId;
      }

      // The FrameLayout cast is the first check of the root's type, reached only after the nested
      // binding and all four lookups succeed.
      return new CampaignDialogBinding((FrameLayout) rootView, binding_campaignImage, cardView,
          textCoin, textViewGetCoin, txtclose);
    }
    // id names the lookup that returned null, never an inner id, since inner failures throw inside
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
