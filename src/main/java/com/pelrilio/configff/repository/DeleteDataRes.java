package com.pelrilio.configff.repository;

import android.content.Context;

import com.pelrilio.configff.listener.DeleteDataListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to delete the entry identified by model, type and time.
 */
public class DeleteDataRes {
    private Context context;

    public DeleteDataRes(Context context) {
        this.context = context;
    }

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

                    // The listener's success() runs on error as well as on completion.
                    @Override
                    public void onError(Throwable e) {
                        deleteDataListener.success();
                    }

                    @Override
                    public void onComplete() {
                        deleteDataListener.success();
                    }
                });
    }

    private Observable<CheckSuccess> observableDeleteData(String model, String type, String time) {
        return ServiceGenerator.getRequestApi().deleteData(model, type, time).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
