/*
 * Uploads a local file together with its model, type and time to the request API's addFileNew
 * endpoint and reports the outcome with a toast. saveFile wraps each text field and the file as
 * multipart bodies, then subscribes to observableAddData, which runs the upload on the io
 * scheduler and delivers callbacks on the main thread. The Context from the constructor is kept
 * only for the toasts, so it has to stay usable until the request ends.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveHostingFileRes {
    private Context context;

    public SaveHostingFileRes(Context context) {
        this.context = context;
    }

    public void saveFile(FileData fileData, File file) {

        // Each of the three text values becomes its own body with the same multipart media type
        // and is passed to the API call in the order model, type, time.
        RequestBody rqModel = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getModel());
        RequestBody rqType = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getType());
        RequestBody rqTime = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getTime());

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under the form field "file" and carries its own name, so a file at
        // /x/a.json is sent as a.json.
        MultipartBody.Part dataFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        observableAddData(rqModel, rqType, rqTime, dataFile).subscribe(new Observer<CheckSuccess>() {
            // The subscription is not kept anywhere, so nothing outside can cancel it and it runs
            // until the request ends.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Both terminal callbacks only show a toast. The CheckSuccess in onNext is
                // ignored, so success means only that the call completed.
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Toast.makeText(context, "Thành công", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Observable<CheckSuccess> observableAddData(RequestBody rqModel,
                                                       RequestBody rqType,
                                                       RequestBody rqTime,
                                                       MultipartBody.Part dataFile) {
        return ServiceGenerator.getRequestApi().addFileNew(rqModel, rqType,
                rqTime, dataFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
