// Stand-in for the B4A runtime's File: the app's assets and internal folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        try (InputStream in = OpenInput(dir, fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void Copy(String dir, String fileName, String targetDir, String targetName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName);
                OutputStream out = new FileOutputStream(new java.io.File(targetDir, targetName))) {
            pipe(in, out);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            pipe(in, out);
            return out.toString("UTF-8");
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
