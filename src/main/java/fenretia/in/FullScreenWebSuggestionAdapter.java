/*
 * Binds a list of WebSuggestion items to full-screen suggestion cards. Each card shows a title, a
 * "language | rating | mode" line, the video info text, an image and a paid badge. The badge and
 * the click routing both depend on getP_mode, while the paid text line prints getPayment_mode and
 * the amount. A tap on the image or the card area opens a series or single-video detail screen,
 * paid or free, and passes only "MovieId". The list reference from the constructor is kept, not
 * copied.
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

import fenretia.in.utility.ImageUtils;

public class FullScreenWebSuggestionAdapter extends RecyclerView.Adapter<FullScreenWebSuggestionAdapter.ActivityHolder> {

    /**
     * Replaced by the constructor's list. getItemCount reads that list directly.
     */
    ArrayList<WebSuggestion> suggestionDetails = new ArrayList<>();
    Context context;

    public FullScreenWebSuggestionAdapter(ArrayList<WebSuggestion> suggestionDetails, Context context) {
        this.suggestionDetails = suggestionDetails;
        this.context = context;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching, and the RecyclerView adds it when the
        // holder is used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_screen_web_suggestion_movie_adapter, parent, false);


        return new ActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, final int position) {
        final WebSuggestion data = suggestionDetails.get(position);
        holder.movieName.setText(data.getVideo_name());

        String rate, langu;

        // Null or "0" ratings display as "18+". Other values display as given.
        if (data.getRating() == null || data.getRating().equals("0")) {
            rate = "18+";
        } else {
            rate = data.getRating();
        }

        // Only a null language falls back to "Hindi".
        if (data.getLanguage() == null) {
            langu = "Hindi";
        } else {
            langu = data.getLanguage();
        }

        // The paid branch is chosen by getP_mode but prints getPayment_mode and the amount. The
        // free branch prints getP_mode. So a row with P_mode "Paid" shows whatever Payment_mode
        // holds.
        if (data.getP_mode().equalsIgnoreCase("paid")) {
            holder.txgen.setText(langu + " | " + rate + " | " + data.getPayment_mode() + " | " + data.getAmount());
        } else {
            holder.txgen.setText(langu + " | " + rate + " | " + data.getP_mode());

        }

        holder.txdesc.setText(data.getVideo_info());

        String video_image = data.getImage_url();
        ImageUtils.glideImage(holder.image,video_image, R.drawable.edittextorangeblack);
        // The badge is hidden only when P_mode is "free", ignoring case. Any other value,
        // including an unexpected one, shows it.
        if (data.getP_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Type "series" routes to the web-series screens, anything else to the single-video
        // screens, with paid or free decided by P_mode. Unlike the other suggestion adapter, no
        // "type" extra is sent.
        holder.image.setOnClickListener(view -> {
            if (suggestionDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {
                if (suggestionDetails.get(position).getP_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPageWebSeries.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    // NEW_TASK lets the stored context start the activity even when that context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (suggestionDetails.get(position).getP_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

        });

        // Tapping the card area follows the same four-way routing as tapping the image.
        holder.linearLayoutFullClick.setOnClickListener(view -> {
            if (suggestionDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {
                if (suggestionDetails.get(position).getP_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPageWebSeries.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (suggestionDetails.get(position).getP_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return suggestionDetails.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated, so rebinding does no lookups.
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
