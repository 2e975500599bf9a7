// Stand-in for KOOM (com.kwai.koom): takes a heap report file.
package com.kwai.koom.javaoom.report;

import java.io.File;

public interface HeapReportUploader {

    void upload(File file);
}
