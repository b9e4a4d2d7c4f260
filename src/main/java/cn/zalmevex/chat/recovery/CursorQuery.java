/*
 * Declares a one-method callback that turns a content Uri into a Cursor.
 */
package cn.zalmevex.chat.recovery;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri uri);
}
