/*
 * Turns a file or content Uri into a path that java.io.File can open. file: Uris return their path
 * directly. For other schemes it first tries the MediaStore DATA column and then copies the stream
 * into the cache directory under the provider's display name.
 */
package com.selrivan.flowd.Models;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Path of a file:// uri; for content:// the MediaStore path if readable, else a copy in the cache dir. */
    public static String convertUriToFilePath(Context context, Uri uri) {
        // Any non-file scheme goes on to a ContentResolver query.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = "picked_file";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The DATA path is used only if it names a file this process can read; otherwise
                // the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path part of the display name, so the copy stays
                    // directly in the cache directory.
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (Exception ignored) {
        }
        // A copy with the same name overwrites the previous one; without a display name every copy
        // goes to "picked_file".
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            // null signals that the content could not be opened or copied.
            return null;
        }
    }
}
