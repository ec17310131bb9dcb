/*
 * Prepares and uploads a new mod entry together with its image and data file. addNewJson stores
 * the entry, URIs, context and progress bar in fields, shows the progress bar and requests the
 * current list for the entry's model and type; dataModListener appends each batch of that list to
 * mList. handleModifyJson appends the new entry, turns the whole list into JSON and passes it to
 * addMain. addMain builds a multipart request from the entry's model, type and time, the two files
 * and the JSON. The upload's callbacks hide the progress bar again.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;
import com.pelrilio.configff.utilities.ReadPathFromUri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddPackageModRepository {

    private Uri uriFile;
    private Uri uriImage;

    private static AddPackageModRepository instance;
    private FileData newFileMod;
    /**
     * Recreated by each addNewJson call and filled with every fetched batch, so it holds the
     * server's current list for one model and type.
     */
    private List<FileData> mList;
    private Context context;
    private ProgressBar progressBar;
    private final ReadPathFromUri readPathFromUri = ReadPathFromUri.getInstance();

    private final DataModListener dataModListener = new DataModListener() {
        @Override
        public void getData(List<FileData> modList) {
            mList.addAll(modList);
        }

        @Override
        public void complete() {
        }
    };

    public static AddPackageModRepository getInstance() {
        return instance == null ? new AddPackageModRepository() : instance;
    }

    public void addNewJson(FileData newModData, CompositeDisposable disposable,
                           Uri uri_file, Uri uri_image, Context context, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.progressBar.setVisibility(View.VISIBLE);
        this.mList = new ArrayList<>();
        this.newFileMod = newModData;
        this.uriFile = uri_file;
        this.uriImage = uri_image;
        this.context = context;
        GetFFRepository getFFRepository = new GetFFRepository();
        GetFFMaxRepository getFFMaxRepository = new GetFFMaxRepository();
        // Model "ff" reads through GetFFRepository and any other model through GetFFMaxRepository;
        // type "outfit" picks the outfit list and any other type picks the gun list. For example,
        // model "ffmax" with type "skin" fetches the GetFFMaxRepository gun list. A null model or
        // type throws NullPointerException here.
        if (newModData.getModel().equals("ff")) {
            if (newModData.getType().equals("outfit")) {
                getFFRepository.getDataOutfit(dataModListener);
            } else {
                getFFRepository.getDataGun(dataModListener);
            }
        } else {
            if (newModData.getType().equals("outfit")) {
                getFFMaxRepository.getDataOutfit(dataModListener);
            } else {
                getFFMaxRepository.getDataGun(dataModListener);
            }
        }
    }

    private void handleModifyJson() {
        // The new entry goes last, so three fetched entries produce a four-element JSON array.
        mList.add(newFileMod);
        String json = new Gson().toJson(mList);
        addMain(json);
    }

    private void addMain(String json) {
        RequestBody model = RequestBody.create(MediaType.parse("multipart/form-data"), newFileMod.getModel());
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), newFileMod.getType());
        RequestBody time = RequestBody.create(MediaType.parse("multipart/form-data"), newFileMod.getTime());
        // image
        String pathImage = readPathFromUri.getPathFromUri(context, uriImage);
        File fileImage = new File(pathImage);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), fileImage);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                "image", fileImage.getName(), image);
        // file
        String pathFile = readPathFromUri.getPathFromUri(context, uriFile);
        File fileFile = new File(pathFile);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), fileFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file", fileFile.getName(), file);
        // json
        RequestBody jsonBody = RequestBody.create(MultipartBody.FORM, json);
        // Completion and error both just hide the progress bar; the CheckSuccess in onNext is not
        // inspected.
        observableAddData(model, type, time, imagePart, filePart, jsonBody).
                subscribe(new Observer<CheckSuccess>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckSuccess checkSuccess) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * The upload runs on the IO scheduler and its callbacks return to the main thread, where the
     * progress bar can be touched.
     */
    private Observable<CheckSuccess> observableAddData
            (RequestBody model, RequestBody type, RequestBody time,
             MultipartBody.Part imagePart, MultipartBody.Part filePart, RequestBody jsonBody) {
        return ServiceGenerator.getRequestApi().addFile(model, type, time, imagePart, filePart, jsonBody).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
