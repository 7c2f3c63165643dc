/*
 * Binds a list of SuggestionDetails to full-screen suggestion cards in a RecyclerView. Each card
 * shows a title, a "language | rating | mode" line (with the amount added for paid items), a
 * description, an image, and a badge that is hidden only for free items. A tap on the image or on
 * the card area opens one of four detail screens, chosen by video type and payment mode, and
 * passes the video id as "MovieId". The adapter keeps the list reference it is given, so changes
 * to that list appear only after the adapter is notified.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.SuggestionDetails;
import fenretia.in.utility.ImageUtils;

public class FullScreenSuggestionAdapter extends RecyclerView.Adapter<FullScreenSuggestionAdapter.ActivityHolder> {

    /**
     * The empty list made here is replaced by the constructor's argument. If that argument is
     * null, getItemCount will throw.
     */
    ArrayList<SuggestionDetails> suggestionDetails = new ArrayList<>();
    Context context;

    public FullScreenSuggestionAdapter(ArrayList<SuggestionDetails> suggestionDetails, Context context) {
        this.suggestionDetails = suggestionDetails;
        this.context = context;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_screen_suggestion_movie_adapter, parent, false);


        return new ActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, final int position) {
        final SuggestionDetails data = suggestionDetails.get(position);

        holder.movieName.setText(data.getVideo_name());

        String rate, langu;

        // A missing rating or "0" is shown as "18+". For example, "0" displays "18+", and "13+"
        // displays unchanged.
        if (data.getRating() == null || data.getRating().equals("0")) {
            rate = "18+";
        } else {
            rate = data.getRating();
        }

        // Only null falls back to "Hindi". An empty language string is shown as empty.
        if (data.getLanguage() == null) {
            langu = "Hindi";
        } else {
            langu = data.getLanguage();
        }

        // For a paid item the amount is appended. For example, language "Tamil", rating "0", mode
        // "Paid" and amount "99" give "Tamil | 18+ | Paid | 99".
        if (data.getPayment_mode().equalsIgnoreCase("paid")) {
            holder.txgen.setText(langu + " | " + rate + " | " + data.getPayment_mode() + " | " + data.getAmount());
        } else {
            holder.txgen.setText(langu + " | " + rate + " | " + data.getPayment_mode());

        }

        holder.txdesc.setText(data.getVideo_description());

        String video_image = data.getImage_url();
        ImageUtils.glideImage(holder.image,video_image, R.drawable.edittextorangeblack);
        // The badge is hidden only for "free", ignoring case. Any other mode shows it, so a value
        // that is neither "paid" nor "free" gets the badge but no amount in the text above.
        if (data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // The click reads the item again by the position captured at bind time. Type "series"
        // routes to the web-series screens, anything else to the single-video screens. The free
        // screens also receive "type" set to "full".
        holder.image.setOnClickListener(view -> {
            if (suggestionDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {
                if (suggestionDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {

                    Intent intent = new Intent(context, InfoPageWebSeries.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an
                    // Activity, and starting an activity from a non-activity context requires it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.putExtra("type", "full");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (suggestionDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {

                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.putExtra("type", "full");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        // The card area routes exactly as the image does, so either tap opens the same screen with
        // the same extras.
        holder.linearLayoutFullClick.setOnClickListener(view -> {
            if (suggestionDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {

                if (suggestionDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPageWebSeries.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.putExtra("type", "full");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (suggestionDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.putExtra("type", "full");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        /*Animation */
        Utils.setFadeAnimation(holder.linearLayout);

    }

    @Override
    public int getItemCount() {
        return suggestionDetails.size();
    }

    /**
     * Looks up the row's views once per inflated row. onBindViewHolder then reuses them each time
     * the row is recycled.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName, txgen, txdesc;
        ImageView paidBadge;
        LinearLayout linearLayout, linearLayoutFullClick;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            txdesc = itemView.findViewById(R.id.txdesc);
            txgen = itemView.findViewById(R.id.txgnr);
            paidBadge = itemView.findViewById(R.id.paidBadge);
            linearLayout = itemView.findViewById(R.id.root);
            linearLayoutFullClick = itemView.findViewById(R.id.fullclick);

        }
    }

}
