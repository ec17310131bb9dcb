/*
 * Uploads a file chosen by Uri, together with a uid and a link, to the request API's
 * updateFileRoot call. update builds multipart bodies: uid and link take the model and type slots,
 * while time and dis are fixed literals. It then shows the progress bar and subscribes, adding the
 * subscription to the caller's CompositeDisposable. observableUpdateRoot runs the request on the
 * io scheduler and calls back on the main thread, where the bar is hidden and a toast reports the
 * outcome.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.services.ServiceGenerator;
import com.pelrilio.configff.utilities.ReadPathFromUri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateRootRepository {
    private static UpdateRootRepository instance;
    private final ReadPathFromUri readPathFromUri = ReadPathFromUri.getInstance();

    public static UpdateRootRepository getInstance() {
        if (instance == null) {
            return new UpdateRootRepository();
        }
        return instance;
    }

    public void update(String uid,
                       String link,
                       CompositeDisposable disposable,
                       Uri uri,
                       Context context,
                       ProgressBar progressBar) {
        //request body
        RequestBody rqModel = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        // The local names rqModel and rqType reflect the slots uid and link fill in the API call,
        // not what they contain.
        RequestBody rqType = RequestBody.create(MediaType.parse("multipart/form-data"), link);
        // Time and dis are constants, so every call sends the same two values regardless of input.
        RequestBody rqTime = RequestBody.create(MediaType.parse("multipart/form-data"), "3-12-2000");
        RequestBody rqDis = RequestBody.create(MediaType.parse("multipart/form-data"), "file");

        // The Uri is resolved to a file-system path, and the upload reads the file from there. A
        // null path throws a NullPointerException at new File, before the bar is shown.
        String filePath = readPathFromUri.getPathFromUri(context, uri);
        File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field "data" with its own file name.
        MultipartBody.Part dataFile = MultipartBody.Part.createFormData("data", file.getName(), requestBody);
        //End request body
        Log.d("kjfhafda", uid + " " + link + " " + "3-12-2000" + " " + filePath);
        // The bar is shown just before subscribing and hidden only in onError or onComplete.
        progressBar.setVisibility(View.VISIBLE);
        observableUpdateRoot(rqModel, rqType, rqTime, rqDis, dataFile).subscribe(new Observer<CheckSuccess>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Storing the subscription lets the caller cancel it. After a cancel neither
                // terminal callback runs, so the bar stays visible.
                disposable.add(d);
            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {
                // The response fields are only logged; the outcome shown to the user depends on
                // onError or onComplete.
                Log.d("jkfdadfa", checkSuccess.getFile() + " " + checkSuccess.getJson() + " " + checkSuccess.getImage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(context, context.getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Observable<CheckSuccess> observableUpdateRoot(RequestBody model,
                                                          RequestBody type,
                                                          RequestBody time,
                                                          RequestBody dis,
                                                          MultipartBody.Part upload) {
        // The five arguments go in the order model, type, time, dis, file, as built in update.
        return ServiceGenerator.getRequestApi().updateFileRoot(model, type,
                time, dis, upload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
