/*
 * Lists the index entries for the model and type passed as intent extras. It fetches them into
 * listDisplayManager, sorts them with ArrangeTime, and shows them in an AdminAdapter once the
 * fetch completes. The adapter's delete callback removes a row and uploads the rewritten index.
 * Its edit callback opens AdminUpdateActivity with the entry and the last position reported
 * through getPos. listDisplayManager is static because AdminUpdateActivity rebuilds the index from
 * it.
 */
package com.pelrilio.configff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelrilio.configff.adapter.AdminAdapter;
import com.pelrilio.configff.databinding.ActivityAdminPreviewBinding;
import com.pelrilio.configff.listener.ClickToModify;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Update;
import com.pelrilio.configff.repository.GetFFMaxRepository;
import com.pelrilio.configff.repository.GetFFRepository;
import com.pelrilio.configff.repository.UpdateJsonRes;
import com.pelrilio.configff.utilities.ArrangeTime;

import java.util.ArrayList;
import java.util.List;

public class AdminPreviewActivity extends AppCompatActivity {

    private ActivityAdminPreviewBinding binding;
    /**
     * Extra key under which handleSendData sends the position and AdminUpdateActivity reads it.
     */
    public static final String KEY_POS = "key position";


    /**
     * Static so AdminUpdateActivity can read the rows shown here. initMain replaces it on each
     * run.
     */
    public static List<FileData> listDisplayManager;
    private AdminAdapter adapter;

    /**
     * Stays -1 until the adapter reports a position through getPos. It is forwarded as the KEY_POS
     * extra.
     */
    private int pos = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }

    private void initMain() {
        // A fresh list, so rows from an earlier run are not mixed into this fetch.
        listDisplayManager = new ArrayList<>();

        Intent i = getIntent();
        String type = i.getStringExtra("type");
        Log.d("fhakfafda", type);
        String model = i.getStringExtra("model");
        // The adapter is created only after the fetch completes, so it starts with the full list.
        getData(type, model, () -> {
            setAdapter();
        });
    }


    /**
     * Picks the "ff" repository or, for any other model, the other one, and "gun" or, for any
     * other type, outfits. Each delivered batch is appended, and complete triggers the listener.
     */
    private void getData(String type, String model, getSuccessListener getSuccessListener) {
        if (model.equals("ff")) {
            GetFFRepository getFFRepository = new GetFFRepository();
            if (type.equals("gun")) {
                getFFRepository.getDataGun(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        listDisplayManager.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getSuccessListener.getSuccess();
                    }
                });
            } else {
                getFFRepository.getDataOutfit(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        listDisplayManager.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getSuccessListener.getSuccess();
                    }
                });
            }

        } else {
            GetFFMaxRepository getFFMaxRepository = new GetFFMaxRepository();
            if (type.equals("gun")) {
                getFFMaxRepository.getDataGun(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        listDisplayManager.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getSuccessListener.getSuccess();
                    }
                });
            } else {
                getFFMaxRepository.getDataOutfit(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        listDisplayManager.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getSuccessListener.getSuccess();
                    }
                });
            }
        }
    }


    private void setAdapter() {
        UpdateJsonRes updateJsonRes = new UpdateJsonRes(this);
        // Sorted before the adapter is built, so adapter positions match indexes in
        // listDisplayManager.
        listDisplayManager = new ArrangeTime().sortTime(listDisplayManager);

        adapter = new AdminAdapter(this, listDisplayManager, new ClickToModify() {
            @Override
            public void modifyData(FileData fileData, int pos) {
                // Rebuilds the whole index from the rows in their displayed order.
                List<Update> updateList = new ArrayList<>();
                for (int i = 0; i < listDisplayManager.size(); i++) {
                    Update updateData = new Update();
                    updateData.setName(listDisplayManager.get(i).getName());
                    updateData.setType(listDisplayManager.get(i).getType());
                    updateData.setModel(listDisplayManager.get(i).getModel());
                    updateData.setTime(listDisplayManager.get(i).getTime());
                    updateList.add(updateData);
                }
                // Removes the row from the copy and from listDisplayManager, so a later delete or
                // rename starts from the list as it now stands on the server.
                updateList.remove(pos);
                listDisplayManager.remove(pos);
                adapter.notifyItemRemoved(pos);
                String json = new Gson().toJson(updateList);
                // Replaces the hosted index for the deleted entry's model and type with the
                // remaining rows.
                updateJsonRes.update(fileData.getModel(), fileData.getType(), json);
            }

            @Override
            public void updateData(FileData fileData) {
                handleSendData(fileData);

            }

            @Override
            public void getPos(int pos) {
                AdminPreviewActivity.this.pos = pos;
            }
        });
        binding.rcvAdmin.setAdapter(adapter);
    }

    /**
     * FileData travels as the serializable "name" extra, which AdminUpdateActivity casts back. pos
     * is whichever position the adapter last reported.
     */
    private void handleSendData(FileData fileData) {
        Intent sendIntent = new Intent(this, AdminUpdateActivity.class);
        sendIntent.putExtra("name", fileData);
        sendIntent.putExtra(KEY_POS, pos);
        startActivity(sendIntent);
    }

    private interface getSuccessListener {
        void getSuccess();
    }

}
