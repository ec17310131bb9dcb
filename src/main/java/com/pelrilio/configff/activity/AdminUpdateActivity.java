/*
 * Edits one index entry chosen in AdminPreviewActivity. It shows the entry's hosted image and lets
 * the user replace that image, re-upload the entry's files or rename it. Renaming rebuilds the
 * index from AdminPreviewActivity.listDisplayManager with the row at pos changed. Updating files
 * deletes the entry's hosted files and re-uploads AdminActivity.files filtered by type, so both
 * static lists must be filled before these buttons are used.
 */
package com.pelrilio.configff.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelrilio.configff.databinding.ActivityAdminUpdateBinding;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Update;
import com.pelrilio.configff.repository.DeleteDataRes;
import com.pelrilio.configff.repository.SaveHostingFileRes;
import com.pelrilio.configff.repository.SaveHostingImageRes;
import com.pelrilio.configff.repository.UpdateJsonRes;
import com.pelrilio.configff.utilities.URL;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AdminUpdateActivity extends AppCompatActivity {

    private ActivityAdminUpdateBinding binding;

    /**
     * Taken from the "name" extra. Its model, type and time address the hosted image, files and
     * index.
     */
    private FileData fileData;

    /**
     * Index of this entry in AdminPreviewActivity.listDisplayManager; -1 when the extra is
     * missing.
     */
    private int pos;

    private final CompositeDisposable disposable = new CompositeDisposable();

    private Uri uriImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMain();
    }


    private void initMain() {
        fileData = (FileData) getIntent().getSerializableExtra("name");
        pos = getIntent().getIntExtra(AdminPreviewActivity.KEY_POS, -1);
        binding.etName.setText(fileData.getName());
        // The base address comes from passing the stored string through URL.fromBase64 twice.
        String url = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg=="));
        // The image path is the base followed by data/<model>/<type>/<time>/image.png.
        String urlNow = url + "data/" + fileData.getModel() + "/" + fileData.getType() + "/" + fileData.getTime() + "/image.png";
        Picasso.get().load(urlNow).into(binding.iv);

        handleUpdateImage();

        handleUpdateFile();

        handleUpdateName();
    }

    private void handleUpdateImage() {
        binding.btChooseImage.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 543);
        });
        // The upload runs only after a picked image has set uriImage; before that the tap does
        // nothing.
        binding.btUpdateImage.setOnClickListener(view -> {
            SaveHostingImageRes saveHostingImageRes = new SaveHostingImageRes(this);
            if (uriImage != null) {
                saveHostingImageRes.saveFile(fileData, uriImage);
            }
        });
    }

    /**
     * One list is reused across taps and cleared on each, so every tap starts from the current
     * rows.
     */
    private void handleUpdateName() {
        UpdateJsonRes updateJsonRes = new UpdateJsonRes(this);
        List<Update> updateList = new ArrayList<>();
        binding.btUpdate.setOnClickListener(view -> {
            updateList.clear();
            for (int i = 0; i < AdminPreviewActivity.listDisplayManager.size(); i++) {
                Update updateData = new Update();
                updateData.setName(AdminPreviewActivity.listDisplayManager.get(i).getName());
                updateData.setType(AdminPreviewActivity.listDisplayManager.get(i).getType());
                updateData.setModel(AdminPreviewActivity.listDisplayManager.get(i).getModel());
                updateData.setTime(AdminPreviewActivity.listDisplayManager.get(i).getTime());
                updateList.add(updateData);
            }
            // Only the row at pos takes the new name, and every other row is sent unchanged. pos
            // must be a valid index into the list.
            updateList.get(pos).setName(binding.etName.getText().toString().trim());
            String json = new Gson().toJson(updateList);
            updateJsonRes.update(fileData.getModel(), fileData.getType(), json);
        });
    }


    /**
     * Uses fileData's own time, so files go back under the entry's existing date. saveFileRoot in
     * AdminActivity, by contrast, forces its fixed date.
     */
    private void handleUpdateFile() {
        binding.btUpdateFile.setOnClickListener(view -> {
            DeleteDataRes deleteDataRes = new DeleteDataRes(this);
            SaveHostingFileRes saveHostingFileRes = new SaveHostingFileRes(this);

            // Same filter as AdminActivity: "gun" keeps names containing "resconf", and any other
            // type keeps the rest.
            deleteDataRes.delete(fileData, () -> {
                for (int i = 0; i < AdminActivity.files.size(); i++) {
                    if (fileData.getModel().equals("ff")) {
                        if (fileData.getType().equals("gun")) {
                            if (AdminActivity.files.get(i).getName().contains("resconf")) {
                                saveHostingFileRes.saveFile(fileData, AdminActivity.files.get(i));
                            }
                        } else if (!AdminActivity.files.get(i).getName().contains("resconf")) {
                            saveHostingFileRes.saveFile(fileData, AdminActivity.files.get(i));
                        }
                    } else {
                        if (fileData.getType().equals("gun")) {
                            if (AdminActivity.files.get(i).getName().contains("resconf")) {
                                saveHostingFileRes.saveFile(fileData, AdminActivity.files.get(i));
                            }
                        } else if (!AdminActivity.files.get(i).getName().contains("resconf")) {
                            saveHostingFileRes.saveFile(fileData, AdminActivity.files.get(i));
                        }
                    }
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick for request 543 shows the image and sets uriImage, which enables the
        // image upload.
        if (requestCode == 543) {
            if (resultCode == RESULT_OK) {
                Uri selectedImageUri = data.getData();
                binding.iv.setImageURI(selectedImageUri);
                uriImage = selectedImageUri;
                binding.iv.setTag("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }
}
