package org.sqlite.util;

import org.sqlite.SQLiteJDBCLoader;

public class NativeLibraryPaths {
  public static String getNativeLibName() {
    String libName = System.mapLibraryName("sqlitejdbc");
    // Use the .jnilib extension in place of .dylib
    if (libName != null && libName.endsWith(".dylib")) {
      libName = libName.replace(".dylib", ".jnilib");
    }
    return libName;
  }

  public static String getNativeLibResourcePath() {
    // Turns SQLiteJDBCLoader's package name into a path, e.g. org.sqlite becomes org/sqlite.
    String packagePath = SQLiteJDBCLoader.class.getPackage().getName().replace(".", "/");
    String nativeLibFolderPathForCurrentOS = OSInfo.getNativeLibFolderPathForCurrentOS();
    return String.format("/%s/native/%s", packagePath, nativeLibFolderPathForCurrentOS);
  }

  public static boolean hasNativeLib(String resourcePath, String libraryFileName) {
    // resourcePath starts with a slash, so the lookup is from the classpath root.
    return SQLiteJDBCLoader.class.getResource(resourcePath + "/" + libraryFileName) != null;
  }
}
