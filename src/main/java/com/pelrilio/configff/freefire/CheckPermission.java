package com.pelrilio.configff.freefire;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

public class CheckPermission extends Activity {
    private int KEY_INTENT_1 = 100;
    private int KEY_INTENT_2 = 200;
    private SaveSharePreference manageSave = new SaveSharePreference();
    private GetSharePreference getPre = new GetSharePreference();
    public static Uri URI_11_2;
    public static Uri URI_11_1;
    public final String PATH_11_1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig/";
    public final String PATH_11_2 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2Fsplitedresconfs/";
    public final String PATH_11_1_MAX = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig/";
    public final String PATH_11_2_MAX = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2Fsplitedresconfs/";
    public final String PATH_10 = "/Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/config";
    public final String PATH_10_MAX = "/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config";

    public void requestPermission10() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                manageSave.savePermission(this, true, false, false);
            }
        } else {
            manageSave.savePermission(this, true, false, false);
        }
    }

    public void requestPermission11_1(String uri) {
        manageSave.savePermission(this, false, false, getPre.getPermission(this, "share prefrence 11 2"));
        Intent intent11_1 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        Uri uri1 = Uri.parse(uri);
        intent11_1.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUriUsingTree(uri1,
                DocumentsContract.getTreeDocumentId(uri1)));
        Log.d("jlfa", "run here");
        startActivityForResult(intent11_1, KEY_INTENT_1);
    }

    public void requestPermission11_2(String uri) {
        manageSave.savePermission(this, false, getPre.getPermission(this, "share prefrence 11 1"), false);
        Intent intent11_2 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        Uri uri2 = Uri.parse(uri);
        intent11_2.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUriUsingTree(uri2,
                DocumentsContract.getTreeDocumentId(uri2)));
        Log.d("jlfa", "run here");
        startActivityForResult(intent11_2, KEY_INTENT_2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                manageSave.savePermission(this, true, false, false);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        boolean permission11_1 = getPre.getPermission(this, "share prefrence 11 1");
        boolean permission11_2 = getPre.getPermission(this, "share prefrence 11 2");
        String getUri11_1 = getPre.getPermission11(this, "share prefrence 11 1");
        String getUri11_2 = getPre.getPermission11(this, "share prefrence 11 2");
        if (resultCode == RESULT_OK) {
            if (requestCode == KEY_INTENT_1) {
                if (data != null) {
                    Uri uri = data.getData();
                    URI_11_1 = uri;
                    manageSave.savePermission11(this, String.valueOf(URI_11_1), getUri11_2);
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    manageSave.savePermission(this, false, true, permission11_2);
                }
            }
            if (requestCode == KEY_INTENT_2) {
                if (data != null) {
                    Uri uri = data.getData();
                    URI_11_2 = uri;
                    manageSave.savePermission11(this, getUri11_1, String.valueOf(URI_11_2));
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    manageSave.savePermission(this, false, permission11_1, true);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
