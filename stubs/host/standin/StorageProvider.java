// Stands in for Android's external storage documents provider (com.android.externalstorage.documents)
// over a folder: document ids "primary:<path in the folder>", tree and document Uris as
// DocumentsContract builds them.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * The real storage provider is a DocumentsProvider, while this is a plain ContentProvider without
 * call() handling, so DocumentsContract.createDocument, deleteDocument and renameDocument are not
 * served.
 */
public class StorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String VOLUME = "primary:";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    private static Path root;

    /** Serves root (null: the external storage directory) and registers the provider with Robolectric. */
    public static StorageProvider install(Path root) {
        setRoot(root);
        return Robolectric.setupContentProvider(StorageProvider.class, AUTHORITY);
    }

    public static void setRoot(Path folder) {
        root = folder;
    }

    private static Path root() {
        Path base = root != null ? root : Environment.getExternalStorageDirectory().toPath();
        return base.toAbsolutePath().normalize();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        try {
            File file = fileOf(uri);
            List<String> segments = uri.getPathSegments();
            if ("children".equals(segments.get(segments.size() - 1)) && (segments.size() == 3 || segments.size() == 5)) {
                File[] children = file.listFiles();
                if (children == null) {
                    throw new FileNotFoundException("Not a directory: " + uri);
                }
                Arrays.sort(children);
                for (File child : children) {
                    addRow(cursor, child);
                }
            } else if (file.exists()) {
                addRow(cursor, file);
            } else {
                throw new FileNotFoundException("Missing file for " + uri);
            }
        } catch (FileNotFoundException e) {
            // DocumentsProvider answers a query for a missing document with no cursor.
            return null;
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (!file.isFile()) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        try {
            File file = fileOf(uri);
            return file.exists() ? mimeType(file) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are not inserted: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are not deleted through delete(): " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are not updated: " + uri);
    }

    /** The file of a document Uri (.../document/<id>[/children]) or tree Uri; a tree only reaches inside itself. */
    private static File fileOf(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        boolean tree = DocumentsContract.isTreeUri(uri);
        String id = tree && segments.size() == 2 ? DocumentsContract.getTreeDocumentId(uri) : documentId(uri);
        File file = fileOf(id);
        if (tree && !file.toPath().startsWith(fileOf(DocumentsContract.getTreeDocumentId(uri)).toPath())) {
            throw new SecurityException(id + " is outside the tree of " + uri);
        }
        return file;
    }

    private static String documentId(Uri uri) throws FileNotFoundException {
        try {
            return DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException e) {
            throw new FileNotFoundException("Not a document Uri: " + uri);
        }
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(VOLUME)) {
            throw new FileNotFoundException("No volume for " + documentId);
        }
        Path base = root();
        Path path = base.resolve(documentId.substring(VOLUME.length())).normalize();
        if (!path.startsWith(base)) {
            throw new FileNotFoundException("Outside the storage: " + documentId);
        }
        return path.toFile();
    }

    private static void addRow(MatrixCursor cursor, File file) {
        String relative = root().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
        // These flags are fixed by kind, so every folder claims create and delete and every file
        // claims write and delete, whereas the real provider grants them only where the file can
        // be written.
        int flags = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, VOLUME + relative)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeType(file))
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.isDirectory() ? null : file.length());
    }

    private static String mimeType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        // The type comes from the JVM's name table, not Android's MIME map, so some extensions may
        // differ from a device, and names it does not know give application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
