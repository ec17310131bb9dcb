package com.pelrilio.configff.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ItemUserMainAdpaterBinding;
import com.pelrilio.configff.listener.ClickSpecificItem;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.utilities.ChangeFormatTime;
import com.pelrilio.configff.utilities.CheckNew;
import com.pelrilio.configff.utilities.URL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserMainAdapter extends RecyclerView.Adapter<UserMainAdapter.ViewHolder> {

    private final ClickSpecificItem clickSpecificItem;
    private List<FileData> list = new ArrayList<>();

    public UserMainAdapter(ClickSpecificItem clickSpecificItem) {
        this.clickSpecificItem = clickSpecificItem;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<FileData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUserMainAdpaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileData fileData = list.get(position);
        ItemUserMainAdpaterBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();

        binding.tvName.setText(fileData.getName());
        binding.tvTime.setText(ChangeFormatTime.getInstance().formatTime(fileData.getTime(), context));
        if (CheckNew.getInstance().check(fileData))
            binding.tvNew.setVisibility(View.VISIBLE);
        else
            binding.tvNew.setVisibility(View.GONE);

        String linkImage = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + fileData.getModel() + "/" + fileData.getType() +
                "/" + fileData.getTime() + "/" +
                "image.png";
        Picasso.get().load(linkImage)
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .into(binding.ivPackage);

        if (fileData.getActive()) {
            binding.tvActive.setText(context.getResources().getString(R.string.active2));
            binding.btActive.setText(context.getResources().getString(R.string.activated_button));
        } else {
            binding.tvActive.setText(context.getResources().getString(R.string.active3));
            binding.btActive.setText(context.getResources().getString(R.string.not_active_button));
        }

        binding.getRoot().setOnClickListener(view -> {
            clickSpecificItem.pos(holder.getAdapterPosition());
            clickSpecificItem.click(fileData);
        });
        binding.btActive.setOnClickListener(view -> clickSpecificItem.handleActive(fileData, binding.btActive, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemUserMainAdpaterBinding binding;

        public ViewHolder(ItemUserMainAdpaterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
