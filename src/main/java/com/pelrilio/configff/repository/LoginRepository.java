/*
 * Sends a name and password to the request API's login call and hands the result to a
 * LoginListener. The instance from getInstance holds no state of its own. Each login call builds a
 * fresh observable in observableLogin, subscribes to it, and stores the subscription in the
 * caller's CompositeDisposable. Callbacks arrive on the Android main thread.
 */
package com.pelrilio.configff.repository;

import com.pelrilio.configff.listener.LoginListener;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginRepository {
    private static LoginRepository instance;

    public static LoginRepository getInstance() {
        if (instance == null) {
            instance = new LoginRepository();
        }

        return instance;
    }

    /**
     * Subscribes at once, and the caller's disposable owns the request. For every CheckSuccess
     * emitted, loginListener.login receives its file and image fields in that order; a failed
     * request calls loginListener.fail.
     */
    public void login(String name,
                      String pass,
                      CompositeDisposable disposable,
                      LoginListener loginListener) {
        observableLogin(name, pass).subscribe(new Observer<CheckSuccess>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {
                loginListener.login(checkSuccess.getFile(), checkSuccess.getImage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loginListener.fail();
            }

            // Completion is not forwarded, so the listener hears only login for each emitted
            // result or fail on error.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Network work runs on the io scheduler and results are observed on the main thread, which
     * lets the listener touch UI directly.
     */
    private Observable<CheckSuccess> observableLogin(String name, String pass) {
        return ServiceGenerator.getRequestApi().login(name, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
