/*
 * Main screen: it picks the game model (ff or ffmax), loads the gun and outfit mod lists from a
 * cache file or a repository, marks the entries saved as active, and shows the new ones. The two
 * lists load independently and meet in setList through the loaded counter; only when both are in
 * are the active flags and the new list computed. Alongside loading, it asks for storage access
 * for the Android version and reads the game files into the static listFileGame. The detail and
 * all-file screens report back through onActivityResult to refresh one row or the whole new list.
 */
package com.pelrilio.configff.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelrilio.configff.R;
import com.pelrilio.configff.adapter.UserMainAdapter;
import com.pelrilio.configff.ads.LoadInterstitialAds;
import com.pelrilio.configff.databinding.ActivityUserMainBinding;
import com.pelrilio.configff.databinding.AlertAccessPermissionAgainBinding;
import com.pelrilio.configff.databinding.AlertChooseLanguageBinding;
import com.pelrilio.configff.databinding.AlertChooseModelBinding;
import com.pelrilio.configff.databinding.LayoutGuideOpenAppBinding;
import com.pelrilio.configff.freefire.ActiveMod;
import com.pelrilio.configff.freefire.CheckPermission;
import com.pelrilio.configff.freefire.GetFileFromGame;
import com.pelrilio.configff.listener.ClickSpecificItem;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.repository.GetFFMaxRepository;
import com.pelrilio.configff.repository.GetFFRepository;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;
import com.pelrilio.configff.utilities.ArrangeTime;
import com.pelrilio.configff.utilities.CacheFile;
import com.pelrilio.configff.utilities.CheckNew;
import com.pelrilio.configff.utilities.Constants;
import com.pelrilio.configff.utilities.SetLanguage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NotifyDataSetChanged")
public class UserMainActivity extends CheckPermission {

    /**
     * Public static, so these outlive the activity and can be reached from other classes. setList
     * replaces the display lists by reference with the list it receives.
     */
    public static List<Uri> listFileGame = new ArrayList<>();
    public static List<FileData> listDisplayGun = new ArrayList<>();
    public static List<FileData> listDisplayOutFit = new ArrayList<>();

    /**
     * Cache file names under getCacheDir(). changeModel deletes both so that one model's lists are
     * never shown under the other.
     */
    private static final String CACHE_WEAPON = "myCacheFileWeapon.txt";
    private static final String CACHE_OUTFIT = "myCacheFileOutfit.txt";
    /**
     * Preference keys for the two folder grants used on Android 11 and up. checkPermission11 needs
     * both to be true.
     */
    private static final String PERMISSION_11_1 = "share prefrence 11 1";
    private static final String PERMISSION_11_2 = "share prefrence 11 2";

    private ActivityUserMainBinding binding;
    private UserMainAdapter adapter;
    private List<FileData> listNew = new ArrayList<>();
    private ActiveMod activeMod;
    private final GetSharePreference getSharePreference = GetSharePreference.getInstance();
    private final SaveSharePreference saveSharePreference = SaveSharePreference.getInstance();
    private final CacheFile cacheFile = CacheFile.getInstance();
    private GetFFRepository getFFRepository;
    private GetFFMaxRepository getFFMaxRepository;
    /**
     * Index in listNew of the row tapped last, set by the adapter's pos callback. It is -1 until
     * the first tap, and onActivityResult reads it for request code 1.
     */
    private int positionClick = -1;
    /**
     * Counts the lists delivered to setList during one load. loadData resets it to 0, so each load
     * waits for both lists again.
     */
    private int loaded;
    /**
     * Working choice inside the language dialog. It is saved only when the save button is pressed.
     */
    private String codeLanguage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetLanguage.getInstance().configLanguage(this);
        binding = ActivityUserMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Copies the presence flags found by SplatActivity into Constants. This code only ever
        // sets them and never clears them.
        if (SplatActivity.isExistFF) Constants.CHECK_FF_EXIST = "ff";
        if (SplatActivity.isExistFFMax) Constants.CHECK_FF_MAX_EXIST = "ffmax";

        initMain();
    }

    private void initMain() {
        activeMod = new ActiveMod(this);
        catchEventRecycleView();
        openCollection();
        openGuide();
        openMenu();
        // -1 means no model has been saved yet, as on first launch. The dialog then saves a choice
        // and calls startModel itself.
        if (getSharePreference.getChooseModel(this) == -1) dialogChooseModel();
        else startModel();
    }

    private String getModel() {
        // Any saved value other than 1, including -1, maps to "ff".
        return getSharePreference.getChooseModel(this) == 1 ? "ffmax" : "ff";
    }

    private void startModel() {
        if (getModel().equals("ffmax"))
            binding.tvDefault.setText(getResources().getString(R.string.free_fire_max));
        else
            binding.tvDefault.setText(getResources().getString(R.string.free_fire));
        loadData();
        // An empty guide preference means the guide has never been shown. dialogGuide calls
        // checkAccess on dismissal, so checkAccess runs once on either branch.
        if (getSharePreference.getGuide(this).equals("")) dialogGuide();
        else checkAccess();
    }

    private void loadData() {
        // The progress bar stays visible until setList has received both lists.
        binding.pb.setVisibility(View.VISIBLE);
        loaded = 0;
        // New repository objects are created for every load, so a model switch always starts with
        // fresh ones.
        getFFRepository = new GetFFRepository();
        getFFMaxRepository = new GetFFMaxRepository();
        loadList("gun", CACHE_WEAPON, "weapon");
        loadList("outfit", CACHE_OUTFIT, "outfit");
    }

    private void loadList(String type, String cacheName, String cacheType) {
        // deleteCache runs before readCache, so whatever it removes is not read back. A null read
        // sends the request to the repository for this model and type.
        cacheFile.deleteCache(this, new File(getCacheDir(), cacheName), cacheType);
        List<FileData> listCache = cacheFile.readCache(this, cacheName);
        if (listCache != null) {
            setList(type, listCache);
            return;
        }
        List<FileData> listHosting = new ArrayList<>();
        // If getData is called several times, each batch is appended to listHosting and the whole
        // list so far is written to the cache. complete then passes the accumulated list to
        // setList.
        DataModListener dataModListener = new DataModListener() {
            @Override
            public void getData(List<FileData> modList) {
                listHosting.addAll(modList);
                cacheFile.writeCache(UserMainActivity.this, cacheName, listHosting);
            }

            @Override
            public void complete() {
                setList(type, listHosting);
            }
        };
        // The model saved at call time chooses the repository, and the type chooses between the
        // gun and outfit calls.
        if (getModel().equals("ffmax")) {
            if (type.equals("gun")) getFFMaxRepository.getDataGun(dataModListener);
            else getFFMaxRepository.getDataOutfit(dataModListener);
        } else {
            if (type.equals("gun")) getFFRepository.getDataGun(dataModListener);
            else getFFRepository.getDataOutfit(dataModListener);
        }
    }

    /**
     * Called once per list, either synchronously from the cache or from a repository's complete.
     * For example, an outfit cache hit raises loaded to 1, and the gun repository's completion
     * raises it to 2, which fills the screen.
     */
    private void setList(String type, List<FileData> list) {
        if (type.equals("gun")) listDisplayGun = list;
        else listDisplayOutFit = list;
        loaded++;
        if (loaded >= 2) {
            setActive(listDisplayGun, getSharePreference.getStatusGun(this, "model"), getSharePreference.getStatusGun(this, "time"));
            setActive(listDisplayOutFit, getSharePreference.getStatusOutfit(this, "model"), getSharePreference.getStatusOutfit(this, "time"));
            setListNew();
            binding.pb.setVisibility(View.GONE);
        }
    }

    /**
     * A row is active only when both its model and its time equal the saved status. Every other
     * row is set to false, so stale flags are overwritten.
     */
    private void setActive(List<FileData> list, String model, String time) {
        for (FileData fileData : list) {
            fileData.setActive(model.equals(fileData.getModel()) && time.equals(fileData.getTime()));
        }
    }

    /**
     * Merges both lists, sorts them with ArrangeTime, keeps the entries CheckNew marks as new, and
     * gives the adapter a fresh list. Because listNew holds the same FileData objects as the
     * display lists, flags changed elsewhere show up after this rebuild.
     */
    private void setListNew() {
        List<FileData> listAll = new ArrayList<>(listDisplayGun);
        listAll.addAll(listDisplayOutFit);
        listNew = new ArrayList<>();
        for (FileData fileData : ArrangeTime.getInstance().sortTime(listAll)) {
            if (CheckNew.getInstance().check(fileData)) listNew.add(fileData);
        }
        adapter.setList(listNew);
    }

    private void catchEventRecycleView() {
        // UserAdapter calls pos before click, so positionClick is already set when the detail
        // screen opens.
        adapter = new UserMainAdapter(new ClickSpecificItem() {
            @Override
            public void click(FileData fileData) {
                LoadInterstitialAds.getInstance().openAdsThenOpenActivity(UserMainActivity.this, () -> {
                    Intent intent = new Intent(UserMainActivity.this, UserDetailActivity.class);
                    intent.putExtra("intent detail", fileData);
                    // Request code 1: a result of 100 carrying a "result" extra updates this row's
                    // active flag in onActivityResult.
                    startActivityForResult(intent, 1);
                });
            }

            @Override
            public void pos(int pos) {
                positionClick = pos;
            }

            @Override
            public void handleActive(FileData fileData, Button button, int pos) {
                LoadInterstitialAds.getInstance().openAdsThenOpenActivity(UserMainActivity.this, () -> {
                    // Deactivating clears the saved status for the row's type. Activating saves
                    // model, type and time before applying the mod, so the next load marks this
                    // row active.
                    if (fileData.getActive()) {
                        activeMod.deactive(fileData, binding.pb);
                        fileData.setActive(false);
                        if (fileData.getType().equals("gun")) {
                            saveSharePreference.saveStatusClearDataGun(UserMainActivity.this);
                        } else {
                            saveSharePreference.saveStatusClearDataOutFit(UserMainActivity.this);
                        }
                    } else {
                        if (fileData.getType().equals("gun")) {
                            saveSharePreference.saveStatusGun(UserMainActivity.this, fileData.getModel(), fileData.getType(), fileData.getTime());
                        } else {
                            saveSharePreference.saveStatusOutfit(UserMainActivity.this, fileData.getModel(), fileData.getType(), fileData.getTime());
                        }
                        activeMod.activeMod(fileData, binding.pb);
                        fileData.setActive(true);
                    }
                    // Only the tapped row is redrawn, using the position captured when the button
                    // was pressed.
                    adapter.notifyItemChanged(pos);
                });
            }
        });
        binding.rvItemNew.setAdapter(adapter);
    }

    private void openCollection() {
        binding.ivWeapon.setOnClickListener(view -> openAllFile("gun"));
        binding.ivOutfit.setOnClickListener(view -> openAllFile("outfit"));
    }

    private void openAllFile(String type) {
        Intent intent = new Intent(this, UserAllFileActivity.class);
        intent.putExtra("activity", type);
        // Request code 2: a result of 100 makes onActivityResult rebuild listNew from the display
        // lists.
        startActivityForResult(intent, 2);
    }

    private void openGuide() {
        binding.llGuide.setOnClickListener(view -> startActivity(new Intent(this, GuideMainActivity.class)));
        binding.tvHelp.setOnClickListener(view -> startActivity(new Intent(this, GuideMainActivity.class)));
    }

    private void openMenu() {
        binding.ivMenu.setOnClickListener(view -> binding.dlMain.openDrawer(binding.nvMain));
        binding.nvMain.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.item_chose_model) {
                dialogChooseModel();
            } else if (id == R.id.item_language) {
                dialogChooseLanguage();
            } else if (id == R.id.item_guide) {
                startActivity(new Intent(this, GuideMainActivity.class));
            } else if (id == R.id.item_delete_skin) {
                deleteSkin();
            } else if (id == R.id.item_response) {
                startActivity(new Intent(this, ResponseActivity.class));
            }
            // Every item closes the drawer and returns true to mark the selection handled,
            // including ids not matched above.
            binding.dlMain.closeDrawer(binding.nvMain);
            return true;
        });
    }

    private Dialog createDialog(View view) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // Width comes from Constants, and the height wraps the content.
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog));
        return dialog;
    }

    private void dialogChooseModel() {
        AlertChooseModelBinding modelBinding = AlertChooseModelBinding.inflate(getLayoutInflater());
        Dialog dialog = createDialog(modelBinding.getRoot());
        int model = getSharePreference.getChooseModel(this);
        if (model == 1) modelBinding.rbFfMax.setChecked(true);
        else modelBinding.rbFf.setChecked(true);
        modelBinding.btChooseModel.setOnClickListener(view -> {
            // 1 stands for ffmax and 0 for ff, matching getModel.
            int choose = modelBinding.rbFfMax.isChecked() ? 1 : 0;
            dialog.dismiss();
            // Picking the current model again does nothing. On first choice (model -1) there is no
            // old cache or grant to drop, so changeModel is skipped. Closing the dialog through
            // the exit text on first launch leaves startModel uncalled, so nothing loads.
            if (choose != model) {
                saveSharePreference.saveChooseModel(this, choose);
                if (model != -1) changeModel();
                startModel();
            }
        });
        modelBinding.tvChoseModelExitVersion.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void changeModel() {
        // Drops the old model's cached lists, Android 11 folder grants, Android 10 permission
        // flags and file list before startModel reloads.
        cacheFile.deleteCacheImmediately(new File(getCacheDir(), CACHE_WEAPON));
        cacheFile.deleteCacheImmediately(new File(getCacheDir(), CACHE_OUTFIT));
        saveSharePreference.saveClearPermission11(this);
        saveSharePreference.savePermission(this, false, false, false);
        listFileGame.clear();
    }

    private void dialogGuide() {
        LayoutGuideOpenAppBinding guideBinding = LayoutGuideOpenAppBinding.inflate(getLayoutInflater());
        Dialog dialog = createDialog(guideBinding.getRoot());
        // The guide is marked as seen as soon as it opens, not when it is closed.
        saveSharePreference.saveGuide(this);
        guideBinding.tvCloseGuideFirst.setOnClickListener(view -> dialog.dismiss());
        // However the dialog is dismissed, the permission check follows.
        dialog.setOnDismissListener(dialogInterface -> checkAccess());
        dialog.show();
    }

    private void dialogChooseLanguage() {
        AlertChooseLanguageBinding languageBinding = AlertChooseLanguageBinding.inflate(getLayoutInflater());
        Dialog dialog = createDialog(languageBinding.getRoot());
        codeLanguage = getSharePreference.getCode(this);
        // Without a saved code, the device language decides: "vi" selects Vietnamese and anything
        // else falls back to English.
        if (codeLanguage.equals("")) codeLanguage = Locale.getDefault().getLanguage().equals("vi") ? "vi" : "en";
        markLanguage(languageBinding);
        View.OnClickListener english = view -> {
            codeLanguage = "en";
            markLanguage(languageBinding);
        };
        View.OnClickListener vietnamese = view -> {
            codeLanguage = "vi";
            markLanguage(languageBinding);
        };
        languageBinding.ivEnglish.setOnClickListener(english);
        languageBinding.tvEnglish.setOnClickListener(english);
        languageBinding.ivVietnamese.setOnClickListener(vietnamese);
        languageBinding.tvVietnamese.setOnClickListener(vietnamese);
        languageBinding.btSaveLanguage.setOnClickListener(view -> {
            saveSharePreference.saveLanguage(this, codeLanguage);
            dialog.dismiss();
            // recreate rebuilds the activity, so onCreate applies the newly saved language through
            // SetLanguage.
            recreate();
        });
        languageBinding.tvCancelLanguage.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void markLanguage(AlertChooseLanguageBinding languageBinding) {
        // The chosen language is drawn at full opacity and the other is dimmed to 0.4.
        float english = codeLanguage.equals("en") ? 1f : 0.4f;
        float vietnamese = codeLanguage.equals("vi") ? 1f : 0.4f;
        languageBinding.ivEnglish.setAlpha(english);
        languageBinding.tvEnglish.setAlpha(english);
        languageBinding.ivVietnamese.setAlpha(vietnamese);
        languageBinding.tvVietnamese.setAlpha(vietnamese);
    }

    private void deleteSkin() {
        // These FileData objects carry only model and type, with no name or time. deactive
        // receives one for each category of the current model.
        FileData gun = new FileData();
        gun.setModel(getModel());
        gun.setType("gun");
        FileData outfit = new FileData();
        outfit.setModel(getModel());
        outfit.setType("outfit");
        activeMod.deactive(gun, outfit, binding.pb);
        saveSharePreference.saveStatusClearDataGun(this);
        saveSharePreference.saveStatusClearDataOutFit(this);
        // Clears the in-memory active flags so that the rows match the cleared preferences.
        // notifyDataSetChanged then redraws every row.
        setActive(listDisplayGun, "", "");
        setActive(listDisplayOutFit, "", "");
        adapter.notifyDataSetChanged();
    }

    private void checkAccess() {
        // Android 11 (API level R) and up read through folder grants stored as URI strings. Older
        // versions go through the runtime storage permission handled by CheckPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkPermission11()) readFileGame();
            else dialogAccessPermission();
        } else {
            requestPermission10();
            // Reads at once only if the Android 10 flag is already saved. Otherwise
            // onRequestPermissionsResult retries after the user answers.
            if (getSharePreference.getPermission(this, "share prefrence 10")) readFileGame();
        }
    }

    private boolean checkPermission11() {
        // True only when both folder keys are set. With one picker still pending, the read waits
        // for the second.
        return getSharePreference.getPermission(this, PERMISSION_11_1) && getSharePreference.getPermission(this, PERMISSION_11_2);
    }

    /**
     * Both pickers are started at once: each requestPermission11_* clears its own folder's flag
     * before its picker opens and keeps the other folder's grant.
     */
    private void dialogAccessPermission() {
        AlertAccessPermissionAgainBinding permissionBinding = AlertAccessPermissionAgainBinding.inflate(getLayoutInflater());
        Dialog dialog = createDialog(permissionBinding.getRoot());
        permissionBinding.tvClickPermission.setOnClickListener(view -> {
            dialog.dismiss();
            if (getModel().equals("ffmax")) {
                // Both pickers are requested back to back with the model's pair of paths, and each
                // result comes back through onActivityResult.
                requestPermission11_1(PATH_11_1_MAX);
                requestPermission11_2(PATH_11_2_MAX);
            } else {
                requestPermission11_1(PATH_11_1);
                requestPermission11_2(PATH_11_2);
            }
        });
        dialog.show();
    }

    private void readFileGame() {
        // Cleared first so that the folders read below rebuild the list instead of appending to an
        // earlier one.
        listFileGame.clear();
        GetFileFromGame getFileFromGame = GetFileFromGame.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // One read per stored folder grant, each parsed from its saved string into a Uri.
            getFileFromGame.dataAndroid11(this, Uri.parse(getSharePreference.getPermission11(this, PERMISSION_11_1)));
            getFileFromGame.dataAndroid11(this, Uri.parse(getSharePreference.getPermission11(this, PERMISSION_11_2)));
        } else if (getModel().equals("ffmax")) {
            getFileFromGame.dataAndroid10(PATH_10_MAX, this);
        } else {
            getFileFromGame.dataAndroid10(PATH_10, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After super has handled the answer, the saved Android 10 flag decides whether to read.
        if (getSharePreference.getPermission(this, "share prefrence 10")) readFileGame();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 100 updates only the row tapped earlier. positionClick indexes
        // listNew, so a rebuild of listNew in between would point it at another row.
        if (requestCode == 1 && resultCode == 100) {
            listNew.get(positionClick).setActive(data.getBooleanExtra("result", false));
            adapter.notifyItemChanged(positionClick);
        } else if (requestCode == 2 && resultCode == 100) {
            setListNew();
        } else if (resultCode == RESULT_OK && checkPermission11()) {
            readFileGame();
        }
    }
}
