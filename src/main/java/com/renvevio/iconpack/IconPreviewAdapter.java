/*
 * Feeds the icon preview grid. Each cell is inflated from item_icon_preview and shows the drawable
 * at the same index in IconPackResources.Icons. The item count comes from that array's length, so
 * the adapter itself keeps no data beyond its inflater.
 */
package com.renvevio.iconpack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class IconPreviewAdapter extends RecyclerView.Adapter<IconPreviewAdapter.IconHolder> {
    private LayoutInflater layoutInflater;

    public IconPreviewAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself while still applying the parent's
        // layout params.
        View view = layoutInflater.inflate(R.layout.item_icon_preview, parent, false);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.imageView.setImageResource(IconPackResources.Icons[position]);
    }

    @Override
    public int getItemCount() {
        return IconPackResources.Icons.length;
    }

    class IconHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public IconHolder(View itemView) {
            super(itemView);
            // Only the image view is looked up, and the holder is recycled, so each bind replaces
            // the image left by an earlier position.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
