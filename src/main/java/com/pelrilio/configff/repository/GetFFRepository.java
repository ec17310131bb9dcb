/*
 * Fetches the gun or outfit list through getFileFFGun or getFileFFOutfit and forwards each emitted
 * list to a DataModListener. Both methods deliver on the main thread and report their end through
 * desDispose, sharing one CompositeDisposable and one counter on the instance.
 */
package com.pelrilio.configff.repository;

import com.pelrilio.configff.listener.DataModListener;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fetches FF gun or outfit lists. complete() is called after success and fail() after error.
 */
public class GetFFRepository {
    /**
     * Count of finished requests; desDispose clears the composite and returns it to 0 when it
     * reaches 2.
     */
    private int destroyDispose = 0;
    private CompositeDisposable disposable = new CompositeDisposable();

    private Observable<List<FileData>> observableGun() {
        return ServiceGenerator.getRequestApi().getFileFFGun().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<FileData>> observableOutfit() {
        return ServiceGenerator.getRequestApi().getFileFFOutfit().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void getDataGun(DataModListener dataModListener) {
        observableGun().subscribe(new Observer<List<FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the shared composite, which holds both kinds of request.
                disposable.add(d);
            }

            @Override
            public void onNext(List<FileData> fileDataList) {
                dataModListener.getData(fileDataList);
            }

            @Override
            public void onError(Throwable e) {
                // fail() is called before the request is counted; with the default DataModListener
                // it calls complete().
                dataModListener.fail();
                desDispose();
            }

            @Override
            public void onComplete() {
                dataModListener.complete();
                desDispose();

            }
        });
    }

    public void getDataOutfit(DataModListener dataModListener) {
        observableOutfit().subscribe(new Observer<List<FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(List<FileData> fileDataList) {
                dataModListener.getData(fileDataList);
            }

            @Override
            public void onError(Throwable e) {
                dataModListener.fail();
                desDispose();
            }

            @Override
            public void onComplete() {
                dataModListener.complete();
                desDispose();

            }
        });
    }

    /**
     * Clears on every second terminal event of either kind. For example, two getDataGun calls
     * completing give counts 1 then 2, and the second clears the composite and resets the count.
     */
    private void desDispose() {
        destroyDispose++;
        if (destroyDispose == 2) {
            disposable.clear();
            destroyDispose = 0;
        }
    }

}
