/*
 * Toggles a skin item between active and inactive from a button whose tag holds the state, and
 * saves the choice through SaveSharePreference. In handleClick, activation sets the tag, calls
 * handleActive with the item's time and saves the item's status. Deactivation waits behind a
 * confirmation dialog, and only its delete button clears the status and calls handleActive again.
 * handleClickDetail does the same preference work with no dialog or download and returns the new
 * state.
 */
package com.pelrilio.configff.utilities;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrilio.configff.R;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.repository.DownloadFile;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

import io.reactivex.disposables.CompositeDisposable;

public class ActiveSkin {
    private static ActiveSkin instance;
    private SaveSharePreference saveSharePreference = SaveSharePreference.getInstance();

    public static ActiveSkin getInstance() {
        return instance == null ? new ActiveSkin() : instance;
    }

    /**
     * Only the tag "inactive" leads to activation; any other tag, including null, opens the
     * removal dialog. Both URIs are passed on, and handleActive picks one by the item's type.
     */
    public void handleClick(TextView state, Button btnActive, FileData fileData, CompositeDisposable compositeDisposable,
                            Context context, Uri gunUri, Uri outFitUri, ProgressBar progressBar) {
        if (btnActive.getTag() == "inactive") {
            btnActive.setTag("active");
            // The download starts before the button and label change, using the item's own time
            // string as the date.
            handleActive(fileData, fileData.getTime(), compositeDisposable, gunUri, outFitUri, progressBar, context);
            btnActive.setText(context.getResources().getString(R.string.activated_button));
            state.setText(context.getResources().getString(R.string.active2));

            //save share preference
            if (fileData.getType().equals("gun")) {
                // Any type other than "gun" is handled as outfit. The clear method is called
                // first, then the item's model, type and time are saved.
                saveSharePreference.saveStatusClearDataGun(context);
                saveSharePreference.saveStatusGun(context, fileData.getModel(), fileData.getType(), fileData.getTime());

            } else {
                saveSharePreference.saveStatusClearDataOutFit(context);
                saveSharePreference.saveStatusOutfit(context, fileData.getModel(), fileData.getType(), fileData.getTime());
            }
        } else {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.alert_delete);
            dialog.getWindow().setLayout(Constants.WIDTH_SCREEN_DIALOG, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_dialog));
            Button cancel = dialog.findViewById(R.id.tv_decide_cancel);
            Button delete = dialog.findViewById(R.id.bt_decide_delete);
            // The state label changes as soon as the dialog opens, whichever button is pressed
            // afterwards.
            state.setText(context.getResources().getString(R.string.active3));
            ((TextView) dialog.findViewById(R.id.tv_title_delete)).setText(context.getResources().getString(R.string.delete_skin));

            // The delete button calls only the clear method for the item's type, sets the tag back
            // to "inactive" and runs handleActive with the fixed date string below instead of the
            // item's time.
            delete.setOnClickListener(view -> {
                //save share preference
                if (fileData.getType().equals("gun")) {
                    saveSharePreference.saveStatusClearDataGun(context);
                } else {
                    saveSharePreference.saveStatusClearDataOutFit(context);
                }

                btnActive.setTag("inactive");
                btnActive.setText(context.getResources().getString(R.string.not_active_button));
                String date = "3-12-2000";
                handleActive(fileData, date, compositeDisposable, gunUri, outFitUri, progressBar, context);
                dialog.dismiss();
            });

            // Cancel only closes the dialog; the tag, button text and preferences are left as they
            // were.
            cancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();
        }

    }

    /**
     * Uses the same tag toggle and preference writes as handleClick, but with no download, dialog
     * or state label. Returns true when the item ends active and false when it ends inactive.
     */
    public boolean handleClickDetail(Button btnActive, FileData fileData, Context context) {
        if (btnActive.getTag() == "inactive") {
            btnActive.setTag("active");
            btnActive.setText(context.getResources().getString(R.string.activated_button));
            //save share preference
            if (fileData.getType().equals("gun")) {
                saveSharePreference.saveStatusClearDataGun(context);
                saveSharePreference.saveStatusGun(context, fileData.getModel(), fileData.getType(), fileData.getTime());

            } else {
                saveSharePreference.saveStatusClearDataOutFit(context);
                saveSharePreference.saveStatusOutfit(context, fileData.getModel(), fileData.getType(), fileData.getTime());
            }
            return true;
        } else {
            if (fileData.getType().equals("gun")) {
                saveSharePreference.saveStatusClearDataGun(context);
            } else {
                saveSharePreference.saveStatusClearDataOutFit(context);
            }
            btnActive.setTag("inactive");
            btnActive.setText(context.getResources().getString(R.string.not_active_button));
            return false;
        }
    }

    public void handleActive(FileData fileData, String dateSet, CompositeDisposable compositeDisposable, Uri gunUri, Uri outFitUri, ProgressBar progressBar, Context context) {
        // Both model branches choose the same way: type "gun" uses gunUri and any other type uses
        // outFitUri.
        if (fileData.getModel().equals("ffmax")) {
            if (fileData.getType().equals("gun")) {
                downLoadFile(gunUri, compositeDisposable, dateSet, fileData, progressBar, context);
            } else {
                downLoadFile(outFitUri, compositeDisposable, dateSet, fileData, progressBar, context);
            }
        } else {
            if (fileData.getType().equals("gun")) {
                downLoadFile(gunUri, compositeDisposable, dateSet, fileData, progressBar, context);
            } else {
                downLoadFile(outFitUri, compositeDisposable, dateSet, fileData, progressBar, context);
            }
        }

    }

    private void downLoadFile(Uri uri, CompositeDisposable compositeDisposable, String dateSet, FileData fileData, ProgressBar progressBar, Context context) {
        // isSave is always false on this path; the progress bar, date and item fields go to
        // DownloadFile as given.
        boolean isSave = false;
        DownloadFile.getInstance().downLoadFile(progressBar, dateSet, uri, context, fileData.getModel(), fileData.getType(),
                compositeDisposable, isSave);
    }

}
