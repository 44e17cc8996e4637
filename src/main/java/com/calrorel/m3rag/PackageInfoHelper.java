/*
 * Groups unrelated helpers. Static methods load a Glide module class by reflection, a path that
 * ends in an exception every time, and remove accent marks from text. Instance methods query the
 * PackageManager through the stored context, and the class also serves as a Glide
 * ModelLoaderFactory that builds a MediaStore thumbnail loader. Instance methods need the context
 * given to the one-argument constructor; the shared instance and the no-argument constructor leave
 * it null.
 */
package com.calrorel.m3rag;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;
import java.text.Normalizer;
import java.util.regex.Pattern;

public final class PackageInfoHelper implements com.bumptech.glide.load.model.ModelLoaderFactory {
    public static final PackageInfoHelper instance = new PackageInfoHelper();
    public Context context;

    /**
     * Each reflective failure is wrapped together with the class name by
     * rethrowInstantiationError, so every path out of this method is a thrown exception.
     */
    public static void instantiateModule(String className) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object obj = null;
        try {
            obj = cls.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            rethrowInstantiationError(cls, e);
        } catch (NoSuchMethodException e) {
            rethrowInstantiationError(cls, e);
        } catch (InvocationTargetException e) {
            rethrowInstantiationError(cls, e);
        } catch (IllegalAccessException e) {
            rethrowInstantiationError(cls, e);
        }
        // No module type is accepted, so any created instance is rejected
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
    }

    /**
     * NFD splits a letter such as é into e plus a combining accent, and \p{M} then removes every
     * mark, so "é" becomes "e"; Arabic diacritics are marks too and are removed the same way. The
     * pattern is compiled again on each call.
     */
    public static String stripAccents(String text) {
        Pattern compile = Pattern.compile("\\p{M}");
        return compile.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }

    /**
     * Always throws; the original reflective exception is kept as the cause.
     */
    public static void rethrowInstantiationError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Throws NameNotFoundException when no package of that name is installed; flags are passed
     * straight to PackageManager.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the application info with flags 0, then asks the PackageManager for its display
        // label.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A call from this app's own process checks this app directly. Any other caller's uid is
     * turned into a package name, and the answer is false before Android O (where the package-name
     * check exists) or when the uid has no name.
     */
    public boolean isCallerInstantApp() {
        String nameForUid;
        if (Binder.getCallingUid() == Process.myUid()) {
            return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context);
        }
        return com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && (nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null && context.getPackageManager().isInstantApp(nameForUid);
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        return new com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader(context);
    }

    @Override
    public void teardown() {
    }

    public PackageInfoHelper() {
    }

    public PackageInfoHelper(Context context) {
        this.context = context;
    }
}
