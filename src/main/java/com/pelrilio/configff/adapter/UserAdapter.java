/*
 * List adapter for user screens: each row shows a mod's name, formatted time, new badge, preview
 * image and active state, and taps are forwarded through ClickSpecificItem. setList swaps the
 * whole list and redraws every row. A subclass replaces only onCreateViewHolder to inflate another
 * layout with the same views. A row tap sends pos and then click, and the button sends
 * handleActive with the row's current position.
 */
package com.pelrilio.configff.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ItemUserDetailAdpaterBinding;
import com.pelrilio.configff.listener.ClickSpecificItem;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.utilities.ChangeFormatTime;
import com.pelrilio.configff.utilities.CheckNew;
import com.pelrilio.configff.utilities.URL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    private final ClickSpecificItem clickSpecificItem;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<FileData> list = new ArrayList<>();

    public UserAdapter(ClickSpecificItem clickSpecificItem) {
        this.clickSpecificItem = clickSpecificItem;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<FileData> list) {
        // The caller's list is kept by reference, and flags changed on its items show after the
        // next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUserDetailAdpaterBinding binding = ItemUserDetailAdpaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding.tvName, binding.tvTime, binding.tvNew, binding.ivPackage, binding.tvActive, binding.btActive);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileData fileData = list.get(position);
        Context context = holder.itemView.getContext();

        holder.tvName.setText(fileData.getName());
        // The time is formatted through ChangeFormatTime with the row's context instead of being
        // shown raw as in AdminAdapter.
        holder.tvTime.setText(ChangeFormatTime.getInstance().formatTime(fileData.getTime(), context));
        if (CheckNew.getInstance().check(fileData))
            holder.tvNew.setVisibility(View.VISIBLE);
        else
            holder.tvNew.setVisibility(View.GONE);

        // Built the same way as in AdminAdapter: the base decoded twice, then
        // data/model/type/time/image.png.
        String linkImage = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + fileData.getModel() + "/" + fileData.getType() +
                "/" + fileData.getTime() + "/" +
                "image.png";
        Picasso.get().load(linkImage)
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .into(holder.ivPackage);

        // Each branch sets both the label and the button text, so a recycled view never keeps the
        // previous row's state.
        if (fileData.getActive()) {
            holder.tvActive.setText(context.getResources().getString(R.string.active2));
            holder.btActive.setText(context.getResources().getString(R.string.activated_button));
        } else {
            holder.tvActive.setText(context.getResources().getString(R.string.active3));
            holder.btActive.setText(context.getResources().getString(R.string.not_active_button));
        }

        holder.itemView.setOnClickListener(view -> {
            // pos goes before click so that the receiver already holds the index when click opens
            // another screen.
            clickSpecificItem.pos(holder.getAdapterPosition());
            clickSpecificItem.click(fileData);
        });
        // The position is read at tap time with getAdapterPosition rather than the bound position,
        // so it stays correct after rows shift.
        holder.btActive.setOnClickListener(view -> clickSpecificItem.handleActive(fileData, holder.btActive, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the views themselves rather than a binding, so that layouts with different binding
         * classes can share this holder.
         */
        private final TextView tvName, tvTime, tvNew, tvActive;
        private final ImageView ivPackage;
        private final Button btActive;

        public ViewHolder(View root, TextView tvName, TextView tvTime, TextView tvNew, ImageView ivPackage, TextView tvActive, Button btActive) {
            super(root);
            this.tvName = tvName;
            this.tvTime = tvTime;
            this.tvNew = tvNew;
            this.ivPackage = ivPackage;
            this.tvActive = tvActive;
            this.btActive = btActive;
        }
    }
}
