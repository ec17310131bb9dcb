/*
 * Shows admin rows of mod entries: name, raw time, model and type text, a "new" badge, and a
 * preview image that Picasso loads from a path built from the entry. A tap reports the position
 * and then the entry through ClickToModify for editing. A long press asks for confirmation before
 * modifyData receives the entry and its position.
 */
package com.pelrilio.configff.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ItemAdminBinding;
import com.pelrilio.configff.listener.ClickToModify;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.utilities.CheckNew;
import com.pelrilio.configff.utilities.URL;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the owner must notify this adapter after changing the list.
     */
    private final List<FileData> list;
    private final ClickToModify clickToModify;

    public AdminAdapter(Context context, List<FileData> list, ClickToModify clickToModify) {
        this.context = context;
        this.list = list;
        this.clickToModify = clickToModify;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAdminBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileData fileData = list.get(position);
        ItemAdminBinding binding = holder.binding;

        binding.tvName.setText(fileData.getName());
        binding.tvTime.setText(fileData.getTime());
        binding.tvFilename.setText(fileData.getModel());
        binding.tvCheckName.setText(fileData.getType());
        if (CheckNew.getInstance().check(fileData))
            binding.tvNew.setVisibility(View.VISIBLE);
        else
            binding.tvNew.setVisibility(View.GONE);

        // The base is the result of passing the constant through URL.fromBase64 twice. The path
        // then follows data/model/type/time/image.png, so entries with the same model, type and
        // time share one image.
        String linkImage = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + fileData.getModel() + "/" + fileData.getType() +
                "/" + fileData.getTime() + "/" +
                "image.png";
        Picasso.get().load(linkImage)
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .into(binding.ivPackage);

        binding.getRoot().setOnClickListener(view -> {
            // getPos comes before updateData, so the listener knows the row before it handles the
            // entry.
            clickToModify.getPos(holder.getAdapterPosition());
            clickToModify.updateData(fileData);
        });
        binding.getRoot().setOnLongClickListener(view -> {
            // The position is read when the long press happens and captured for the Yes button,
            // which passes that value later.
            int pos = holder.getAdapterPosition();
            new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.admin_request_delete))
                    .setPositiveButton(context.getResources().getString(R.string.Yes), (dialogInterface, i) -> clickToModify.modifyData(fileData, pos))
                    .setNegativeButton(context.getResources().getString(R.string.exit), (dialogInterface, i) -> dialogInterface.cancel())
                    .create()
                    .show();
            // Returning true consumes the long press so that the click listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemAdminBinding binding;

        public ViewHolder(ItemAdminBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
