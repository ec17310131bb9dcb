/*
 * Sends a model, a type and a JSON string to the request API's updateJson call and shows a toast
 * with the outcome. update subscribes to observableUpdate, which works on the io scheduler and
 * calls back on the main thread. A CompositeDisposable local to the call holds the single
 * subscription until a terminal event.
 */
package com.pelrilio.configff.repository;

import android.content.Context;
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

public class UpdateJsonRes {
    private Context context;

    public UpdateJsonRes(Context context) {
        this.context = context;
    }

    public void update(String model, String type, String json) {
        // A new disposable for each call holds only this request, so one update never clears
        // another.
        CompositeDisposable disposable = new CompositeDisposable();

        observableUpdate(model, type, json).subscribe(new Observer<CheckSuccess>() {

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
                // Clearing after the terminal event releases the subscription. Both onError and
                // onComplete do this, so the disposable is emptied on either outcome.
                disposable.clear();
            }

            @Override
            public void onComplete() {
                Toast.makeText(context, "Thang cong", Toast.LENGTH_SHORT).show();
                disposable.clear();
            }
        });
    }

    private Observable<CheckSuccess> observableUpdate(String model, String type, String json) {
        return ServiceGenerator.getRequestApi().updateJson(model, type, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
