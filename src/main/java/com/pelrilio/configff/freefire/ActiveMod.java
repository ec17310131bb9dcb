package com.pelrilio.configff.freefire;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.activity.SplatActivity;
import com.pelrilio.configff.activity.UserMainActivity;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.utilities.Constants;
import com.pelrilio.configff.utilities.URL;

import java.io.File;

public class ActiveMod {
    private Context context;
    String chooseModel = "";

    public ActiveMod(Context context) {
        this.context = context;
    }

    public void deactive(FileData file, ProgressBar progressBar) {
        this.activeMod(file, progressBar, 1);
    }

    public void deactive(FileData file1, FileData file2, ProgressBar progressBar) {
        this.activeMod(file1, progressBar, 0);
        this.activeMod(file2, progressBar, 1);
    }

    public void activeMod(FileData file, ProgressBar progressBar) {
        this.activeMod(file, progressBar, 2);
    }

    private synchronized void activeMod(FileData file, ProgressBar progressBar, int setUp) {
        WriteIntoGame writeIntoFreeFire = new WriteIntoGame(context);
        String id[];
        if (file.getModel().equals("ff")) {
            chooseModel = "ff";
            if (file.getType().equals("gun")) {
                id = SplatActivity.nameOnHosting.getWeapon().split(" ");
            } else {
                id = SplatActivity.nameOnHosting.getOutfit().split(" ");
            }
        } else {
            chooseModel = "ffmax";
            if (file.getType().equals("gun")) {
                id = SplatActivity.nameOnHosting.getWeaponMax().split(" ");
            } else {
                id = SplatActivity.nameOnHosting.getOutfitMax().split(" ");
            }
        }
        String urlFolder;
        if (setUp > 1) {
            urlFolder = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + file.getModel() + "/" + file.getType() + "/" + file.getTime() + "/file/";
            for (int i = 0; i < UserMainActivity.listFileGame.size(); i++) {
                for (int j = 0; j < id.length; j++) {
                    File file1 = new File(UserMainActivity.listFileGame.get(i).getPath());
                    if (id[j].equals(file1.getName())) {
                        Log.d("dfhakfafa", id[j]);
                        writeIntoFreeFire.writeMain(urlFolder + id[j], UserMainActivity.listFileGame.get(i));
                    }
                }
            }
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    showDialogActive(context.getResources().getString(R.string.active_success), chooseModel, context.getResources().getString(R.string.title_success2));
                }
            }, 1500);

        } else {
            urlFolder = URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")) + "data/" + file.getModel() + "/" + file.getType() + "/3-12-2000/file/";
            for (int i = 0; i < UserMainActivity.listFileGame.size(); i++) {
                for (int j = 0; j < id.length; j++) {
                    File file1 = new File(UserMainActivity.listFileGame.get(i).getPath());
                    if (id[j].equals(file1.getName())) {
                        writeIntoFreeFire.writeMain(urlFolder + id[j], UserMainActivity.listFileGame.get(i));
                    }
                }
            }
            if(setUp == 1){
                progressBar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        showDialogActive(context.getResources().getString(R.string.delete_success), chooseModel, context.getResources().getString(R.string.delete_skin));
                    }
                }, 1500);
            }
        }
    }

    private void showDialogActive(String s, String model, String title) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_move_free_fire);
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_dialog));
        Button buttonOk = dialog.findViewById(R.id.bt_move_free_fire);
        TextView tv_cancle = dialog.findViewById(R.id.tv_cancel);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvTitleSkin = dialog.findViewById(R.id.tv_title_skin);
        tvTitleSkin.setText(title);
        tvContent.setText(s);
        buttonOk.setOnClickListener(view -> {
            handleInDialog(model);
            dialog.dismiss();
        });
        tv_cancle.setOnClickListener(view -> dialog.dismiss());
        if (!dialog.isShowing())
            dialog.show();
    }

    private void handleInDialog(String model) {
        Log.d("fdajkfdsajuyh", model);
        if (model.equals("ff")) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses("com.dts.freefireth");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");
            if (launchIntent != null) context.startActivity(launchIntent);
        }
        if (model.equals("ffmax")) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses("com.dts.freefiremax");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dts.freefiremax");
            if (launchIntent != null) context.startActivity(launchIntent);
        }
    }
}
