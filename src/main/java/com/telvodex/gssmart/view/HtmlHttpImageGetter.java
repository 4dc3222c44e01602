/*
 * Supplies images for Html.fromHtml by returning an empty placeholder Drawable at once and
 * downloading the picture in the background. When a download finishes, the bitmap is scaled down
 * to the TextView's content width if needed and placed inside the placeholder. The text is then
 * set again so the layout picks up the new size. Each img tag gets its own task, and a failed load
 * leaves its placeholder at zero size.
 */
package com.telvodex.gssmart.view;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Html 中的 &lt;img&gt; 先以空图占位，后台下载后按 TextView 宽度缩放并刷新文字
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        // The placeholder is returned before the download ends, so the first layout reserves no
        // space for it.
        new ImageGetterAsyncTask(urlDrawable).execute(source);
        return urlDrawable;
    }

    private class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        private final UrlDrawable urlDrawable;

        ImageGetterAsyncTask(UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            try {
                InputStream is = new URL(params[0]).openStream();
                // The stream is closed in finally whether or not decoding succeeds.
                try {
                    // decodeStream returns null for data that is not an image; the BitmapDrawable
                    // then has no positive intrinsic width, and onPostExecute skips it.
                    return new BitmapDrawable(container.getResources(), BitmapFactory.decodeStream(is));
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                Log.e("HtmlHttpImageGetter", "load " + params[0], e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            // Nothing is drawn for a failed or empty image; the placeholder keeps its empty
            // bounds.
            if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // 比 TextView 宽的图片等比缩小到 TextView 的宽度
            int maxWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // Before the TextView is laid out its width is 0, so maxWidth is not positive and the
            // image keeps its own size.
            if (maxWidth > 0 && width > maxWidth) {
                // Height is scaled before width changes, keeping the ratio: 1200×800 into 600
                // gives 800 × 600 / 1200 = 400, and multiplying first keeps integer division from
                // dropping to 0.
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            // The placeholder's bounds decide how much space the text layout reserves, and the
            // inner drawable's bounds decide where it paints, so both get the same size.
            urlDrawable.setBounds(0, 0, width, height);
            urlDrawable.drawable = drawable;
            // Setting the same text again makes the TextView lay out and draw again with the
            // placeholder's new size.
            container.setText(container.getText());
        }
    }

    private static class UrlDrawable extends Drawable {
        /**
         * Assigned on the main thread in onPostExecute; until then draw paints nothing.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        /**
         * Alpha and color filter are ignored, so tinting the placeholder does not affect the
         * loaded image.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // The placeholder always reports TRANSLUCENT, whatever image it holds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
