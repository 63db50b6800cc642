/*
 * Binds the dashboard_tweets layout, a card root holding a no-tweet text, a discrete scroll picker
 * and a RecyclerView. Either inflate overload ends in bind, which also accepts an already inflated
 * view. bind takes the card from the root, then checks the three children by id in a fixed order
 * and stops at the first one missing, throwing with its resource name. A returned instance has
 * every public field non-null, and fuelsCard is the same object as getRoot().
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class DashboardTweetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fuelsCard;

  @NonNull
  public final TextView noTweetText;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final RecyclerView tweetsRecyclerView;

  private DashboardTweetsBinding(@NonNull CardView rootView, @NonNull CardView fuelsCard,
      @NonNull TextView noTweetText, @NonNull DiscreteScrollView picker,
      @NonNull RecyclerView tweetsRecyclerView) {
    this.rootView = rootView;
    this.fuelsCard = fuelsCard;
    this.noTweetText = noTweetText;
    this.picker = picker;
    this.tweetsRecyclerView = tweetsRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dashboard_tweets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTweetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The card is the root itself, cast before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      CardView fuelsCard = (CardView) rootView;

      id = R.id.no_tweet_text;
      TextView noTweetText = rootView.findViewById(id);
      if (noTweetText == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tweets_recycler_view;
      RecyclerView tweetsRecyclerView = rootView.findViewById(id);
      if (tweetsRecyclerView == null) {
        break missingId;
      }

      return new DashboardTweetsBinding((CardView) rootView, fuelsCard, noTweetText, picker,
          tweetsRecyclerView);
    }
    // id names the first child not found. Example: if picker and tweets_recycler_view are both
    // missing, picker is checked first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
