/*
 * Binds a list of StatueList records to a RecyclerView of cards inflated from the single_card
 * layout. onCreateViewHolder builds a card and caches its image and title views in a ViewHolder,
 * and onBindViewHolder loads the image with Glide as a bitmap and sets the title. Tapping the
 * image starts FullImage with the image value under the "image_key" extra. The adapter holds the
 * same list object its caller passes in, so clearing and refilling that list changes what
 * getItemCount returns.
 */
package com.pelsanex.appMugguluRangavallulu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsanex.appMugguluRangavallulu.FullImage;
import com.pelsanex.appMugguluRangavallulu.Pojo.StatueList;
import com.pelsanex.appMugguluRangavallulu.R;

import java.util.List;

public class HydStatuesAdapter extends RecyclerView.Adapter<HydStatuesAdapter.ViewHolder> {
    List<StatueList> mgalleryList;
    Context context;
    String image_key;
    /**
     * startActivity is later called on this context, so it must be one that can launch activities;
     * the fragments pass getActivity().
     */
    public HydStatuesAdapter(Context context, List<StatueList> gallery){
        this.context=context;
        mgalleryList=gallery;
    }

    @Override
    public HydStatuesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_card,parent,false);
        return new HydStatuesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydStatuesAdapter.ViewHolder holder, int position) {

        final StatueList galleryItem= mgalleryList.get(position);
        Glide.with(context).load(galleryItem.getImage()).asBitmap().into(holder.imageView);
        holder.textTitle.setText(galleryItem.getTitle());

        // The listener is replaced on each bind, so a recycled card always opens the item bound
        // last, captured in the final galleryItem.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fullScreen = new Intent(context,FullImage.class);
                fullScreen.putExtra("image_key",galleryItem.getImage());
                context.startActivity(fullScreen);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list on each call, so it follows that list's latest
        // contents.
        return mgalleryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textTitle;
        Button button;
        CardView cardView;
        /**
         * Only the image and title are looked up, and onBindViewHolder uses only these two views.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.image_id);
            textTitle=itemView.findViewById(R.id.text_title);

        }
    }
}
