/*
 * Lists every file of one kind and lets the user toggle each file's active state or open it in
 * UserDetailActivity. The "activity" extra chooses the kind: "outfit" means outfits and anything
 * else means weapons. The list is taken from UserMainActivity's static lists and sorted by
 * ArrangeTime. When the user leaves, it is written back to a static list and result code 100 is
 * returned. Every item action first goes through an interstitial ad, and the ad's callback does
 * the real work. positionCLick, which the adapter's pos callback sets, links a detail screen's
 * result back to the row that opened it.
 */
package com.pelrilio.configff.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrilio.configff.R;
import com.pelrilio.configff.adapter.UserAdapter;
import com.pelrilio.configff.ads.LoadInterstitialAds;
import com.pelrilio.configff.databinding.ActivityUserAllFileBinding;
import com.pelrilio.configff.freefire.ActiveMod;
import com.pelrilio.configff.listener.ClickSpecificItem;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.sharepreference.SaveSharePreference;
import com.pelrilio.configff.utilities.ActiveSkin;
import com.pelrilio.configff.utilities.ArrangeTime;
import com.pelrilio.configff.utilities.Constants;
import com.pelrilio.configff.utilities.SetLanguage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class UserAllFileActivity extends AppCompatActivity {

    private UserAdapter adapter;
    private List<FileData> listDisplay;
    private ActivityUserAllFileBinding binding;
    private final ActiveSkin activeSkin = ActiveSkin.getInstance();
    private final ArrangeTime arrangeTime = ArrangeTime.getInstance();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private SaveSharePreference saveSharePreference = SaveSharePreference.getInstance();
    private boolean checkDeleteOrActiveDetail;
    private FileData fileDataTras = new FileData();
    private ArrayList<FileData> listFile = new ArrayList<>();
    private int pos = 1;
    /**
     * Stays -1 until the adapter reports a click. onActivityResult indexes listDisplay with it, so
     * it must be set before a detail screen returns.
     */
    private int positionCLick = -1;
    /**
     * setHeaderName fills these from the start type; for example, "outfit" gives
     * myCacheFileOutfit.txt, "outfit" and "outfit".
     */
    private String
            cacheTotalFile = "",
            deleteCache = "",
            valueInFireBase = "",
            decideChoseModel = "",
            type = "";
    private ActiveMod activeMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetLanguage.getInstance().configLanguage(this);

        binding = ActivityUserAllFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initMain();
    }

    private void initMain() {

        listDisplay = new ArrayList<>();
        activeMod = new ActiveMod(this);

        // The extra must be non-null, because setHeaderName and setRecycleView call equals on it.
        String typeStart = getIntent().getStringExtra("activity");
        type = typeStart;
        setHeaderName(typeStart);
        returnMainActivity();
        // Must run before setRecycleView, which calls setList on the adapter created here.
        catchEventRecycleView();
        setRecycleView(typeStart);
    }

    private void catchEventRecycleView() {
        adapter = new UserAdapter(new ClickSpecificItem() {
            @Override
            public void click(FileData f) {
                // The ad shows first, and the detail screen opens only from the ad's callback.
                LoadInterstitialAds.getInstance().openAdsThenOpenActivity(UserAllFileActivity.this, () -> {
                    openDetailActivity(f);
                });
            }

            @Override
            public void pos(int pos) {
                positionCLick = pos;
            }

            @Override
            public void handleActive(FileData fileData, Button tv, int pos) {
                LoadInterstitialAds.getInstance().openAdsThenOpenActivity(UserAllFileActivity.this, () -> {
                    // An active file is turned off and its per-type saved status is cleared. An
                    // inactive file has its model, type and time saved first, and then activeMod
                    // runs. Only the type "gun" uses the gun preferences, and every other type
                    // uses the outfit ones.
                    if (fileData.getActive()) {
                        activeMod.deactive(fileData, binding.pb);
                        // The row is updated by index, so pos must still point at the same item
                        // when the ad callback runs.
                        listDisplay.get(pos).setActive(false);
                        adapter.notifyItemChanged(pos);
                        if (fileData.getType().equals("gun")) {
                            saveSharePreference.saveStatusClearDataGun(UserAllFileActivity.this);
                        } else {
                            saveSharePreference.saveStatusClearDataOutFit(UserAllFileActivity.this);
                        }
                    } else {
                        if (fileData.getType().equals("gun")) {
                            saveSharePreference.saveStatusGun(UserAllFileActivity.this, fileData.getModel(), fileData.getType(), fileData.getTime());
                        } else {
                            saveSharePreference.saveStatusOutfit(UserAllFileActivity.this, fileData.getModel(), fileData.getType(), fileData.getTime());
                        }
                        activeMod.activeMod(fileData, binding.pb);
                        listDisplay.get(pos).setActive(true);
                        adapter.notifyItemChanged(pos);
                    }
                });
            }
        });
    }

    private void openDetailActivity(FileData f) {
        Intent intent = new Intent(UserAllFileActivity.this, UserDetailActivity.class);
        intent.putExtra("intent detail", f);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detail-screen results (request 1) with code 100 are handled. A missing "result"
        // extra reads as false.
        if (requestCode == 1 && resultCode == 100) {
            boolean result = data.getBooleanExtra("result", false);
            // The row changes only when its state differs from the detail screen's final state. If
            // both agree, nothing is redrawn.
            if (listDisplay.get(positionCLick).getActive() && !result) {
                listDisplay.get(positionCLick).setActive(false);
                adapter.notifyItemChanged(positionCLick);
            }
            if (!listDisplay.get(positionCLick).getActive() && result) {
                adapter.notifyItemChanged(positionCLick);
                listDisplay.get(positionCLick).setActive(true);
            }

        }
    }

    private void setRecycleView(String typeStart) {
        // Any start type other than "outfit" reads the gun list.
        if (typeStart.equals("outfit")) {
            listDisplay = arrangeTime.sortTime(UserMainActivity.listDisplayOutFit);
        } else {
            listDisplay = arrangeTime.sortTime(UserMainActivity.listDisplayGun);
        }
        adapter.setList(listDisplay);
        binding.rvWeapon.setAdapter(adapter);
    }

    private void setHeaderName(String getIntentName) {
        // Fills the cache name, delete key, store key and header text that match the chosen kind.
        if (getIntentName.equals("outfit")) {
            cacheTotalFile = "myCacheFileOutfit.txt";
            deleteCache = "outfit";
            valueInFireBase = "outfit";
            binding.tvType.setText(getResources().getString(R.string.clothes));
        } else {
            cacheTotalFile = "myCacheFileWeapon.txt";
            deleteCache = "weapon";
            valueInFireBase = "gun";
            binding.tvType.setText(getResources().getString(R.string.clothes));
            binding.tvType.setText(getResources().getString(R.string.weapon2));
        }
    }

    private void returnMainActivity() {
        binding.ivBack.setOnClickListener(view -> {
            // Writes listDisplay back to the static list named by type, then returns type under
            // "result" with code 100. The onBackPressed call that follows repeats the same
            // write-back and result.
            if (type.equals("gun")) UserMainActivity.listDisplayGun = listDisplay;
            else UserMainActivity.listDisplayOutFit = listDisplay;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", type);
            setResult(100, returnIntent);
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same path, so the list and result are handed back
        // however the screen is left.
        if (type.equals("gun")) UserMainActivity.listDisplayGun = listDisplay;
        else UserMainActivity.listDisplayOutFit = listDisplay;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", type);
        setResult(100, returnIntent);
        super.onBackPressed();
    }

    private void changeInterface(FileData f, Button tv, int pos) {
        // When handleClickDetail leaves the tag "active", only the row at pos stays active in
        // listFile and every other row is cleared. Otherwise only that row becomes inactive.
        checkDeleteOrActiveDetail = activeSkin.handleClickDetail(tv, f, this);
        if (tv.getTag().equals("active")) {
            for (int index = 0; index < listFile.size(); index++) {
                if (index != pos) listFile.get(index).setActive(false);
                else listFile.get(index).setActive(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            listFile.get(pos).setActive(false);
            adapter.notifyItemChanged(pos);
        }
    }

    private void showAds(FileData fileData, String from) {
        LoadInterstitialAds.getInstance().openAdsThenOpenActivity(this, () -> {
            // When from equals "main", only the ad is shown.
            if (!from.equals("main")) activePackage(fileData);
        });
    }

    private void activePackage(FileData f) {

    }

    private void dialogNotInstalledYet() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_not_installed);
        // Uses the dialog width the splash screen computed; the height wraps the content.
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog));
        TextView tvCancel = dialog.findViewById(R.id.tv_not_install_exit);
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any subscriptions collected in the container.
        disposable.clear();
    }
}
