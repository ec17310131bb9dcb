/*
 * Admin screen for publishing one config entry. The user picks a model ("ff" or "ffmax") and an
 * item type with radio buttons, and the matching config directory on external storage is scanned
 * for files whose names contain "resconf" or "clothes". The user also picks a date and a preview
 * image. Once all three are chosen, one tap uploads the image, each collected file and a rebuilt
 * index JSON, all addressed by the shared fileData. Other buttons replace the hosted default files
 * or open AdminPreviewActivity, and a pull-to-refresh runs initMain again.
 */
package com.pelrilio.configff.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ActivityAdminBinding;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Update;
import com.pelrilio.configff.repository.AddPackageModRepository;
import com.pelrilio.configff.repository.DeleteDataRes;
import com.pelrilio.configff.repository.GetFFMaxRepository;
import com.pelrilio.configff.repository.GetFFRepository;
import com.pelrilio.configff.repository.SaveHostingFileRes;
import com.pelrilio.configff.repository.SaveHostingImageRes;
import com.pelrilio.configff.repository.UpdateJsonRes;
import com.pelrilio.configff.repository.UpdateNameFileInGameRepository;
import com.pelrilio.configff.utilities.ArrangeTime;
import com.pelrilio.configff.utilities.SetLanguage;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityAdminBinding binding;
    private final Map<String, Uri> fileDataChose = new HashMap<>();
    /**
     * Shared record that chooseFile, the date picker and saveFileRoot all write into. Every upload
     * reads its model, type and time, so these must be set before any upload starts.
     */
    private FileData fileData;
    /**
     * Public and static so AdminUpdateActivity can reuse the files collected here; each collection
     * replaces what this list held.
     */
    public static List<File> files = new ArrayList<>();

    private Uri uriImage;

    private final CompositeDisposable disposable = new CompositeDisposable();

    private final AddPackageModRepository add = new AddPackageModRepository();
    /**
     * model holds "ff" or "ffmax". type holds the file-name fragment "resconf" or "clothes" that
     * readData matches, not fileData's "gun"/"outfit". Both stay empty until chooseFile sets them,
     * and showData checks that.
     */
    private String model = "", type = "";

    private String time = "";

    /**
     * The first three flags are set by chooseFile, the date picker and onActivityResult, and
     * together they gate the upload button. checkUploadFirestore is set once an upload starts.
     * initMain never resets any of them, so a refresh keeps them.
     */
    private boolean checkChooseFile, checkGetTime, checkChooseImage, checkUploadFirestore;

    /**
     * Lets the choose-file button act once. chooseFile sets it back to true each time it runs,
     * which includes every refresh.
     */
    private boolean clickFile;

    /**
     * Index entries fetched by getCurrentJson. addJson merges them behind the new entry.
     */
    private List<FileData> fileJson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetLanguage.getInstance().configLanguage(this);
        binding = ActivityAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.srl.setOnRefreshListener(this);
        initMain();
    }

    /**
     * Creates a fresh fileData and fileJson, then attaches every button listener. On refresh the
     * model, type and date stored in fileData are lost and must be chosen again, while files and
     * the flags keep their values.
     */
    private void initMain() {
        fileData = new FileData();
        fileJson = new ArrayList<>();
        choseImage();
        getTime();
        chooseFile();
        update();
        updateFileRoot();
        showData();
    }

    /**
     * Replaces fileJson and fills it from the repository matching fileData's model ("ff",
     * otherwise FF Max) and type ("gun", otherwise outfit). getDone runs from complete(); a failed
     * fetch shows a toast instead, so the index is not rewritten from an empty list.
     * fileData's model and type must already be set, or equals() throws on null.
     */
    private void getCurrentJson(GetDone getDone) {
        fileJson = new ArrayList<>();
        if (fileData.getModel().equals("ff")) {
            GetFFRepository repository = new GetFFRepository();
            if (fileData.getType().equals("gun")) {
                repository.getDataGun(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        fileJson.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                       getDone.get();
                    }

                    @Override
                    public void fail() {
                        Toast.makeText(AdminActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                repository.getDataOutfit(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        fileJson.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getDone.get();
                    }

                    @Override
                    public void fail() {
                        Toast.makeText(AdminActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            GetFFMaxRepository repository = new GetFFMaxRepository();
            if (fileData.getType().equals("gun")) {
                repository.getDataGun(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        fileJson.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getDone.get();
                    }

                    @Override
                    public void fail() {
                        Toast.makeText(AdminActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                repository.getDataOutfit(new DataModListener() {
                    @Override
                    public void getData(List<FileData> fileData) {
                        fileJson.addAll(fileData);
                    }

                    @Override
                    public void complete() {
                        getDone.get();
                    }

                    @Override
                    public void fail() {
                        Toast.makeText(AdminActivity.this, getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    /**
     * Builds the new index for fileData's model and type. The new entry, taken from the date label
     * and the name field, goes first, then a copy of each fetched entry. Example: if two entries
     * are already hosted, the uploaded array holds three, and the new one is at index 0.
     */
    private void addJson() {
        // Created outside the callback so the lambda fills it once the fetch completes.
        List<Update> updateList = new ArrayList<>();

        getCurrentJson(() -> {
            String time = binding.tvGetTime.getText().toString().trim();
            String name = binding.etName.getText().toString().trim();
            String realType = "";
            String realModel = "";
            // Any type other than "gun" is written as "outfit", and any model other than "ff" as
            // "ffmax".
            if (!fileData.getType().equals("gun")) {
                realType = "outfit";
            } else
                realType = "gun";

            if (!fileData.getModel().equals("ff")) {
                realModel = "ffmax";
            } else
                realModel = "ff";

            Update newTimeData = new Update();
            newTimeData.setName(name);
            newTimeData.setModel(realModel);
            newTimeData.setTime(time);
            newTimeData.setType(realType);

            updateList.add(newTimeData);

            // The fetched entries are sorted by ArrangeTime before being appended. They all go
            // after the new entry, so the sort never moves it.
            fileJson = ArrangeTime.getInstance().sortTime(fileJson);

            for (int i = 0; i < fileJson.size(); i++) {
                String model = fileJson.get(i).getModel();
                String type = fileJson.get(i).getType();
                String time1 = fileJson.get(i).getTime();
                String name1 = fileJson.get(i).getName();
                Update updateData = new Update();
                updateData.setName(name1);
                updateData.setModel(model);
                updateData.setTime(time1);
                updateData.setType(type);
                updateList.add(updateData);
            }
            // Gson writes the list as a JSON array. UpdateJsonRes sends it as the index for
            // fileData's model and type.
            String json = new Gson().toJson(updateList);

            UpdateJsonRes updateJsonRes = new UpdateJsonRes(this);
            updateJsonRes.update(fileData.getModel(), fileData.getType(), json);
        });


    }

    /**
     * One tap starts the image upload, the file uploads and the index rewrite, in that order.
     * checkUploadFirestore is set right after they are started, so every later tap does nothing.
     */
    private void update() {
        binding.btUpdate.setOnClickListener(view -> {
            if (!checkUploadFirestore) {
                // A file set, a date and an image must all be chosen; otherwise the tap only shows
                // a toast.
                if (checkChooseFile && checkGetTime && checkChooseImage) {
                    addImage();
                    addFile();
                    addJson();
                    checkUploadFirestore = true;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.admin_toast), Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * Uploads each collected file through one SaveHostingFileRes with the shared fileData. An
     * empty files list uploads nothing.
     */
    private void addFile() {
        SaveHostingFileRes saveHostingFileRes = new SaveHostingFileRes(this);
        for (int i = 0; i < files.size(); i++) {
            saveHostingFileRes.saveFile(fileData, files.get(i));
        }
    }

    private void addImage() {
        SaveHostingImageRes saveHostingImageRes = new SaveHostingImageRes(this);
        saveHostingImageRes.saveFile(fileData, uriImage);
    }


    /**
     * Joins the names of the collected files with spaces, keeping names that contain "resconf" for
     * "gun" and names that don't for any other type. It stores the trimmed result in one of four
     * nameOnHosting fields chosen by model and type, then sends the whole object. Example: files
     * "a_resconf" and "b_resconf" with model "ff" and type "gun" give " a_resconf b_resconf",
     * which is trimmed and passed to setWeapon.
     */
    private void updateName() {
        String nameGun = "";
        String nameOutfit = "";
        UpdateNameFileInGameRepository repository = new UpdateNameFileInGameRepository(this);
        StringBuilder weaponName = new StringBuilder();
        StringBuilder outfitName = new StringBuilder();
        // Both model branches filter the same way; only the target field chosen below differs.
        for (int i = 0; i < files.size(); i++) {
            if (fileData.getModel().equals("ff")) {
                if (fileData.getType().equals("gun")) {
                    if (files.get(i).getName().contains("resconf")) {
                        weaponName.append(" ").append(files.get(i).getName());
                    }
                } else if (!files.get(i).getName().contains("resconf")) {
                    outfitName.append(" ").append(files.get(i).getName());
                }
            } else {
                if (fileData.getType().equals("gun")) {
                    if (files.get(i).getName().contains("resconf")) {
                        weaponName.append(" ").append(files.get(i).getName());
                    }
                } else if (!files.get(i).getName().contains("resconf")) {
                    outfitName.append(" ").append(files.get(i).getName());
                }
            }

        }
        if (fileData.getModel().equals("ff")) {
            if (fileData.getType().equals("gun")) {
                nameGun = weaponName.toString();
                SplatActivity.nameOnHosting.setWeapon(nameGun.trim());
            } else {
                nameOutfit = outfitName.toString();
                SplatActivity.nameOnHosting.setOutfit(nameOutfit.trim());
            }
        } else {
            if (fileData.getType().equals("gun")) {
                nameGun = weaponName.toString();
                SplatActivity.nameOnHosting.setWeaponMax(nameGun.trim());
            } else {
                nameOutfit = outfitName.toString();
                SplatActivity.nameOnHosting.setOutfitMax(nameOutfit.trim());
            }
        }

        // The whole shared nameOnHosting object is serialised, so the fields this call did not set
        // are sent with their current values.
        String json = new Gson().toJson(SplatActivity.nameOnHosting);
        repository.putDataToService(json, binding.pbUpload);
    }

    /**
     * Opens the preview only after chooseFile has set both the model and type fields. It passes
     * fileData's "gun"/"outfit" type together with the model field.
     */
    private void showData() {
        binding.btnPreview.setOnClickListener(view -> {
            if (!type.equals("") && !model.equals("")) {
                Intent intent = new Intent(AdminActivity.this, AdminPreviewActivity.class);
                intent.putExtra("type", fileData.getType());
                intent.putExtra("model", model);
                startActivity(intent);
            } else {
                Toast.makeText(this, getResources().getString(R.string.admin_preview), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Request code 543 is the one onActivityResult checks for.
     */
    private void choseImage() {
        binding.btChooseImage.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 543);
        });
    }

    /**
     * The picker opens on today's date from Calendar.
     */
    private void getTime() {
        binding.btTime.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1, and nothing is zero-padded.
                    // For example, day 5 of month index 2 gives "5-3-" followed by the year.
                    String time = dayOfMonth + "-" + (month + 1) + "-" + year;
                    binding.tvGetTime.setText(time);
                    // The same string goes to the label, which addJson reads, to fileData, which
                    // the upload paths use, and to the time field.
                    fileData.setTime(time);
                    AdminActivity.this.time = time;
                    checkGetTime = true;
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });
    }

    /**
     * Replacing the default files needs a completed file choice, and the user must confirm in a
     * dialog. Only the positive button calls saveFileRoot.
     */
    private void updateFileRoot() {
        binding.btUpdateRoot.setOnClickListener(view -> {
            if (checkChooseFile) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(getResources().getString(R.string.admin_update)).setTitle(getResources().getString(R.string.admin_update_title));

                builder.setPositiveButton(getResources().getString(R.string.select), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveFileRoot();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.admin_toast), Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Deletes the hosted default files for fileData's model and type, then re-uploads the
     * collected files that match its type.
     */
    private void saveFileRoot() {
        DeleteDataRes deleteDataRes = new DeleteDataRes(this);
        SaveHostingFileRes saveHostingFileRes = new SaveHostingFileRes(this);

        // The default files live under this date, whether or not a date was picked. Overwrites any
        // picked date. fileData is shared, so later uploads or addJson calls in this activity use
        // this value as well.
        fileData.setTime("3-12-2000");
        // The re-upload loop is handed to DeleteDataRes.delete as its completion step rather than
        // run here.
        deleteDataRes.delete(fileData, () -> {
            // Same filter as updateName: "gun" keeps names containing "resconf", and any other
            // type keeps the rest.
            for (int i = 0; i < files.size(); i++) {
                if (fileData.getModel().equals("ff")) {
                    if (fileData.getType().equals("gun")) {
                        if (files.get(i).getName().contains("resconf")) {
                            saveHostingFileRes.saveFile(fileData, files.get(i));
                        }
                    } else if (!files.get(i).getName().contains("resconf")) {
                        saveHostingFileRes.saveFile(fileData, files.get(i));
                    }
                } else {
                    if (fileData.getType().equals("gun")) {
                        if (files.get(i).getName().contains("resconf")) {
                            saveHostingFileRes.saveFile(fileData, files.get(i));
                        }
                    } else if (!files.get(i).getName().contains("resconf")) {
                        saveHostingFileRes.saveFile(fileData, files.get(i));
                    }
                }
            }

        });

    }

    /**
     * Reads the radio buttons on each tap, with a later matching check overriding an earlier one.
     * When both model and type are known, it locks the button, scans for files and publishes their
     * names.
     */
    private void chooseFile() {
        clickFile = true;
        binding.btnChooseFile.setOnClickListener(view -> {
            if (clickFile) {
                if (binding.rbFfmax.isChecked()) {
                    model = "ffmax";
                }
                if (binding.rbFf.isChecked()) {
                    model = "ff";
                }
                if (binding.rbGun.isChecked()) {
                    // The scan fragment and fileData's type differ: "resconf" pairs with "gun" and
                    // "clothes" with "outfit".
                    type = "resconf";
                    fileData.setType("gun");
                }
                if (binding.rbOutfit.isChecked()) {
                    fileData.setType("outfit");
                    type = "clothes";
                }
                // Runs even when no model is checked, in which case fileData receives an empty
                // model.
                fileData.setModel(model);
                if (!model.equals("") && !type.equals("")) {
                    clickFile = false;
                    checkChooseFile = true;
                    handleGetTotalFile(model, type);
                    // Must follow handleGetTotalFile, because updateName reads the freshly filled
                    // files list.
                    updateName();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.admin_chose), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Picks the game's config directory under external storage by model. Any model other than "ff"
     * or "ffmax" leaves the path empty.
     */
    private void handleGetTotalFile(String model, String type) {
        // Cleared first so each scan replaces the previous one rather than adding to it.
        files.clear();
        // Each model maps to its own package directory under Android/data on external storage.
        String path = model.equals("ffmax")
                ? Environment.getExternalStorageDirectory().toString()
                + "/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config"
                : "";
        if (model.equals("ff"))
            path = Environment.getExternalStorageDirectory().toString()
                    + "/Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/config";

        File f = new File(path);
        readData(f, type);
    }

    /**
     * Walks the tree depth first. Anything that is not a regular file is descended into, and
     * regular files whose names contain type are added to files. When listFiles returns null, as
     * it does for a non-directory or an unreadable one, that branch adds nothing.
     */
    private void readData(File file, String type) {
        File[] listFile = file.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (!listFile[i].isFile()) {
                    readData(listFile[i], type);
                } else if (listFile[i].getName().contains(type)) {
                    files.add(listFile[i]);
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for request 543 stores the image and sets checkChooseImage; a
        // cancelled pick changes nothing.
        if (requestCode == 543) {
            if (resultCode == RESULT_OK) {
                Uri selectedImageUri = data.getData();
                binding.ivPreview.setImageURI(selectedImageUri);
                uriImage = selectedImageUri;
                checkChooseImage = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the screen through initMain, then stops the refresh spinner.
     */
    @Override
    public void onRefresh() {
        initMain();
        binding.srl.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    /**
     * Called by getCurrentJson from the repository's complete callback.
     */
    private interface GetDone {
        void get();
    }
}
