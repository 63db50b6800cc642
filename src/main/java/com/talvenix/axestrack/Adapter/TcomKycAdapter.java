/*
 * Lists KYC document slots, each with a title and a thumbnail loaded through Fresco, and reports
 * row taps to a KycClick callback. An entry's Status decides where its image comes from. An empty
 * Status means a local file path, and any other value means a server path appended to
 * Constants.AWS_IMAGE_HEADER. update stores a newly chosen local path for one entry and clears its
 * Status, so the next bind loads that file instead of the server copy.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.Constants;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.KycTcom;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;

public class TcomKycAdapter extends RecyclerView.Adapter<TcomKycAdapter.KycViewHolder> {
    ArrayList<KycTcom> list;
    Context context;
    KycClick kycClickInterface;

    public TcomKycAdapter(Context context, ArrayList<KycTcom> list, KycClick kycClickInterface) {
        this.context = context;
        this.list = list;
        this.kycClickInterface = kycClickInterface;
    }

    @Override
    public void onBindViewHolder(final KycViewHolder holder, int position) {
        KycTcom data = list.get(position);
        // An empty image URL clears the thumbnail. getImageUrl() and Status must both be
        // non-null here. Local files are decoded at about 50 x 50 px.
        if (data.getImageUrl().toString().length() > 0) {
            if (data.Status.equalsIgnoreCase("")) {
                // No status yet: the image is a local file, load it scaled down
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(data.getImageUrl().toString())))
                                .setResizeOptions(new ResizeOptions(50, 50))
                                .build();
                // Passing the old controller lets Fresco reuse it for the recycled view instead of
                // building a new one.
                DraweeController draweeController =
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(holder.roundediv.getController())
                                .setImageRequest(imageRequest).build();
                holder.roundediv.setController(draweeController);
            } else {
                // The stored path is appended to the header with no separator added, so the stored
                // value must carry any slash that is needed.
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + data.getImageUrl());
            }

        } else {
            // Clearing the controller stops a recycled row from showing another entry's image.
            holder.roundediv.setController(null);
        }
        holder.textView1.setText(data.getTitle());
    }

    /**
     * position must be a valid index into the list. notifyDataSetChanged rebinds every row, not
     * only the changed one.
     */
    public void update(String url, int position) {
        list.get(position).setImageUrl(url);
        list.get(position).Status = "";
        notifyDataSetChanged();
    }

    public class KycViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView1;
        SimpleDraweeView roundediv;

        public KycViewHolder(View itemView) {
            super(itemView);
            textView1 = (TextView) itemView.findViewById(R.id.textView1);
            roundediv = (SimpleDraweeView) itemView.findViewById(R.id.roundediv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entry is picked by layout position, while the callback receives the adapter
            // position.
            final int pos = getLayoutPosition();
            KycTcom selected_item = list.get(pos);

            kycClickInterface.onClick(selected_item, v, getAdapterPosition());

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public KycViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kyc_row_card_layout, parent, false);
        return new KycViewHolder(itemView);
    }

    public interface KycClick {
        /**
         * This adapter ignores the returned View.
         */
        View onClick(KycTcom selected_item, View view, int position);
    }
}
