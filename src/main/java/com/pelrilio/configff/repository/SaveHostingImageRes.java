/*
 * Uploads an image picked by Uri, with its model, type and time, to the request API's addImage
 * endpoint and shows a toast with the result. saveFile first resolves the Uri to a file-system
 * path through ReadPathFromUri. It then builds multipart bodies for the three text fields and the
 * file and subscribes to observableAddData, which runs the upload on the io scheduler and calls
 * back on the main thread. The constructor's Context is used both for resolving the path and for
 * the toasts.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;
import com.pelrilio.configff.utilities.ReadPathFromUri;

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

public class SaveHostingImageRes {
    private Context context;

    public SaveHostingImageRes(Context context) {
        this.context = context;
    }

    public void saveFile(FileData fileData, Uri uri) {
        ReadPathFromUri readPathFromUri = new ReadPathFromUri();

        RequestBody rqModel = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getModel());
        RequestBody rqType = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getType());
        RequestBody rqTime = RequestBody.create(MediaType.parse("multipart/form-data"), fileData.getTime());

        // The Uri is turned into a path before the request, and the upload then reads the bytes
        // from that path. If getPathFromUri returns null, new File throws a NullPointerException
        // before anything is sent.
        String filePath = readPathFromUri.getPathFromUri(context, uri);
        File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image is attached under the form field "image" with the file's own name.
        MultipartBody.Part dataFile = MultipartBody.Part.createFormData("image", file.getName(), requestBody);


        // The subscription is not stored, so the upload cannot be cancelled from outside and runs
        // to its end.
        observableAddData(rqModel, rqType, rqTime, dataFile).subscribe(new Observer<CheckSuccess>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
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
        return ServiceGenerator.getRequestApi().addImage(rqModel, rqType,
                rqTime, dataFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
