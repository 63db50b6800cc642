/*
 * Shows a paged list of posts followed by a loading row, where a null entry in the backing list
 * marks that row. getItemViewType maps null to the loading layout and any other entry to the
 * product layout. Binding loads the post's image through Picasso from its caches first and falls
 * back to the network on a miss, then fills the title, kilometres, wishlist mark and location.
 * updateItems appends a page and keeps a null at the end for the next load, while lastItems drops
 * that null for the final page. Taps pass the post at the layout position to BuyProductsInterface.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.BuyProductsInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.Buy_Post;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BuyProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own backing list; it may end with one null that marks the loading row.
     */
    ArrayList<Buy_Post> buy_productsList = new ArrayList<>();
    Context context;
    BuyProductsInterface buyProductsInterface;

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder, so the two values must stay
     * distinct.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public BuyProductsAdapter(Context context, BuyProductsInterface buyProductsInterface) {
        this.context = context;
        this.buyProductsInterface = buyProductsInterface;
    }

    @Override
    public int getItemViewType(int position) {
        Buy_Post buy_products = buy_productsList.get(position);
        // A null entry is the loading-row marker that updateItems appends.
        if (buy_products == null) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_products, parent, false);
            return new BuyProductViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuyProductViewHolder) {
            final BuyProductViewHolder bpvh = (BuyProductViewHolder) holder;
            Buy_Post buyProducts = buy_productsList.get(position);
            // With no image path, the image view keeps whatever it showed from an earlier bind.
            if (buyProducts.imgPath != null) {
                final String imgPath = buyProducts.imgPath.toString();

                // A zero delay still posts the work to the current thread's message queue, so the
                // Picasso call runs after binding returns rather than during it.
                new Handler().postDelayed( new Runnable(){
                    public void run() {
                        if (imgPath != null && !imgPath.equals("")) {
                            // The OFFLINE policy makes Picasso serve only from its caches, so a
                            // cache miss lands in onError below.
                            Picasso.get().load(imgPath).placeholder(R.drawable.loading_your_image).error(R.drawable.unable_loading).networkPolicy(NetworkPolicy.OFFLINE).fit().centerCrop().into(bpvh.sp_iv, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Not in the offline cache: drop the cached entry and load from the network
                                    Picasso.get().invalidate(Uri.parse(imgPath));
                                    Picasso.get().load(imgPath).placeholder(R.drawable.loading_your_image).fit().centerCrop().error(R.drawable.unable_loading).into(bpvh.sp_iv);
                                }
                            });
                        } else {
                            // An empty path string shows the bundled no-image drawable instead.
                            Picasso.get().load(R.drawable.noimage).into(bpvh.sp_iv);
                        }
                    }
                }, 0);

                bpvh.sp_iv.requestLayout();
            }

            String title = buyProducts.title.toString();
            // A plus sign becomes a space, so "Tata+Ace" is shown as "Tata Ace"; location gets the
            // same treatment below.
            title = title.replace("+", " ");
            String productTitle = "" + title;
            bpvh.sp_title.setText(productTitle);
            bpvh.bp_kms.setText(buyProducts.noOfKMs + " Kms");
            // Only a wishFlg of exactly 1 shows the like icon. Any other value hides it, which
            // also resets recycled rows.
            if (buyProducts.wishFlg == 1) {
                bpvh.likePost_iv.setVisibility(View.VISIBLE);
            } else {
                bpvh.likePost_iv.setVisibility(View.GONE);
            }
            String location = buyProducts.location.toString();
            location = location.replace("+", " ");
            bpvh.bp_location.setText(location + "");
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;

        }
    }

    /**
     * Expects the image URL in the message's Bundle under "url" and the target ImageView as
     * msg.obj.
     */
    private final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String imgPath = msg.getData().getString("url");
            ImageView post = (ImageView) msg.obj;
            if (imgPath != null && !imgPath.equals("")) {
                Picasso.get().load(imgPath).placeholder(R.drawable.loading_your_image).error(R.drawable.unable_loading).fit().into(post);
            } else {
                Picasso.get().load(R.drawable.noimage).into(post);
            }
        }
    };


    @Override
    public int getItemCount() {
        return buy_productsList.size();
    }

    public void updateItems(List<Buy_Post> userItems, boolean loadMore) {
        // Example: the list [a, b, null] plus the page [c, d] becomes [a, b, c, d, null]. The
        // insert is reported from index 5 - 1 - 2 = 2 with a count of 2, so the loading row
        // visually moves below the new items.
        if (loadMore && buy_productsList.size() != 0) {
            // replace the trailing loading row with the new page
            buy_productsList.remove(buy_productsList.size() - 1);
            buy_productsList.addAll(userItems);
            buy_productsList.add(null);
            notifyItemRangeInserted(buy_productsList.size() - 1 - userItems.size(), userItems.size());
        } else {
            // For the first page or an empty list, the page is appended with a loading marker and
            // every row is refreshed.
            buy_productsList.addAll(userItems);
            buy_productsList.add(null);
            notifyDataSetChanged();
        }
    }

    public void lastItems(List<Buy_Post> userItems) {
        if (buy_productsList.size() != 0){
            // Removes whatever entry is last, expected to be the loading marker, and reports its
            // old index, which now equals the list size.
            buy_productsList.remove(buy_productsList.size() - 1);
            notifyItemRemoved(buy_productsList.size());
        }
        buy_productsList.addAll(userItems);
        int starting = buy_productsList.size() - 1;
        int userSize = userItems.size();
        LogUtils.debug("size", "starting - " + starting + " size is " + userSize);
        // Example: [a, b] plus [c] gives a size of 3, so one item is reported inserted at 3 - 1 =
        // 2. No new loading marker is added, so no further page is expected.
        notifyItemRangeInserted(buy_productsList.size() - userSize, userSize);

    }

    /**
     * Holder for the loading row; it has no views to look up and no click handling.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class BuyProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView sp_iv, likePost_iv;
        TextView sp_title;
        TextView bp_location, bp_kms;

        public BuyProductViewHolder(View itemView) {
            super(itemView);
            bp_location = itemView.findViewById(R.id.bp_location);
            sp_title = itemView.findViewById(R.id.sp_title);
            sp_iv = itemView.findViewById(R.id.sp_iv);
            likePost_iv = itemView.findViewById(R.id.likePost);
            bp_kms = itemView.findViewById(R.id.bp_kms);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            LogUtils.debug("click", "click");
            // Only product rows register this listener, so the position is used as the index of a
            // non-null post.
            int position = getLayoutPosition();
            Buy_Post data = buy_productsList.get(position);
            buyProductsInterface.callback(data, view);

        }
    }


}
