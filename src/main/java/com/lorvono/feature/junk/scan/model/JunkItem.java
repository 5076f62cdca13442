/*
 * Carries one entry of scan results: name, size, path, type, optional package and version names,
 * an icon resource or drawable, a selection flag and a payload of any type T. Setters return the
 * same instance, so values can be chained after any constructor. The two constructors without a
 * name start selected, while the four that take name, size, path and type leave isSelect false.
 */
package com.lorvono.feature.junk.scan.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class JunkItem<T> {
    public enum JunkType{
        APK,
        EMPTY_FOLDER,
        CACHE,
        UNINSTALL_RESIDUAL,
        BOOST,

    }
    private String mName;
    private long mJunkSize;
    private String mPath;

    private int icon;
    private JunkType mJunkType;

    private String mPakName;
    private String mVersionName;
    private Drawable   mDrawable;
    private boolean isSelect;

    /**
     * Payload of type T, set only through JunkItem(T) or setT, and null until then.
     */
    private T t;

    public Drawable getDrawable() {
        return mDrawable;
    }

    public int getIcon() {
        return icon;
    }

    public long getJunkSize() {
        return mJunkSize;
    }

    public JunkType getJunkType() {
        return mJunkType;
    }

    public String getName() {
        return mName;
    }

    public String getPakName() {
        return mPakName;
    }

    public String getPath() {
        return mPath;
    }

    public T getT() {
        return t;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public JunkItem<T> setDrawable(Drawable drawable) {
        // A null drawable is ignored, so an already set drawable is kept. The other setters
        // overwrite unconditionally, null included.
        if (drawable != null){
            mDrawable = drawable;
        }

        return this;
    }

    public JunkItem<T> setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public JunkItem<T> setJunkSize(long junkSize) {
        mJunkSize = junkSize;
        return this;
    }

    public JunkItem<T> setJunkType(JunkType mJunkType) {
        this.mJunkType = mJunkType;
        return this;
    }

    public JunkItem<T> setName(String name) {
        mName = name;
        return this;
    }

    public JunkItem<T> setPakName(String pakName) {
        mPakName = pakName;
        return this;
    }

    public JunkItem<T> setPath(String path) {
        mPath = path;
        return this;
    }

    public JunkItem<T> setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public JunkItem<T> setT(T t) {
        this.t = t;
        return this;
    }

    public JunkItem<T> setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    /**
     * Leaves icon at 0 and isSelect false.
     */
    public JunkItem(String name, long junkSize, String path, String versionName, JunkType junkType) {
        mName = name;
        mJunkSize = junkSize;
        mPath = path;
        mVersionName = versionName;
        mJunkType = junkType;
    }

    public JunkItem(String name, long junkSize, String path, String versionName, int icon, JunkType junkType) {
        mName = name;
        mJunkSize = junkSize;
        mPath = path;
        mVersionName = versionName;
        mJunkType = junkType;
        this.icon = icon;
    }

    /**
     * With this constructor the version name stays null and the icon stays 0.
     */
    public JunkItem(String name, long junkSize, String path, JunkType junkType) {
        mName = name;
        mJunkSize = junkSize;
        mPath = path;

        mJunkType = junkType;

    }

    public JunkItem(String name, long junkSize, String path, int icon, JunkType junkType) {
        mName = name;
        mJunkSize = junkSize;
        mPath = path;
        mJunkType = junkType;
        this.icon = icon;
    }

    /**
     * Starts selected, with every other field at its default: null strings and type, and size 0.
     */
    public JunkItem() {
        isSelect = true;
    }
    public JunkItem(T t) {
        isSelect = true;
        this.t = t;
    }

}
