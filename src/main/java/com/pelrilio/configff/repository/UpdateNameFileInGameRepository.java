/*
 * Sends one value to the request API's updateNameCurrent call and reports the result with a toast,
 * hiding the given progress bar when the request ends. putDataToService subscribes to
 * observableUpdateName, which does the network work on the io scheduler and calls back on the main
 * thread. Here the bar is only hidden, so showing it is left to the caller.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateNameFileInGameRepository {
    private Context context;

    public UpdateNameFileInGameRepository(Context context) {
        this.context = context;
    }

    public void putDataToService(String value, ProgressBar pbUpload) {
        // Each call gets its own disposable, which only collects this request's subscription in
        // onSubscribe.
        CompositeDisposable disposable = new CompositeDisposable();

        observableUpdateName(value).subscribe(new Observer<CheckSuccess>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(@NonNull CheckSuccess checkSuccess) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
                // Both terminal callbacks hide the bar, so it ends invisible whether the request
                // fails or succeeds.
                pbUpload.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                pbUpload.setVisibility(View.INVISIBLE);
                Toast.makeText(context, context.getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Observable<CheckSuccess> observableUpdateName(String value) {
        return ServiceGenerator.getRequestApi().updateNameCurrent(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
