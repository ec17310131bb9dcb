/*
 * Downloads a resource by name and hands its whole body to a DownloadListener. The request runs on
 * the IO scheduler and the listener is called on the main thread: download() gets the bytes, or
 * fail() runs if the request errors or the body cannot be read.
 */
package com.pelrilio.configff.repository;

import com.pelrilio.configff.listener.DownloadListener;
import com.pelrilio.configff.services.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DownloadRes {
    /**
     * fileName is passed unchanged as the request path.
     */
    public void downloadFile(String fileName, DownloadListener downloadListener) {
        // Each call gets its own CompositeDisposable, which is cleared when the download
        // ends.
        CompositeDisposable disposable = new CompositeDisposable();
        observableDownload(fileName).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] data = responseBody.bytes();
                            downloadListener.download(data);
                        } catch (IOException e) {
                            downloadListener.fail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // fail() runs before clearing; with the default DownloadListener it does
                        // nothing.
                        downloadListener.fail();
                        disposable.clear();
                    }

                    @Override
                    public void onComplete() {
                        disposable.clear();
                    }
                });
    }

    private Observable<ResponseBody> observableDownload(String url) {
        return ServiceGenerator.getRequestApi().download(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }
}
