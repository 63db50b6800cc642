/*
 * Gives typed access to a LinearLayout row with three TextViews and a RoundedImageView. Callers
 * inflate the layout or pass an existing root to bind. bind resolves profile_name, tweet,
 * tweet_image and username in that order, then constructs the object. If any ID has no view, bind
 * throws a NullPointerException naming the first one missing, so no instance exists with a null
 * field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TweetsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView tweet;

  /**
   * Must be a RoundedImageView in the layout, since bind assigns the result of the tweet_image
   * lookup to this type.
   */
  @NonNull
  public final RoundedImageView tweetImage;

  @NonNull
  public final TextView username;

  private TweetsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView profileName,
      @NonNull TextView tweet, @NonNull RoundedImageView tweetImage, @NonNull TextView username) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.tweet = tweet;
    this.tweetImage = tweetImage;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout parameters while false prevents attaching here, so
    // bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.tweets_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and lands on the throw; for example, a missing tweet stops
    // before tweet_image is looked up.
    missingId: {
      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.tweet;
      TextView tweet = rootView.findViewById(id);
      if (tweet == null) {
        break missingId;
      }

      id = R.id.tweet_image;
      RoundedImageView tweetImage = rootView.findViewById(id);
      if (tweetImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException here.
      return new TweetsLayoutBinding((LinearLayout) rootView, profileName, tweet, tweetImage,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
