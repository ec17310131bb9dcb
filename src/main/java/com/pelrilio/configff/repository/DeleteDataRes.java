/*
 * Asks the server to delete one item and reports the result. delete sends the item's model, type
 * and time, calls the listener's success() when the request completes and shows a failure toast on
 * error.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.listener.DeleteDataListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeleteDataRes {
    private Context context;

    public DeleteDataRes(Context context) {
        this.context = context;
    }

    /**
     * Only model, type and time identify the item. The response body is ignored, so success()
     * follows any completion without an error.
     */
    public void delete(FileData fileData, DeleteDataListener deleteDataListener) {
        observableDeleteData(fileData.getModel(),
                fileData.getType(), fileData.getTime()).
                subscribe(new Observer<CheckSuccess>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckSuccess checkSuccess) {

                    }

                    // A failed delete shows a toast, and the listener's success() does not run.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        deleteDataListener.success();
                    }
                });
    }

    /**
     * Network work runs on the IO scheduler and results come back on the main thread, where the
     * toast and the listener run.
     */
    private Observable<CheckSuccess> observableDeleteData(String model, String type, String time) {
        return ServiceGenerator.getRequestApi().deleteData(model, type, time).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
