/*
 * Finds File_View_Download's five required views by id in a source view, the window's decor view
 * by default, and assigns them to the activity's fields; unbind sets them back to null.
 */
package com.syleto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class File_View_Download_ViewBinding implements Unbinder {
  private File_View_Download target;

  public File_View_Download_ViewBinding(File_View_Download target) {
    this(target, target.getWindow().getDecorView());
  }

  public File_View_Download_ViewBinding(File_View_Download target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.Image_View, "field 'imageView'", ImageView.class);
    target.layout_zipdoc = Utils.findRequiredViewAsType(source, R.id.layout_zipview, "field 'layout_zipdoc'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", Button.class);
    target.file_icon = Utils.findRequiredViewAsType(source, R.id.link_type_icon, "field 'file_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    File_View_Download target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call hit the null check and throw instead of clearing
    // the fields again.
    this.target = null;

    target.pdfView = null;
    target.imageView = null;
    target.layout_zipdoc = null;
    target.download = null;
    target.file_icon = null;
  }
}
