/*
 * Reads a whole UTF-8 text file into a single string, dropping line breaks.
 */
package support.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileReaderUtils {

    /**
     * 按 UTF-8 读取文件全部行并拼接（不保留换行符），文件不存在时返回 null。
     * 读取出错时返回已读到的内容。
     * @param parentDir
     * @param fileName
     * @return
     */
    public static String readFileToString(String parentDir, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(parentDir, fileName);
            if (file.exists()) {
                // If the path names a directory, exists() is true but opening it throws, so the
                // method returns an empty string rather than null.
                br = (new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), "UTF-8")));
                String line = null;
                // readLine strips each line terminator, so the content "a\nb\r\n" becomes "ab".
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            // ignored
        } finally {
            // Errors while closing are swallowed, so the text already built is still returned.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {

            }
        }
        return sb.toString();
    }

}
