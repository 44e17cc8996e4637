/*
 * Creates components in one of two ways, depending on kind. Kind 0 builds a LibraryVersion under
 * the given name, with a value read from the application or the device. Every other kind delegates
 * to another component's factory inside a named trace section. When data is missing, the version
 * becomes an empty string rather than null, which LibraryVersion would reject.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import components.ComponentContainer;


import components.Component;
import components.ComponentFactory;

import platform.TaggedLambda;

public final class VersionComponent implements ComponentFactory {

  public final int kind;
  public final String name;
  public final Object payload;

  public VersionComponent(String name, int kind, Object payload) {
    this.kind = kind;
    this.name = name;
    this.payload = payload;
  }

  @Override
  public Object create(ComponentContainer container) {
    switch (kind) {
      case 0:
        VersionExtractor extractor =
            (VersionExtractor) payload;

        Context applicationContext = (Context) container.get(Context.class);
        String value;
        // The payload is cast to both VersionExtractor and TaggedLambda, so it must implement
        // both; the lambda's kind picks which value to read.
        switch (((TaggedLambda) extractor).kind) {
          case 12: {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            if (applicationInfo != null) {
              value = String.valueOf(applicationInfo.targetSdkVersion);
              break;
            }
            value = "";
            break;
          }
          case 13: {
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            // minSdkVersion is only read from API 24 on; older devices get "".
            if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
              value = String.valueOf(applicationInfo.minSdkVersion);
              break;
            }
            value = "";
            break;
          }
          case 14: {
            int sdk = Build.VERSION.SDK_INT;
            // Checks run in a fixed order, so a device that reports several features gets the
            // first match; television needs no API check, while the others need API 20, 23 and 26.
            if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              value = "tv";
              break;
            }
            if (sdk >= 20
                && applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              value = "watch";
              break;
            }
            if (sdk >= 23
                && applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              value = "auto";
              break;
            }
            if (sdk >= 26
                && applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
              value = "embedded";
              break;
            }
            value = "";
            break;
          }
          default: {
            String installerPackageName = applicationContext.getPackageManager()
                .getInstallerPackageName(applicationContext.getPackageName());
            if (installerPackageName != null) {
              // Spaces and slashes become underscores because joinLibraries uses them as
              // separators; for example, "a b/c" becomes "a_b_c".
              value = installerPackageName.replace(' ', '_').replace('/', '_');
              break;
            }
            value = "";
            break;
          }
        }

        return new LibraryVersion(name, value);

      default:
        Component dependency =
            (Component) payload;

        try {
          // The finally block ends the section even if create throws, keeping begin and end paired
          // on this thread.
          Trace.beginSection(name);
          return dependency.factory.create(container);
        } finally {
          Trace.endSection();
        }

    }

  }
}
