/*
 * Turns a Uri into a filesystem path string for callers that need a real path rather than a Uri.
 */
package com.pelrilio.configff.utilities;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

public class ReadPathFromUri {
    private static ReadPathFromUri instance;

    public static ReadPathFromUri getInstance() {
        return instance == null ? new ReadPathFromUri() : instance;
    }

    /**
     * The file path of a file: Uri or of an external storage document Uri ("primary:<path>");
     * null for any other Uri.
     */
    public String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // The limit of 2 keeps colons inside the path. For example, "primary:dir/a:b" splits
            // into "primary" and "dir/a:b", giving the external storage directory plus "/dir/a:b".
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            // A document id without a colon gives a one-element array, and the length check keeps
            // split[1] from being read. Ids on other volumes fall through to null.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        return null;
    }
}
