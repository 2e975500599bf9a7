// Stand-in for KOOM (com.kwai.koom): no heap is watched or dumped here, so no report is ever made.
package com.kwai.koom.javaoom;

import android.app.Application;

import com.kwai.koom.javaoom.report.HeapReportUploader;

public class KOOM {

    private static final KOOM INSTANCE = new KOOM();

    public static void init(Application application) {
    }

    public static KOOM getInstance() {
        return INSTANCE;
    }

    public void setHeapReportUploader(HeapReportUploader uploader) {
    }
}
