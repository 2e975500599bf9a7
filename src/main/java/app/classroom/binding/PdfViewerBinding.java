/*
 * Inflates or wraps the activity_pdf_viewer layout and exposes its RelativeLayout root together
 * with the one PDFView it contains. Inflation always goes through bind, which throws a
 * NullPointerException carrying the resource name when the PDFView cannot be found.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * PDF 查看页布局绑定
 */
public final class PdfViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PDFView pdfView;

    private PdfViewerBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; passing parent only lets the inflater build matching layout
        // params, and addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.pdfView;
        PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
        // With a single required view the failure is reported inline instead of through a labeled
        // block.
        if (pdfView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a RelativeLayout throws ClassCastException here, after the PDFView
        // lookup has already passed.
        return new PdfViewerBinding((RelativeLayout) rootView, pdfView);
    }
}
