// Stands in for the system pickers: the storage folder picker (ACTION_OPEN_DOCUMENT_TREE) and the
// image picker (ACTION_GET_CONTENT / ACTION_PICK), answering as a person who accepts would.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

public final class Picker {
    private Picker() {
    }

    /**
     * Answers the latest pending folder request of activity with RESULT_OK and the tree of the
     * folder it starts at (EXTRA_INITIAL_URI; the storage root without one), granted for read,
     * write and keeping. Returns that tree Uri.
     */
    @SuppressWarnings("deprecation")
    public static Uri answerTree(Activity activity) {
        ShadowActivity.IntentForResult request = pending(activity, Intent.ACTION_OPEN_DOCUMENT_TREE);
        Uri initial = request.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        String id = initial != null ? DocumentsContract.getDocumentId(initial) : "primary:";
        Uri tree = DocumentsContract.buildTreeDocumentUri(StorageProvider.AUTHORITY, id);
        Intent result = new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        answer(activity, request, result);
        return tree;
    }

    /** Answers the latest pending image request of activity with RESULT_OK and the file: Uri of image. */
    public static Uri answerImage(Activity activity, File image) {
        ShadowActivity.IntentForResult request = pending(activity, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK);
        // The system image picker usually answers with a content: Uri from its provider, while
        // this one hands back the file: Uri itself.
        Uri uri = Uri.fromFile(image);
        answer(activity, request, new Intent().setData(uri));
        return uri;
    }

    /** Takes the started-for-result requests newest first until one has one of the actions. */
    private static ShadowActivity.IntentForResult pending(Activity activity, String... actions) {
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Arrays.asList(actions).contains(request.intent.getAction())) {
                return request;
            }
        }
        throw new IllegalStateException("No pending " + Arrays.toString(actions) + " request");
    }

    /**
     * Delivers by the request's own code: the two folder requests of CheckPermission differ only in
     * their extras, which ShadowActivity.receiveResult cannot tell apart.
     */
    @SuppressWarnings("deprecation")
    private static void answer(Activity activity, ShadowActivity.IntentForResult request, Intent result) {
        // This calls onActivityResult at once, while the system delivers the result only when the
        // activity comes back to the front.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, result);
    }
}
