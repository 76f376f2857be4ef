/*
 * Rounds the corners of a bitmap for Glide. transform paints the source through a clamped shader
 * into a pooled bitmap of the same size. equals, hashCode and updateDiskCacheKey build the
 * transformation's identity from the class id, radius, margin and corner type, so Glide reuses a
 * cached result only for the same settings.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that draws the image with rounded corners of the given radius, inset by
 * margin on every side.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "unnamed.RoundedCornersTransform";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result takes the source's own size. ARGB_8888 with alpha set leaves everything
        // outside the rounded rectangle transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // On a 200x100 source, margin 0 gives the rectangle 0,0 to 200,100, and margin 10 gives
        // 10,10 to 190,90, leaving a 10-pixel transparent band around the image.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).margin == margin && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The same string feeds both hashCode and the disk cache key. For example, radius 12,
        // margin 0 and ALL give "unnamed.RoundedCornersTransform120ALL".
        return (ID + radius + margin + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
