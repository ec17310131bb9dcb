/*
 * Fetches a named resource through DownloadRes and writes the received bytes into a content URI
 * chosen by the caller. The listener passed by writeMain either forwards the bytes to write or
 * shows a failure toast, and both paths use the stored Context.
 */
package com.pelrilio.configff.freefire;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import com.pelrilio.configff.R;
import com.pelrilio.configff.listener.DownloadListener;
import com.pelrilio.configff.repository.DownloadRes;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WriteIntoGame {
    /**
     * Used both for the failure toast and to reach the content resolver that opens the target URI.
     */
    private Context context;

    public WriteIntoGame(Context context) {
        this.context = context;
    }

    /**
     * Downloads the resource named by key; the bytes are written to uri when they arrive on the
     * main thread, and a failed download shows a toast.
     */
    public void writeMain(String key, Uri uri) {
        new DownloadRes().downloadFile(key, new DownloadListener() {
            @Override
            public void download(byte[] res) {
                write(uri, res);
            }

            @Override
            public void fail() {
                Toast.makeText(context, context.getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mode "wt" opens for writing and truncates, so a shorter download leaves none of the old
     * bytes behind. A null uri skips the write, and I/O errors are only printed, never reported to
     * the caller.
     */
    private void write(Uri uri, byte[] data) {
        try {
            if (uri != null) {
                try (ParcelFileDescriptor fileDescriptor = context.getContentResolver().
                        openFileDescriptor(uri, "wt");
                     FileOutputStream fileOutputStream =
                             new FileOutputStream(fileDescriptor.getFileDescriptor())) {
                    fileOutputStream.write(data);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
