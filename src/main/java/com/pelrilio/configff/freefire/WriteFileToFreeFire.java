package com.pelrilio.configff.freefire;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WriteFileToFreeFire {
    private static WriteFileToFreeFire instance;

    public static WriteFileToFreeFire getInstance() {
        return instance == null ? new WriteFileToFreeFire() : instance;
    }

    /**
     * Returns true once the bytes are written, and false for a null uri or a failed open or write.
     */
    public boolean writeFile(Uri uriFile, Context mActivity, byte[] decodeByte) {
        if (uriFile != null) {
            try (ParcelFileDescriptor pfd = mActivity.getContentResolver().
                        openFileDescriptor(uriFile, "wt");
                 FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor())) {
                fileOutputStream.write(decodeByte);
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
