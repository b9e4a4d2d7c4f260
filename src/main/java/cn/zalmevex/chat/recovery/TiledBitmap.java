/*
 * Keeps one full-size bitmap with a canvas bound to it, and can split that bitmap into a grid of
 * smaller tile copies. resize allocates or reuses the full bitmap and drops the tiles. buildTiles
 * then copies regions into new tiles when the bitmap exceeds the given limits. drawTo draws the
 * tiles when present and otherwise the full bitmap. The one canvas is rebound between tiles and
 * the full bitmap, and only release and drawTo lock the object.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.lang.reflect.Array;

import tv.cjump.jni.NativeBitmapFactory;

public class TiledBitmap {
    public Canvas canvas;
    /**
     * Only release touches it, setting it to null.
     */
    public Object cacheHolder;
    public Bitmap fullBitmap;
    public int height;
    public Bitmap[][] tiles;
    public int width;
    public boolean dirty = false;
    /**
     * Stored only when resize receives a positive density; buildTiles copies it onto each new tile
     * and onto a newly created canvas.
     */
    public int density;

    /**
     * Clears tile pixels to transparent but keeps the tiles allocated, so drawTo still draws the
     * grid.
     */
    private void eraseTiles() {
        if (this.tiles != null) {
            int i = 0;
            while (true) {
                Bitmap[][] bitmapArr = this.tiles;
                if (i >= bitmapArr.length) {
                    return;
                }
                for (int i2 = 0; i2 < this.tiles[i].length; i2++) {
                    eraseBitmap(bitmapArr[i][i2]);
                }
                i++;
            }
        }
    }

    /**
     * Detaches the grid before recycling, so the field never refers to recycled tiles; each
     * non-null slot is recycled and then nulled.
     */
    private void recycleTiles() {
        Bitmap[][] bitmapArr = this.tiles;
        this.tiles = null;
        if (bitmapArr != null) {
            for (int i = 0; i < bitmapArr.length; i++) {
                for (int i2 = 0; i2 < bitmapArr[i].length; i2++) {
                    if (bitmapArr[i][i2] != null) {
                        bitmapArr[i][i2].recycle();
                        bitmapArr[i][i2] = null;
                    }
                }
            }
        }
    }

    /**
     * Example: with z false, a 200x100 bitmap is reused for a 150x80 request and width and height
     * stay 200x100; with z true the same request allocates a new 150x80 bitmap.
     */
    public void resize(int i, int i2, int i3, boolean z, int i4) {
        // A new bitmap is needed when the exact size changed (z) or the requested size no longer fits
        if (((z && (i != this.width || i2 != this.height)) || (!z && (i > this.width || i2 > this.height))) || this.fullBitmap == null) {
            if (this.fullBitmap != null) {
                release();
            }
            this.width = i;
            this.height = i2;
            // i4 equal to 32 selects ARGB_8888; any other value selects ARGB_4444.
            this.fullBitmap = NativeBitmapFactory.createBitmap(i, i2, i4 == 32 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444);
            if (i3 > 0) {
                this.density = i3;
                this.fullBitmap.setDensity(i3);
            }
            Canvas canvas = this.canvas;
            if (canvas == null) {
                this.canvas = new Canvas(this.fullBitmap);
                this.canvas.setDensity(i3);
                return;
            } else {
                canvas.setBitmap(this.fullBitmap);
                return;
            }
        }
        // Reuse path: pixels are reset to transparent and the tiles are dropped, because they
        // would still hold copies of the old content.
        this.fullBitmap.eraseColor(0);
        this.canvas.setBitmap(this.fullBitmap);
        recycleTiles();
    }

    /**
     * Fields are reset before recycling, and the lock keeps drawTo from drawing a bitmap while it
     * is being recycled.
     */
    public synchronized void release() {
        Bitmap bitmap = this.fullBitmap;
        this.fullBitmap = null;
        this.height = 0;
        this.width = 0;
        if (bitmap != null) {
            bitmap.recycle();
        }
        recycleTiles();
        this.cacheHolder = null;
    }

    /**
     * Erases pixels only; nothing is freed and the sizes stay the same.
     */
    public void clear() {
        eraseBitmap(this.fullBitmap);
        eraseTiles();
    }

    // Splits the full bitmap into a grid of tiles when it exceeds the given maximum size
    @SuppressLint({"NewApi"})
    public void buildTiles(int i, int i2, int i3, int i4) {
        Canvas canvas;
        // Any earlier grid is freed first. A call that returns early or finds the bitmap small
        // enough therefore leaves no tiles, and drawTo falls back to the full bitmap.
        recycleTiles();
        if (this.width <= 0 || this.height <= 0 || this.fullBitmap == null) {
            return;
        }
        // i3 and i4 are the size limits and i and i2 the preferred tile sizes; each tile dimension
        // uses the smaller of its pair.
        if (this.width > i3 || this.height > i4) {
            int min = Math.min(i3, i);
            int min2 = Math.min(i4, i2);
            // Ceiling division: width 1000 with tile limit 300 gives 3 plus 1, so 4 columns.
            int i5 = (this.width / min) + (this.width % min == 0 ? 0 : 1);
            int i6 = (this.height / min2) + (this.height % min2 == 0 ? 0 : 1);
            int[] iArr = {i6, i5};
            Bitmap[][] bitmapArr = (Bitmap[][]) Array.newInstance(Bitmap.class, iArr);
            // Tiles are sized evenly from the counts, e.g. 1000 / 4 = 250, so they can be narrower
            // than the limit.
            int i7 = this.width / i5;
            int i8 = this.height / i6;
            if (this.canvas != null) {
                canvas = this.canvas;
            } else {
                canvas = new Canvas();
                this.canvas = canvas;
                if (this.density > 0) {
                    canvas.setDensity(this.density);
                }
            }
            Rect rect = new Rect();
            Rect rect2 = new Rect();
            for (int i9 = 0; i9 < i6; i9++) {
                for (int i10 = 0; i10 < i5; i10++) {
                    Bitmap tile = NativeBitmapFactory.createBitmap(i7, i8, Bitmap.Config.ARGB_8888);
                    if (this.density > 0) {
                        tile.setDensity(this.density);
                    }
                    bitmapArr[i9][i10] = tile;
                    canvas.setBitmap(tile);
                    int i11 = i10 * i7;
                    int i12 = i9 * i8;
                    // Source region of this tile in the full bitmap, e.g. column 2 with width 250
                    // covers x 500 to 750.
                    rect.set(i11, i12, i11 + i7, i12 + i8);
                    rect2.set(0, 0, tile.getWidth(), tile.getHeight());
                    canvas.drawBitmap(this.fullBitmap, rect, rect2, null);
                }
            }
            // Rebinds the canvas so later drawing through it lands on the full bitmap, not the
            // last tile.
            canvas.setBitmap(this.fullBitmap);
            // Published only after every tile has been filled.
            this.tiles = bitmapArr;
        }
    }

    private void eraseBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
    }

    /**
     * Returns false only when there is neither a tile grid nor a full bitmap. Tiles lying wholly
     * outside the target canvas are skipped. Example: tile width 250 and f -600 put column 0 at
     * -600 with its right edge at -350, so it is skipped; column 2 starts at -100 and is drawn.
     */
    public final synchronized boolean drawTo(Canvas canvas, float f, float f2, Paint paint) {
        if (this.tiles != null) {
            for (int i = 0; i < this.tiles.length; i++) {
                for (int i2 = 0; i2 < this.tiles[i].length; i2++) {
                    Bitmap bitmap = this.tiles[i][i2];
                    if (bitmap != null) {
                        float width = bitmap.getWidth() * i2 + f;
                        if (width <= canvas.getWidth() && bitmap.getWidth() + width >= 0.0f) {
                            float height = bitmap.getHeight() * i + f2;
                            if (height <= canvas.getHeight() && bitmap.getHeight() + height >= 0.0f) {
                                canvas.drawBitmap(bitmap, width, height, paint);
                            }
                        }
                    }
                }
            }
            return true;
        } else if (this.fullBitmap != null) {
            canvas.drawBitmap(this.fullBitmap, f, f2, paint);
            return true;
        } else {
            return false;
        }
    }
}
