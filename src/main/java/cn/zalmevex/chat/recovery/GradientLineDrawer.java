/*
 * Draws horizontal segments at a fixed y with a round-capped, anti-aliased stroke whose colors
 * form a linear gradient across the full canvas width. The constructor turns the color list into
 * evenly spaced stops, and each draw call rebuilds the shader from the current canvas width before
 * drawing.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;

public class GradientLineDrawer {
    public final Paint paint;
    public final float yPosition;
    public final int[] colors;
    public final float[] positions;

    public GradientLineDrawer(float positionY, float strokeWidth, ArrayList<Integer> gradientSet) {
        paint = new Paint();
        // A gradient needs two stops, so a single color is repeated to give a solid line; this
        // adds to the caller's list.
        if(gradientSet.size() == 1){
            gradientSet.add(gradientSet.get(0));
        }
        this.colors = new int[gradientSet.size()];
        this.positions = new float[gradientSet.size()];
        for (int i = 0; i < gradientSet.size(); i++) {
            this.colors[i] = gradientSet.get(i);
            // Stops run evenly from 0 to 1: three colors give 0, 0.5 and 1.
            this.positions[i] = (float) i/(float) (gradientSet.size()-1);
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        yPosition = positionY;
    }

    private LinearGradient createGradientShader(float x0, float x1, float y) {
        return new LinearGradient(x0, y, x1, y, this.colors, this.positions, Shader.TileMode.REPEAT);
    }

    public void drawSegment(Canvas canvas, Point start, Point end) {
        // The shader spans x from 0 to the canvas width, so a segment's colors depend on where it
        // lies, not on its own length.
        paint.setShader(createGradientShader(0, canvas.getWidth(), yPosition));
        canvas.drawLine(start.getX(), yPosition, end.getX(), yPosition, paint);
    }

    public void drawLineFrom(Canvas canvas, float start, Point end) {
        paint.setShader(createGradientShader(0, canvas.getWidth(), yPosition));
        canvas.drawLine(start, yPosition, end.getX(), yPosition, paint);
    }
}
