/*
 * Downloads a mod's data file, writes it to the caller's tree URI and then offers to restart the
 * matching app. downLoadFile builds the server path from model, type and time, shows the progress
 * bar and hands the received bytes to WriteFileToFreeFire. A successful end hides the progress bar
 * and picks a dialog text from the time, type and active flag. The dialog's main button calls
 * handleInDialog, which kills and relaunches the app package for the model when Constants flags
 * it.
 */
package com.pelrilio.configff.repository;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.freefire.WriteFileToFreeFire;
import com.pelrilio.configff.services.ServiceGenerator;
import com.pelrilio.configff.utilities.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DownloadFile {
    private static DownloadFile instance;
    private final WriteFileToFreeFire write = WriteFileToFreeFire.getInstance();

    public static DownloadFile getInstance() {
        return instance == null ? new DownloadFile() : instance;
    }

    public void downLoadFile(ProgressBar progressBar, String time, Uri uriTree,
                             Context context, String model, String type,
                             CompositeDisposable disposable, boolean active) {
        // For example, model "ff", type "gun" and time "5" give "data/ff/gun/5/file".
        String path = "data/" + model + "/" + type + "/" + time + "/" + "file";
        progressBar.setVisibility(View.VISIBLE);
        observableDownload(path).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the caller's CompositeDisposable so the caller can cancel the
                        // download.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The whole body is buffered in memory before writing. A failed read or
                            // write ends the download through onError, whose clear() drops the
                            // pending onComplete, so no success dialog is shown.
                            byte[] data = responseBody.bytes();
                            if (!write.writeFile(uriTree, context, data)) {
                                onError(new IOException("not written"));
                            }
                        } catch (IOException e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // clear() disposes every subscription in the caller's composite, not only
                        // this download.
                        disposable.clear();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        // Any time other than "3-12-2000" shows active_success under
                        // title_success2. That exact time shows delete_success under
                        // title_success, except when active is true and type is not "gun", where
                        // no dialog appears. For example, active true with type "outfit" ends
                        // silently.
                        if (!time.equals("3-12-2000")) {
                            String content = context.getResources().getString(R.string.active_success);
                            showDialog(context, content, model,
                                    context.getResources().getString(R.string.title_success2));
                        } else {
                            if (active) {
                                if(type.equals("gun")){
                                    String content = context.getResources().getString(R.string.delete_success);
                                    showDialog(context, content, model,
                                            context.getResources().getString(R.string.title_success));
                                }
                            } else {
                                String content = context.getResources().getString(R.string.delete_success);
                                showDialog(context, content, model,
                                        context.getResources().getString(R.string.title_success));
                            }
                        }
                    }
                });
    }

    /**
     * The request runs on the IO scheduler and the callbacks run on the main thread, so the
     * progress bar and dialogs are touched from the UI thread.
     */
    private Observable<ResponseBody> observableDownload(String url) {
        return ServiceGenerator.getRequestApi().download(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The dialog is Constants.WIDTH_SCREEN_DIALOG wide and wraps its content in height. The move
     * button runs handleInDialog and then dismisses; cancel only dismisses.
     */
    private void showDialog(Context context, String content, String model, String title) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_move_free_fire);
        dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_dialog));

        Button moveFreeFire = dialog.findViewById(R.id.bt_move_free_fire);
        TextView cancelButton = dialog.findViewById(R.id.tv_cancel);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tv_title = dialog.findViewById(R.id.tv_title_skin);
        tv_title.setText(title);
        tvContent.setText(content);
        moveFreeFire.setOnClickListener(view -> {
            handleInDialog(model, context);
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(view -> dialog.dismiss());
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Acts only when the matching Constants flag equals the model's string: "ff" with
     * CHECK_FF_EXIST, "ffmax" with CHECK_FF_MAX_EXIST; any other model does nothing.
     * killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and affects only
     * background processes. A null launch intent, as for a package that is not installed, starts
     * nothing.
     */
    private void handleInDialog(String model, Context context) {
        if (Constants.CHECK_FF_EXIST.equals("ff")) {
            if (model.equals("ff")) {
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                mActivityManager.killBackgroundProcesses("com.dts.freefireth");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");
                if (launchIntent != null) context.startActivity(launchIntent);
            }
        }
        if (Constants.CHECK_FF_MAX_EXIST.equals("ffmax")) {
            if (model.equals("ffmax")) {
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                mActivityManager.killBackgroundProcesses("com.dts.freefiremax");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dts.freefiremax");
                if (launchIntent != null) context.startActivity(launchIntent);
            }
        }

    }
}
