package uriloader;

import android.net.Uri;

import java.util.function.Consumer;

/** Waits for a picked Uri and hands it on. */
public class Loader {
    public boolean loading;
    private final Consumer<Uri> onSelected;

    public Loader(Consumer<Uri> onSelected) {
        this.onSelected = onSelected;
    }

    public void onUriSelected(Uri uri) {
        onSelected.accept(uri);
    }
}
