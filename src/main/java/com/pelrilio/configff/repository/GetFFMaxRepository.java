/*
 * Each fetcher subscribes to one server list, forwards every emitted list to the listener's
 * getData and then counts its terminal event in desDispose. The two methods share one
 * CompositeDisposable and one counter for the life of the instance.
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
 * Fetches FF Max gun or outfit lists. complete() is called after success and fail() after error.
 */
public class GetFFMaxRepository {
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Counts finished requests of either kind; desDispose resets it to 0 after it reaches 2.
     */
    private int destroyDispose = 0;

    private Observable<List<FileData>> observableGun() {
        return ServiceGenerator.getRequestApi().getFileFFMaxGun().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<FileData>> observableOutfit() {
        return ServiceGenerator.getRequestApi().getFileFFMaxOutfit().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void getDataGun(DataModListener dataModListener) {
        observableGun().subscribe(new Observer<List<FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the shared composite so that clear() in desDispose disposes it.
                disposable.add(d);
            }

            @Override
            public void onNext(List<FileData> fileDataList) {
                dataModListener.getData(fileDataList);
            }

            @Override
            public void onError(Throwable e) {
                // The listener is told first, then the request is counted, all on the main thread.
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
     * Clears the composite on every second finished request. For example, getDataGun completing
     * makes the count 1 and nothing is cleared; getDataOutfit failing next makes it 2, clears both
     * subscriptions and resets the count to 0.
     */
    private void desDispose() {
        destroyDispose++;
        if (destroyDispose == 2) {
            disposable.clear();
            destroyDispose = 0;
        }
    }
}
