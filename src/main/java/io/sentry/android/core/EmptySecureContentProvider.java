/*
 * Supplies a content provider whose five data operations each run the checker's Uri-permission
 * check and then give an empty answer: null for query, getType and insert, and zero rows for
 * delete and update. Subclasses must still supply onCreate.
 */
package io.sentry.android.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import io.sentry.DelegateAdapter;

/** A content provider that serves nothing and refuses Uri-permission grants to other packages. */
public abstract class EmptySecureContentProvider extends ContentProvider {
    private final DelegateAdapter checker = new DelegateAdapter(0);

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The check runs before the result is returned, so if it throws, the caller gets the
        // exception instead of null.
        checker.checkUriPermission(this);
        return null;
    }

    @Override
    public String getType(Uri uri) {
        checker.checkUriPermission(this);
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checker.checkUriPermission(this);
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checker.checkUriPermission(this);
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checker.checkUriPermission(this);
        return 0;
    }
}
