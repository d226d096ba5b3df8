/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc, not served by any registry). A PDF
 * renderer is not rebuilt here: load() reads the stream it is given on a worker thread, counts the
 * document's page objects, shows that count and reports it to onLoad on the main thread; a stream it
 * cannot read is a load error, which onLoad does not hear of.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    static int countPages(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        stream.close();
        Matcher matcher = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }

    public class Configurator {

        private final InputStream stream;
        private OnLoadCompleteListener onLoad;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int pages;
                    try {
                        pages = stream == null ? -1 : countPages(stream);
                    } catch (IOException e) {
                        pages = -1;
                    }
                    final int count = pages;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // No document could be read: a load error, so onLoad is not called.
                            if (count < 0) {
                                return;
                            }
                            setText(count + " page(s)");
                            if (onLoad != null) {
                                onLoad.loadComplete(count);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
