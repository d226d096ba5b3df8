/*
 * Turns a raw font resource into a Typeface by writing its bytes to a uniquely named file in the
 * app cache, loading the font from that file and then deleting it.
 */
package com.syleto.Custome;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FontSource {


    // Copies a raw font resource to a temporary cache file and loads it as a Typeface
    public static Typeface process(final Context c, final int resid) {
        String tempFontPath = c.getCacheDir() + "/tmp" + System.currentTimeMillis() + ".raw";
        InputStream fis = null;
        try {
            fis = c.getResources().openRawResource(resid);
        } catch (Resources.NotFoundException e) {

        }

        byte[] buffer = null;
        int len = 0;
        try {
            // The buffer is sized from available(), so the loop may need several reads to copy the
            // whole stream.
            buffer = new byte[fis.available()];
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFontPath));
            while ((len = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            fis.close();
            Typeface tempFont = Typeface.createFromFile(tempFontPath);
            new File(tempFontPath).delete();
            return tempFont;
        } catch (IOException e) {
            // Any IOException during the copy returns null, so the caller must handle a missing
            // font.
            return null;
        }
    }


}
