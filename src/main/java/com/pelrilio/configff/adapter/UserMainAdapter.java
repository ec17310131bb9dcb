/*
 * Only holder creation differs from UserAdapter; row binding, active labels and click routing are
 * inherited, so this layout must provide the same six views.
 */
package com.pelrilio.configff.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrilio.configff.databinding.ItemUserMainAdpaterBinding;
import com.pelrilio.configff.listener.ClickSpecificItem;

/**
 * The main screen's list of new mods: the rows of UserAdapter over item_user_main_adpater.
 */
public class UserMainAdapter extends UserAdapter {

    public UserMainAdapter(ClickSpecificItem clickSpecificItem) {
        super(clickSpecificItem);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUserMainAdpaterBinding binding = ItemUserMainAdpaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The main layout's views are passed in the order the ViewHolder constructor expects.
        return new ViewHolder(binding.getRoot(), binding.tvName, binding.tvTime, binding.tvNew, binding.ivPackage, binding.tvActive, binding.btActive);
    }
}
