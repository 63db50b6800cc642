/*
 * Shows a list of TweetsModel entries, one row per entry. Each row holds a profile name, a
 * username, the tweet text and a profile image loaded by Glide. The row layout depends on the
 * theme value: 0 selects the dark layout.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.TweetsModel;
import com.talvenix.axestrack.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class DashboardTweetsAdapter extends RecyclerView.Adapter<DashboardTweetsAdapter.MyViewHolder> {

    private ArrayList<TweetsModel> tweetsModels;
    private Context context;

    public DashboardTweetsAdapter(ArrayList<TweetsModel> tweetsModels, Context context) {
        this.tweetsModels = tweetsModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if(AxesTrackApplication.getThemenew(context)==0){
            // Inflating with a null root means the layout_* attributes on the row's root are not
            // applied. RecyclerView then gives the row default layout params.
            view = LayoutInflater.from(context).inflate(R.layout.tweets_dark_layout, null);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.tweets_layout, null);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        viewHolder.profile_name.setText(tweetsModels.get(position).getProfile_name());
        viewHolder.user_name.setText(tweetsModels.get(position).getUsername());
        viewHolder.tweet.setText(tweetsModels.get(position).getTweet());
        // Lets a long tweet scroll inside its own TextView instead of growing the row.
        viewHolder.tweet.setMovementMethod(new ScrollingMovementMethod());
        // Glide loads the image URL asynchronously into the rounded image view, and its request is
        // tied to the lifecycle of the given context.
        Glide.with(context).load(tweetsModels.get(position).getImage_url()).into(viewHolder.user_image);
    }

    @Override
    public int getItemCount() {
        return tweetsModels.size();
    }

    /**
     * Holds the row's two name views, the tweet text view and the image view, looked up once when
     * the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView profile_name;
        private TextView user_name;
        private TextView tweet;
        private RoundedImageView user_image;

        public MyViewHolder(View itemView) {
            super(itemView);

            profile_name = itemView.findViewById(R.id.profile_name);
            user_name = itemView.findViewById(R.id.username);
            tweet = itemView.findViewById(R.id.tweet);
            user_image = itemView.findViewById(R.id.tweet_image);


        }
    }
}
