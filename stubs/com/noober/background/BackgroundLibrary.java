package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Stand-in for BackgroundLibrary (not on Maven Central). The real one installs a LayoutInflater
 * factory that builds view backgrounds from bl_* layout attributes; the app's layouts use none, so
 * there is nothing to install and inject hands back the context's inflater.
 */
public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
