package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Storage Access Framework helpers for Android/data, which from Android 11 on is reached only
 * through the document tree the user granted: file paths to document uris and back.
 */
public class DocumentResolver {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /**
     * The external storage directory with a trailing separator.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * Tree uri of a path under the external storage directory, e.g. rootPath + "Android/data" gives
     * content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata.
     */
    public static String toTreeUriString(String path) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, toDocumentId(path)).toString();
    }

    /**
     * The file path a tree or document uri stands for.
     */
    public static String toFilePath(String uriString) {
        String decoded = Uri.decode(uriString);
        int index = decoded.lastIndexOf("primary:");
        if (index < 0) {
            return Uri.parse(uriString).getPath();
        }
        return rootPath + decoded.substring(index + "primary:".length());
    }

    /**
     * The document of a file path: under Android/data reached through the granted tree, elsewhere
     * the file itself through the app's file provider.
     */
    public static DocumentFile getDocument(Context context, String path) {
        if (!path.contains("Android/data")) {
            return DocumentFile.fromSingleUri(context, UriFileResolver.toUri(new File(path)));
        }
        Uri treeUri = Uri.parse(toTreeUriString(rootPath + "Android/data"));
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, toDocumentId(path));
        return DocumentFile.fromSingleUri(context, documentUri);
    }

    public static boolean hasTreeAuthorization(Context context) {
        String treeUri = toTreeUriString(rootPath + "Android/data");
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().toString().equals(treeUri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the user to grant the Android/data tree; the answer comes to onActivityResult.
     */
    public static void openDocumentTree(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(AUTHORITY, toDocumentId(rootPath + "Android/data")));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static String toDocumentId(String path) {
        String relative = path.startsWith(rootPath) ? path.substring(rootPath.length()) : path;
        return "primary:" + relative;
    }
}
