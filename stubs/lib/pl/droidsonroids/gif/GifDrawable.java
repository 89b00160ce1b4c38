// Stand-in for android-gif-drawable (pl.droidsonroids.gif): shows the image file's first frame, decoded by the platform.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(String filePath) throws IOException {
        super(Resources.getSystem(), decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        if (!new File(filePath).isFile()) throw new FileNotFoundException(filePath);
        // BitmapFactory also decodes PNG or JPEG files here, which the library's GIF decoder
        // rejects with an error.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) throw new IOException("cannot decode " + filePath);
        return bitmap;
    }

    public void recycle() {
        getBitmap().recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!getBitmap().isRecycled()) super.draw(canvas);
    }
}
