/*
 * Shows one FileData received as the "intent detail" extra: its name, type title, formatted time,
 * remote image and a "new" badge. The user can toggle the file's active state. The toggle first
 * checks the installed-game constants and the network. It then runs behind an interstitial ad that
 * saves or clears the per-type preference and calls ActiveMod. setStatus keeps the status label,
 * button text and button tag in step with fileData.getActive(). Either back path returns the final
 * active flag under "result" with code 100, which UserAllFileActivity uses to update its row.
 */
package com.pelrilio.configff.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrilio.configff.R;
import com.pelrilio.configff.ads.LoadInterstitialAds;
import com.pelrilio.configff.databinding.ActivityUserDetailBinding;
import com.pelrilio.configff.freefire.ActiveMod;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;
import com.pelrilio.configff.utilities.ChangeFormatTime;
import com.pelrilio.configff.utilities.CheckNetwork;
import com.pelrilio.configff.utilities.CheckNew;
import com.pelrilio.configff.utilities.Constants;
import com.pelrilio.configff.utilities.SetLanguage;
import com.pelrilio.configff.utilities.URL;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

public class UserDetailActivity extends AppCompatActivity {

    private ActivityUserDetailBinding binding;
    private FileData fileData;
    private final GetSharePreference getSharePreference = GetSharePreference.getInstance();
    private final LoadInterstitialAds loadInterstitialAds = LoadInterstitialAds.getInstance();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final SaveSharePreference saveSharePreference = SaveSharePreference.getInstance();
    private ActiveMod activeMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetLanguage.getInstance().configLanguage(this);
        binding = ActivityUserDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The download bar starts hidden and is passed to ActiveMod when the state is toggled.
        binding.pbDowload.setVisibility(View.INVISIBLE);

        initMain();
    }

    private void initMain() {

        // Every later step reads fileData without a null check, so the extra must be present.
        fileData = (FileData) getIntent().getSerializableExtra("intent detail");
        activeMod = new ActiveMod(this);

        setStatus();
        setData();
        activityMod();
        returnMainActivity();

    }

    private void returnMainActivity() {
        binding.ivBack.setOnClickListener(view -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", fileData.getActive());
            setResult(100, returnIntent);
            // setResult has to come before finish, or the caller receives no data.
            finish();
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The system back button returns the same active flag as the back icon.
        returnIntent.putExtra("result", fileData.getActive());
        setResult(100, returnIntent);
        finish();
        super.onBackPressed();
    }

    private void activityMod() {
        binding.btActive.setOnClickListener(view -> {
            // Installation is checked before the network, and the ad and toggle run only when both
            // checks pass.
            if (checkInstallFreeFire()) {
                if (CheckNetwork.getInstance().isNetworkAvailable(this)) {
                    openAdsThenActive();
                } else {
                    dialogNotInternet();
                }
            } else {
                dialogNotInstalledYet();
            }
        });
        binding.btActive.setTag("inactive");
    }

    private void setData() {
        setStatus();

        if (fileData.getType().equals("outfit")) {
            // The name is prefixed with a localized collection label, and the title shows the
            // kind.
            binding.tvName.setText(getResources().getString(R.string.collection_outfit) + fileData.getName());
            binding.tvTitleDetail.setText(getResources().getString(R.string.clothes));
        } else {
            binding.tvName.setText(getResources().getString(R.string.collection_gun) + fileData.getName());
            binding.tvTitleDetail.setText(getResources().getString(R.string.weapon2));
        }

        String timePost = ChangeFormatTime.getInstance().formatTime(fileData.getTime(), this);
        binding.tvTime.setText(timePost);

        // The URL is a base taken from a constant decoded twice by URL.fromBase64, followed by
        // data/<model>/<type>/<time>/image.png. For example, model "m1", type "gun" and time 123
        // give base + "data/m1/gun/123/image.png".
        String linkImage = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + fileData.getModel() + "/" + fileData.getType() +
                "/" + fileData.getTime() + "/" +
                "image.png";

        // The placeholder shows until the image loads, and fit() scales the image to the view's
        // bounds.
        Picasso.get().load(linkImage)
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .into(binding.iv);

        // GONE removes the badge's space as well as hiding it.
        if (CheckNew.getInstance().check(fileData))
            binding.tvNew.setVisibility(View.VISIBLE);
        else
            binding.tvNew.setVisibility(View.GONE);
    }

    private void dialogNotInternet() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_not_internet);
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog));
        TextView tvExit = dialog.findViewById(R.id.tv_chose_model_exit);
        tvExit.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void openAdsThenActive() {
        loadInterstitialAds.openAdsThenOpenActivity(this, () -> {
            // Same toggle as the list screen: an active file is deactivated and its saved status
            // cleared, and an inactive file is saved and then activated. Only "gun" counts as a
            // weapon type.
            if (fileData.getActive()) {
                activeMod.deactive(fileData, binding.pbDowload);
                fileData.setActive(false);
                if (fileData.getType().equals("gun")) {
                    saveSharePreference.saveStatusClearDataGun(this);
                } else {
                    saveSharePreference.saveStatusClearDataOutFit(this);
                }
            } else {
                if (fileData.getType().equals("gun")) {
                    saveSharePreference.saveStatusGun(this, fileData.getModel(), fileData.getType(), fileData.getTime());
                } else {
                    saveSharePreference.saveStatusOutfit(this, fileData.getModel(), fileData.getType(), fileData.getTime());
                }
                activeMod.activeMod(fileData, binding.pbDowload);
                fileData.setActive(true);
            }
            // Runs inside the ad callback, so the status texts change only after the ad flow calls
            // back.
            setStatus();
        });
    }

    private void setStatus(){
        if (fileData.getActive()) {
            binding.tvActive2.setText(getResources().getString(R.string.active2));
            binding.btActive.setTag("active");
            binding.btActive.setText(getResources().getString(R.string.activated_button));
        } else {
            binding.tvActive2.setText(getResources().getString(R.string.active3));
            binding.btActive.setTag("inactive");
            binding.btActive.setText(getResources().getString(R.string.not_active_button));
        }
    }

    private boolean checkInstallFreeFire() {
        // Either constant longer than one character counts as installed, so an empty or
        // one-character value in both means not installed.
        return Constants.CHECK_FF_EXIST.length() > 1 || Constants.CHECK_FF_MAX_EXIST.length() > 1;
    }

    private void dialogNotInstalledYet() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_not_installed);
        // Uses the dialog width stored by the splash screen.
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog));
        TextView tvExit = dialog.findViewById(R.id.tv_not_install_exit);
        tvExit.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any subscriptions collected in the container.
        disposable.clear();
    }
}
