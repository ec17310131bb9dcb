/*
 * Rewrites one entry of a remote list of FileData records and uploads the result. addNewJson
 * stores the request's data in the singleton's fields, picks one of four fetch calls by model and
 * type, and passes them dataModListener. When the fetch completes, handleModifyJson swaps in the
 * updated entry, turns the list into JSON with Gson and sends it either as plain arguments
 * (handleName) or as a multipart upload with a file read from the stored Uri (handleMainUri). All
 * callbacks read the shared fields, so every addNewJson call overwrites what an unfinished earlier
 * request will see.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateRepository {
    private static UpdateRepository instance;
    private final ReadPathFromUri readPathFromUri = ReadPathFromUri.getInstance();
    /**
     * Collects the fetched batches. addNewJson replaces it with a new empty list before each
     * fetch, so getData appends only to the current request's list.
     */
    private List<FileData> mList;
    private Context context;
    private Uri uri;
    private FileData updateFile;
    /**
     * The initial value is replaced by the caller's disposable in addNewJson, so the upload
     * subscriptions end up in the caller's container.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Chooses the upload path in handleModifyJson. "name" selects handleName; anything else,
     * including the initial empty string, selects handleMainUri, which also sends this value as a
     * part.
     */
    private String dis = "";
    private ProgressBar progressBar;
    /**
     * Receives data from the fetch repositories. getData may arrive several times and each batch
     * is appended. complete() starts the rewrite with whatever has been collected; a failed fetch
     * rewrites nothing.
     */
    private final DataModListener dataModListener = new DataModListener() {
        @Override
        public void getData(List<FileData> list) {
            mList.addAll(list);
        }

        @Override
        public void complete() {
            handleModifyJson();
        }

        @Override
        public void fail() {
            // A failed fetch ends the flow here: the bar is hidden and no upload is attempted.
            Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.INVISIBLE);
        }
    };

    public static UpdateRepository getInstance() {
        if (instance == null) {
            instance = new UpdateRepository();
        }
        return instance;
    }

    /**
     * Must be called on the main thread because it shows progressBar immediately. The bar is
     * hidden again when the request ends.
     */
    public void addNewJson(FileData fileData,
                           CompositeDisposable disposable,
                           Uri uri,
                           Context context,
                           String dis,
                           ProgressBar progressBar) {
        // The list is reset before any fetch starts, because dataModListener appends to it.
        mList = new ArrayList<>();
        this.updateFile = fileData;
        this.uri = uri;
        this.context = context;
        this.dis = dis;
        this.disposable = disposable;
        this.progressBar = progressBar;
        // The bar is shown before the fetch and hidden only by the listener's fail or by an
        // upload's terminal callback.
        progressBar.setVisibility(View.VISIBLE);
        GetFFRepository getFFRepository = new GetFFRepository();
        GetFFMaxRepository getFFMaxRepository = new GetFFMaxRepository();

        // Example: model "ff" with type "outfit" calls getFFRepository.getDataOutfit, and model
        // "x" with type "gun" calls getFFMaxRepository.getDataGun. Any model other than exactly
        // "ff" uses the FFMax repository, and any type other than "outfit" uses the gun fetch. A
        // null model or type throws a NullPointerException here.
        if (fileData.getModel().equals("ff")) {
            if (fileData.getType().equals("outfit")) {
                getFFRepository.getDataOutfit(dataModListener);
            } else {
                getFFRepository.getDataGun(dataModListener);
            }
        } else {
            if (fileData.getType().equals("outfit")) {
                getFFMaxRepository.getDataOutfit(dataModListener);
            } else {
                getFFMaxRepository.getDataGun(dataModListener);
            }
        }
    }

    // Replaces the entry with the same time by the updated one, then uploads the whole list
    private void handleModifyJson() {
        // Example: fetched times ["1","2","3"] and an updated time of "2" replace index 1, then
        // the loop stops, so only the first match changes. If no time matches, the list is
        // uploaded unchanged and the updated entry is not added.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTime().equals(updateFile.getTime())) {
                mList.set(i, updateFile);
                break;
            }
        }

        // The whole list is serialized, not just the changed entry. An empty fetch gives "[]".
        String json = new Gson().toJson(mList);

        // The "name" path never reads uri, so the Uri matters only for the multipart path.
        if (dis.equals("name")) {
            handleName(json);
        } else {
            handleMainUri(json);
        }
    }

    private void handleName(String json) {
        // Model, type and time come from the updated entry and travel with the full JSON as plain
        // arguments to update_name.
        observableName(updateFile.getModel(),
                updateFile.getType(),
                updateFile.getTime(), json
        ).subscribe(new Observer<CheckSuccess>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {
                // The response is only logged; success is decided by onComplete alone.
                Log.d("jkfdadfa", checkSuccess.getFile() + " " + checkSuccess.getJson() + " " + checkSuccess.getImage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                Toast.makeText(context, context.getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void handleMainUri(String json) {
        //request body
        RequestBody rqModel = RequestBody.create(MediaType.parse("multipart/form-data"), updateFile.getModel());
        RequestBody rqType = RequestBody.create(MediaType.parse("multipart/form-data"), updateFile.getType());
        RequestBody rqTime = RequestBody.create(MediaType.parse("multipart/form-data"), updateFile.getTime());
        RequestBody rqDis = RequestBody.create(MediaType.parse("multipart/form-data"), dis);

        // The stored Uri is resolved to a path here, after the fetch. A null path makes new File
        // throw before the upload is built.
        String filePath = readPathFromUri.getPathFromUri(context, uri);
        Log.d("jlfdadfa", filePath);
        File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The chosen file is attached under the form field "data" with its own file name.
        MultipartBody.Part dataFile = MultipartBody.Part.createFormData("data", file.getName(), requestBody);

        // The rewritten JSON goes as a separate body, passed last to the update call after the
        // file part.
        RequestBody rqMain = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        //End request body

        observableUpdateUri(rqModel, rqType, rqTime, rqDis, dataFile, rqMain).subscribe(new Observer<CheckSuccess>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {
                Log.d("jkfdadfa", checkSuccess.getFile() + " " + checkSuccess.getJson() + " " + checkSuccess.getImage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                Toast.makeText(context, context.getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    // services
    private Observable<CheckSuccess> observableUpdateUri(RequestBody model,
                                                         RequestBody type,
                                                         RequestBody time,
                                                         RequestBody dis,
                                                         MultipartBody.Part upload,
                                                         RequestBody rMain) {
        // The arguments go in the order model, type, time, dis, file, JSON, matching how
        // handleMainUri builds them.
        return ServiceGenerator.getRequestApi().update(model, type,
                time, dis, upload, rMain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<CheckSuccess> observableName(String model,
                                                    String type,
                                                    String time,
                                                    String string) {
        return ServiceGenerator.getRequestApi().update_name(model, type, time, string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
