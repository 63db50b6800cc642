/*
 * Shows KYC items as cards in a RecyclerView, one per KycTcom. Each card's image is loaded with
 * Fresco, either from a local file or from a remote path prefixed with Constants.AWS_IMAGE_HEADER,
 * depending on the item's Status text. A tap on the upload label goes to KycClick.UploadToAws, and
 * a tap on the title or image goes to KycClick.onClick; both pass the item and its adapter
 * position. The caller then reports the new URL and status through update, which rewrites that
 * item in the shared list and redraws every row. The list given to the constructor is kept by
 * reference, so getList returns those same item objects.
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
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.tcom.KycTcom;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.ArrayList;

public class TcomKycEditAdapter extends RecyclerView.Adapter<TcomKycEditAdapter.KycViewHolder> {


    Context context;
    /**
     * The constructor replaces this empty list with list1, so a null list1 makes getItemCount
     * throw.
     */
    ArrayList<KycTcom> list = new ArrayList<>();

    KycClick kycClickInterface;
    /**
     * Matched as a case-insensitive substring of each nonempty image URL in onBindViewHolder, so
     * it must not be null once such a row is bound.
     */
    String BucketName;

    public  TcomKycEditAdapter(Context context, ArrayList<KycTcom> list1, KycClick kycClickInterface, String BucketName) {

        this.context = context;
        this.list = list1;
        this.kycClickInterface = kycClickInterface;
        this.BucketName = BucketName;

    }


    @Override
    public KycViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kyc_row_card_layout, parent, false);

        return new KycViewHolder(v);
    }

    public ArrayList<KycTcom> getList() {

        return list;
    }

    @Override
    public void onBindViewHolder(KycViewHolder holder, int position) {
        // Holders are recycled, so the comment and upload views are hidden first and each status
        // branch shows only what it needs.
        final KycTcom kycTcom = list.get(position);
        holder.Comment.setVisibility(View.GONE);
        holder.upload.setVisibility(View.GONE);

        // Rows with an empty image URL load no image here. Their image is cleared and the title is set.
        if (kycTcom.getImageUrl().toString().length() > 0) {
            // Status is stored as text, so each level from TcomStates is turned into a string with
            // + "" before the case-insensitive comparison; a status matching no branch loads no
            // image in this chain.
            if (kycTcom.Status.equalsIgnoreCase(TcomStates.level(TcomStates.LOCAL_URL) + "")) {
                holder.upload.setVisibility(View.VISIBLE);

                // Only local files get ResizeOptions(50, 50), which decodes a small bitmap for the
                // thumbnail; setOldController lets Fresco reuse the holder's existing controller.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.fromFile(new File(kycTcom.getImageUrl().toString())))
                        .setResizeOptions(new ResizeOptions(50, 50))
                        .build();

                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setOldController(holder.roundediv.getController());
                controller.setImageRequest(request);
                DraweeController dc = controller.build();

                holder.roundediv.setController(dc);

            } else if (kycTcom.Status.equalsIgnoreCase(TcomStates.level(TcomStates.AWS_LOCAL_URL) + "")) {
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + kycTcom.getImageUrl());
            } else if (kycTcom.Status.equalsIgnoreCase(TcomStates.level(TcomStates.AWS_PENDING) + "")) {
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + kycTcom.getImageUrl());
            } else if (kycTcom.Status.equalsIgnoreCase(TcomStates.level(TcomStates.AWS_SUCCESS) + "")) {
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + kycTcom.getImageUrl());
            } else if (kycTcom.Status.equalsIgnoreCase(TcomStates.level(TcomStates.AWS_REJECTED) + "")) {
                holder.Comment.setVisibility(View.VISIBLE);
                holder.Comment.setText("Rejected Comment : " + kycTcom.Comment);
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + kycTcom.getImageUrl());
            }
            // This check runs after the status chain whatever the status, so a URL containing the
            // bucket name also triggers a remote load on the same view, even after a local-file
            // branch.
            if(kycTcom.getImageUrl().toLowerCase().trim().contains(BucketName.toLowerCase()))
            {
                utils.ChangeUserImage(holder.roundediv, Constants.AWS_IMAGE_HEADER + kycTcom.getImageUrl());

            }

        } else {
            // Resets a recycled holder's image so an empty-URL row does not show the previous
            // row's picture.
            holder.roundediv.setController(null);
        }


        holder.textView1.setText(kycTcom.getTitle());



    }

    /**
     * Status is stored as status + "" so it compares with the strings built in onBindViewHolder.
     * notifyDataSetChanged rebinds every row, and a tripPos outside the list throws
     * IndexOutOfBoundsException.
     */
    public void update(String tag, int tripPos, int status) {

        list.get(tripPos).setImageUrl(tag);
        list.get(tripPos).setStatus(status+"");
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is Main View Holder
     */
    public class KycViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView1;
        SimpleDraweeView roundediv;
        TextView upload;
        TextView Comment;

        public KycViewHolder(View itemView) {
            super(itemView);

            textView1 = (TextView) itemView.findViewById(R.id.textView1);
            roundediv = (SimpleDraweeView) itemView.findViewById(R.id.roundediv);
            Comment = (TextView) itemView.findViewById(R.id.Comment);

            upload = (TextView) itemView.findViewById(R.id.upload);
            upload.setOnClickListener(this);
            textView1.setOnClickListener(this);
            roundediv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The item is read with the layout position, but the callbacks receive
            // getAdapterPosition; the two can differ while an update is still pending layout.
            int pos = getLayoutPosition();
            KycTcom homeVo = list.get(pos);

            if (view.getId() == R.id.upload) {
                LogUtils.debug("upload", "Upload");

                // The upload label is made visible only in the LOCAL_URL branch, so this path is
                // reached only for rows in that status.
                kycClickInterface.UploadToAws(homeVo, view, getAdapterPosition());

            } else {
                LogUtils.debug("textView1", "textView1");
                kycClickInterface.onClick(homeVo, view, getAdapterPosition());
            }


        }
    }

    /**
     * Implemented by the host; the adapter ignores the View each method returns.
     */
    public interface KycClick {

        public View onClick(KycTcom KycVo, View view, int adapterPosition);

        public View UploadToAws(KycTcom KycVo, View view, int adapterPosition);


    }


}
