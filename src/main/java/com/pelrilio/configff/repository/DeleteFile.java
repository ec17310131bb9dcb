/*
 * Removes one mod from its stored list on the server. deleteData saves the mod and context, then
 * fetches the current list for the mod's model and type. dataModListener gathers every batch into
 * mList; once fetching completes, handleModifyJson drops the matching entry and mainDelete posts
 * the remaining list as JSON with the mod's model, type and time. Toasts report the outcome. These
 * steps share the fields, so a second deleteData call before the first finishes replaces them.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.pelrilio.configff.R;
import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.FileMod;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeleteFile {
    private final FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    private final StorageReference storageReference = firebaseStorage.getReference();
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static DeleteFile instance;
    private FileMod deleteFileMod;
    /**
     * Recreated by each deleteData call; holds all fetched entries until handleModifyJson removes
     * one.
     */
    private List<FileData> mList;
    private Context context;

    private final DataModListener dataModListener = new DataModListener() {
        @Override
        public void getData(List<FileData> modList) {
            mList.addAll(modList);
        }

        // The rewrite starts only after all batches arrive. A failed fetch posts nothing, so the
        // other mods stay on the server.
        @Override
        public void complete() {
            handleModifyJson();
        }

        // Replaces the default fail(), which would call complete() and so post the rewritten list.
        @Override
        public void fail() {
            Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
        }
    };

    public static DeleteFile getInstance() {
        return instance == null ? new DeleteFile() : instance;
    }

    public void deleteData(FileMod fileMod, CompositeDisposable compositeDisposable
            , ProgressBar progressBar, Context context) {
        progressBar.setVisibility(View.INVISIBLE);
        this.mList = new ArrayList<>();
        this.deleteFileMod = fileMod;
        this.context = context;
        GetFFRepository getFFRepository = new GetFFRepository();
        GetFFMaxRepository getFFMaxRepository = new GetFFMaxRepository();
        // Model "ff" reads through GetFFRepository and anything else through GetFFMaxRepository;
        // type "outfit" selects the outfit list and every other type selects the gun list.
        if (fileMod.getModel().equals("ff")) {
            if (fileMod.getType().equals("outfit")) {
                getFFRepository.getDataOutfit(dataModListener);
            } else {
                getFFRepository.getDataGun(dataModListener);
            }
        } else {
            if (fileMod.getType().equals("outfit")) {
                getFFMaxRepository.getDataOutfit(dataModListener);
            } else {
                getFFMaxRepository.getDataGun(dataModListener);
            }
        }
    }

    /**
     * Entries are matched by time alone, and only the first match is removed. For example, times
     * "1","2","2" with target "2" leave "1","2". With no match the list is posted unchanged, and
     * an entry with a null time throws NullPointerException.
     */
    private void handleModifyJson() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTime().equals(deleteFileMod.getTime())) {
                mList.remove(i);
                break;
            }
        }
        // An empty remaining list serializes to "[]".
        String json = new Gson().toJson(mList);
        Log.d("lkdgsfa", json);
        mainDelete(json);
    }

    private void mainDelete(String json) {
        observableDelete(deleteFileMod.getModel(), deleteFileMod.getType(),
                deleteFileMod.getTime(), json).
                subscribe(new Observer<CheckSuccess>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckSuccess checkSuccess) {
                        // The response fields are only logged; the success toast depends on the
                        // request completing, not on their values.
                        Log.d("jkfdadfa",checkSuccess.getFile()+" "+checkSuccess.getJson()
                                +" "+checkSuccess.getImage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, context.getString(R.string.toast_fail),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(context, context.getString(R.string.toast_success),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs on the IO scheduler and delivers to the main thread, where the toasts are shown.
     */
    private Observable<CheckSuccess> observableDelete
            (String model, String type, String time, String json) {
        return ServiceGenerator.getRequestApi().delete(model, type, time, json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
