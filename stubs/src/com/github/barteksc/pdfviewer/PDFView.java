// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView): no pdfium, nothing is rendered.
// load() shows the file's name in a TextView and keeps the Uri (getUri()).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PDFView extends RelativeLayout {

    private final TextView nameView;
    private Uri uri;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(nameView, lp);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public Uri getUri() {
        return uri;
    }

    public class Configurator {

        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * The real load() renders the pages in the background; this one only sets the name text,
         * at once.
         */
        public void load() {
            PDFView.this.uri = uri;
            String name = uri == null ? null : uri.getLastPathSegment();
            nameView.setText(name == null ? "" : name);
        }
    }
}
