/*
 * Holds typed references to every view of the admin layout, so the admin screen reaches them
 * without its own lookups. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind resolves each view id in turn, and any
 * missing view aborts with a NullPointerException that names the id. The root itself is the
 * swipe-refresh layout, so getRoot and srl return the same object.
 */
package com.pelrilio.configff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrilio.configff.R;

public final class ActivityAdminBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button btChooseImage;

    @NonNull
    public final Button btTime;

    @NonNull
    public final Button btUpdate;

    @NonNull
    public final Button btUpdateRoot;

    @NonNull
    public final Button btnChooseFile;

    @NonNull
    public final Button btnPreview;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ProgressBar pbUpload;

    @NonNull
    public final RadioButton rbFf;

    @NonNull
    public final RadioButton rbFfmax;

    @NonNull
    public final RadioButton rbGun;

    @NonNull
    public final RadioButton rbOutfit;

    /**
     * The same object as rootView, because bind casts the root instead of searching for a child.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvGetTime;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityAdminBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button btChooseImage, @NonNull Button btTime, @NonNull Button btUpdate,
            @NonNull Button btUpdateRoot, @NonNull Button btnChooseFile, @NonNull Button btnPreview,
            @NonNull EditText etName, @NonNull ImageView ivPreview, @NonNull ProgressBar pbUpload,
            @NonNull RadioButton rbFf, @NonNull RadioButton rbFfmax, @NonNull RadioButton rbGun,
            @NonNull RadioButton rbOutfit, @NonNull SwipeRefreshLayout srl,
            @NonNull TextView tvGetTime) {
        this.rootView = rootView;
        this.btChooseImage = btChooseImage;
        this.btTime = btTime;
        this.btUpdate = btUpdate;
        this.btUpdateRoot = btUpdateRoot;
        this.btnChooseFile = btnChooseFile;
        this.btnPreview = btnPreview;
        this.etName = etName;
        this.ivPreview = ivPreview;
        this.pbUpload = pbUpload;
        this.rbFf = rbFf;
        this.rbFfmax = rbFfmax;
        this.rbGun = rbGun;
        this.rbOutfit = rbOutfit;
        this.srl = srl;
        this.tvGetTime = tvGetTime;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, as an activity's content view passed to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false and added by hand, so the value given to bind
        // is the layout's own root rather than the parent. attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so that the exception can name the view that was missing.
        int id;
        // Labeled block: every failed lookup breaks out to the throw below, and only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.bt_choose_image;
            // ViewBindings.findChildViewById searches below the root and returns null when no view
            // has the id.
            Button btChooseImage = ViewBindings.findChildViewById(rootView, id);
            if (btChooseImage == null) {
                break missingId;
            }

            id = R.id.bt_time;
            Button btTime = ViewBindings.findChildViewById(rootView, id);
            if (btTime == null) {
                break missingId;
            }

            id = R.id.bt_update;
            Button btUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btUpdate == null) {
                break missingId;
            }

            id = R.id.bt_update_root;
            Button btUpdateRoot = ViewBindings.findChildViewById(rootView, id);
            if (btUpdateRoot == null) {
                break missingId;
            }

            id = R.id.btn_choose_file;
            Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseFile == null) {
                break missingId;
            }

            id = R.id.btn_preview;
            Button btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.pb_upload;
            ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
            if (pbUpload == null) {
                break missingId;
            }

            id = R.id.rb_ff;
            RadioButton rbFf = ViewBindings.findChildViewById(rootView, id);
            if (rbFf == null) {
                break missingId;
            }

            id = R.id.rb_ffmax;
            RadioButton rbFfmax = ViewBindings.findChildViewById(rootView, id);
            if (rbFfmax == null) {
                break missingId;
            }

            id = R.id.rb_gun;
            RadioButton rbGun = ViewBindings.findChildViewById(rootView, id);
            if (rbGun == null) {
                break missingId;
            }

            id = R.id.rb_outfit;
            RadioButton rbOutfit = ViewBindings.findChildViewById(rootView, id);
            if (rbOutfit == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step has no null check; a root of
            // another class would fail here with ClassCastException.
            SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

            id = R.id.tv_get_time;
            TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGetTime == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as srl.
            return new ActivityAdminBinding((SwipeRefreshLayout) rootView, btChooseImage, btTime,
                    btUpdate, btUpdateRoot, btnChooseFile, btnPreview, etName, ivPreview, pbUpload,
                    rbFf, rbFfmax, rbGun, rbOutfit, srl, tvGetTime);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
