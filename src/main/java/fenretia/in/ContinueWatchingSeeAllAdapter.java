/*
 * Binds the full continue-watching list to rows inflated from continue_see_all_item, showing the
 * name, description, thumbnail, a paid badge and a progress bar for each entry. A tap on the row's
 * llayout opens one of four detail screens chosen by video type and payment mode. A tap on the
 * delete icon hands the row position to the MessageAdapterListener given to the constructor. The
 * adapter deletes nothing itself; in the see-all screen the listener sends a delete request and
 * reloads. The list passed in is kept by reference and read on every bind and tap.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.ContinueWatchingDetails;
import fenretia.in.utility.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContinueWatchingSeeAllAdapter extends RecyclerView.Adapter<ContinueWatchingSeeAllAdapter.ActivityHolder>{
    /**
     * Read by index at bind and tap time, so it must not change without the adapter being
     * notified.
     */
    ArrayList<ContinueWatchingDetails> continue_watching;
    Context context;
    /**
     * Must be non-null, since delete taps call it directly.
     */
    MessageAdapterListener listener;

    public ContinueWatchingSeeAllAdapter(ArrayList<ContinueWatchingDetails> continue_watching, Context context,MessageAdapterListener listener) {
        this.context=context;
        this.listener = listener;
        this.continue_watching=continue_watching;
    }

    @Override
    public ContinueWatchingSeeAllAdapter.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.continue_see_all_item,parent, false);
        return new ActivityHolder(v);

    }
    @Override
    public void onBindViewHolder(ContinueWatchingSeeAllAdapter.ActivityHolder holder, final int position) {
        ContinueWatchingDetails cwd=continue_watching.get(position);
        holder.movieName.setText(cwd.getVideo_name());
        holder.desc.setText(cwd.getVideo_description()); String thumbnail = cwd.getSnap_url();

        ImageUtils.glideImage(holder.mImageView, thumbnail, R.drawable.edittextorangeblack);

        holder.paidBadge.setVisibility(View.GONE);
        // Only free, ignoring case, hides the badge; every other payment mode shows it.
        if (cwd.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // percentage first holds movie_min and is then reused for the result. If video_info fails
        // to parse, it is still 0 and the progress is shown as 0.
        double percentage = 0;
        double watch_second = Double.parseDouble(cwd.getWatched_second());
        Log.e("watch_second",""+watch_second);
        try {
            JSONObject movie_info = new JSONObject(cwd.getVideo_info());
            String movie_second;

            movie_second = movie_info.getString("movie_min");
            percentage = Integer.parseInt(movie_second);
            Log.e("movie_second",""+percentage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: watched_second 900 with movie_min 1800 gives (900 / 1800) * 100 = 50.0, rounded
        // to 50 for the bar; a movie_min of 0 or below gives 0.
        percentage = percentage > 0 ? (watch_second / percentage) * 100 : 0;
        Log.e("percentage",""+percentage);

        holder.progressBar.setProgress(Math.round((float) percentage));
        // Series open the web-series pages and everything else opens the movie pages. The paid
        // page is chosen only when payment_mode equals Paid, ignoring case. The position used is
        // the one captured at bind time.
        holder.llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (continue_watching.get(position).getVideo_type().equalsIgnoreCase("series")) {
                    if (continue_watching.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent resultdata = new Intent(context, InfoPageWebSeries.class);
                        resultdata.putExtra("MovieId", continue_watching.get(position).getVideo_id());
                        // The see-all activity passes its application context, and Android does
                        // not start an activity from a non-Activity context unless this new-task
                        // flag is set.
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
        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the see-all listener looks the entry
                // up in its own list, which is the list this adapter was built with.
                listener.onMessageRowClicked(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return continue_watching.size();
    }
    /**
     * Single callback fired by the delete icon with the row's position.
     */
    public interface MessageAdapterListener {
        void onMessageRowClicked(int position);
    }
    /**
     * Caches the row views once per inflated row; llayout is the tap target for opening an entry
     * and ic_delete the tap target for removing it.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView movieName,desc;
        ImageView ic_delete;
        ImageView paidBadge;
        LinearLayout llayout;
        ProgressBar progressBar;

        public ActivityHolder(View itemView) {
            super(itemView);
            mImageView=(ImageView) itemView.findViewById(R.id.image1);
            movieName=(TextView)itemView.findViewById(R.id.movieName);
            desc=(TextView)itemView.findViewById(R.id.desc);
            ic_delete=(ImageView)itemView.findViewById(R.id.ic_delete);
            llayout=(LinearLayout)itemView.findViewById(R.id.llayout);
            paidBadge = (ImageView) itemView.findViewById(R.id.paidBadge);
            progressBar=itemView.findViewById(R.id.progressBar);

        }
    }
}
