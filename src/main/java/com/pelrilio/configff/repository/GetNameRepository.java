/*
 * Fetches a Name from the request API and passes it to a NameListener. getInstance lazily creates
 * one shared repository, and getValueName subscribes to observableName, which runs the request on
 * the io scheduler and delivers every callback on the Android main thread, so the listener may
 * update views directly. The subscription goes into the caller's CompositeDisposable, so clearing
 * it cancels the request.
 */
package com.pelrilio.configff.repository;

import com.pelrilio.configff.listener.NameListener;
import com.pelrilio.configff.model.Name;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GetNameRepository {

    private static GetNameRepository instance;

    public static GetNameRepository getInstance() {
        if (instance == null) {
            instance = new GetNameRepository();
        }
        return instance;
    }

    private Observable<Name> observableName() {
        return ServiceGenerator.getRequestApi().getName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getValueName(CompositeDisposable disposable, NameListener nameListener) {
        observableName().subscribe(new Observer<Name>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Name name) {
                nameListener.get(name);
            }

            @Override
            public void onError(Throwable e) {
                // An error is reported through complete() as well, so the listener sees a failed
                // request only as a complete() call with no get() before it.
                nameListener.complete();
            }

            @Override
            public void onComplete() {
                nameListener.complete();
            }
        });
    }
}
