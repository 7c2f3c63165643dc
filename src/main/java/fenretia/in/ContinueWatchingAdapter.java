/*
 * Binds a list of ContinueWatchingDetails entries to rows inflated from continue_watching_adapter,
 * showing each entry's name, thumbnail, a paid badge and a watch-progress bar. onBindViewHolder
 * reads the item at the bound position and derives the progress from watched_second and the
 * movie_min field of the JSON in video_info. It also attaches a tap handler that opens one of four
 * detail screens, chosen by video type and payment mode. The adapter keeps the list it was given
 * and reads it at both bind time and tap time, so a caller that changes that list must notify the
 * adapter.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.ContinueWatchingDetails;
import fenretia.in.utility.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ActivityHolder> {
    /**
     * Held by reference, not copied; getItemCount and every bind and tap index into this same
     * list.
     */
    ArrayList<ContinueWatchingDetails>continue_watching;
    /**
     * Used only to start the detail activities; the NEW_TASK flag set below lets this be a
     * non-Activity context.
     */
    Context context;

    public ContinueWatchingAdapter(ArrayList<ContinueWatchingDetails> continue_watching, Context context) {
        this.continue_watching=continue_watching;
        this.context=context;
    }

    @Override
    public ContinueWatchingAdapter.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.continue_watching_adapter,parent, false);
        return new ActivityHolder(v);

    }
    @Override
    public void onBindViewHolder(ContinueWatchingAdapter.ActivityHolder holder, final int position) {
        ContinueWatchingDetails cwd=continue_watching.get(position);
        holder.movieName.setText(cwd.getVideo_name());

        String thumbnail = cwd.getSnap_url();
        ImageUtils.glideImage(holder.image, thumbnail, R.drawable.edittextorangeblack);

        // Only the text free, ignoring case, hides the badge; any other value shows it.
        if (cwd.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Stays 0 when movie_min is empty or video_info fails to parse as JSON, which later forces
        // a progress of 0 instead of a division by zero.
        double movie_second = 0;
        double watch_second = Double.parseDouble(cwd.getWatched_second());
        Log.e("watch_second",""+watch_second);
        try {
            JSONObject movie_info = new JSONObject(cwd.getVideo_info());
            if (!TextUtils.isEmpty(movie_info.getString("movie_min"))) {
                movie_second = Integer.parseInt(movie_info.getString("movie_min"));
            }
            Log.e("movie_second",""+ movie_second);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: watched_second 1800 and movie_min 3600 give (1800 / 3600) * 100 = 50.0, and
        // Math.round sets the bar to 50; a watched value above movie_min yields more than 100.
        float percentage = movie_second > 0 ? (float) ((watch_second / movie_second) * 100) : 0;
        Log.e("percentage",""+percentage);

        holder.progressBar.setProgress(Math.round(percentage));

        // The listener captures the bound position and reads the list again when tapped. Series go
        // to the web-series pages and everything else goes to the movie pages. Within each, only a
        // mode equal to Paid, ignoring case, opens the paid page, so a mode that is neither free
        // nor paid shows the badge yet opens the free page.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (continue_watching.get(position).getVideo_type().equalsIgnoreCase("series")) {
                    if (continue_watching.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent resultdata = new Intent(context, InfoPageWebSeries.class);
                        resultdata.putExtra("MovieId", continue_watching.get(position).getVideo_id());
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a context that is not an Activity.
                        resultdata.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(resultdata);
                    } else {
                        Intent resultdata = new Intent(context, InfoPageWebSeriesFree.class);
                        resultdata.putExtra("MovieId", continue_watching.get(position).getVideo_id());
                        resultdata.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(resultdata);
                    }
                } else {
                    if (continue_watching.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent resultdata = new Intent(context, InfoPage.class);
                        resultdata.putExtra("MovieId", continue_watching.get(position).getVideo_id());
                        resultdata.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(resultdata);

                    } else {
                        Intent resultdata = new Intent(context, InfoPageFree.class);
                        resultdata.putExtra("MovieId", continue_watching.get(position).getVideo_id());
                        resultdata.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(resultdata);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return continue_watching.size();
    }
    /**
     * Caches the row's views, looked up once per inflated row so rebinding does not search the
     * layout again.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName,desc;
        ImageView paidBadge;
        ProgressBar progressBar;
        public ActivityHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.ivImage);
            movieName=(TextView)itemView.findViewById(R.id.tvName);
            paidBadge = (ImageView) itemView.findViewById(R.id.paidBadge);
            progressBar=itemView.findViewById(R.id.progressBar);

        }
    }

}
