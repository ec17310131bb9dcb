package com.pelrilio.configff.freefire;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.pelrilio.configff.activity.UserMainActivity;
import com.pelrilio.configff.utilities.ReadPathFromUri;

import java.io.File;

public class GetFileFromGame {
    private static GetFileFromGame instance;
    ReadPathFromUri readPathFromUri = new ReadPathFromUri();
    public static GetFileFromGame getInstance() {
        return instance == null ? new GetFileFromGame() :instance;
    }
    public void dataAndroid11(Context context, Uri uri){
        context.getContentResolver().takePersistableUriPermission(uri,(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        DocumentFile pickedDir = DocumentFile.fromTreeUri(context,uri);
        DocumentFile[] files = pickedDir.listFiles();
        for (DocumentFile file: files) {
            getListUri(file.getUri());
        }
    }

    private void readData(File file, Context mActivity) {
        File [] listfile = file.listFiles();
        if(listfile != null){
            for(int i = 0; i < listfile.length; i++){
                if(!listfile[i].isFile()){
                    readData(listfile[i], mActivity);
                } else {
                    Uri uri = Uri.fromFile(listfile[i]);
                    getListUri(uri);
                }
            }
        }
    }
    private void getListUri(Uri uri){
        UserMainActivity.listFileGame.add(uri);
    }
    public void dataAndroid10(String url, Context mActivity) {
        String path =  Environment.getExternalStorageDirectory().toString() + url;
        File f = new File(path);
        File file[] = f.listFiles();
        if (file != null && file.length > 0) {
            for (int i  = 0; i < file.length; i++) {
                Uri uri = Uri.fromFile(file[i]);
                getListUri(uri);
                readData(file[i], mActivity);
            }
        }
    }
}
