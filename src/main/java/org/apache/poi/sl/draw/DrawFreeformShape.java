/*
 * Draws a freeform shape by turning its stored path into one outline for the inherited drawing
 * code. computeOutlines takes the shape's Path2D, maps it through the group transform found in the
 * graphics rendering hints, and pairs the result with a Path whose fill and stroke flags depend on
 * which styles the shape has. getShape casts the inherited shape field to the text-shape type.
 */
package org.apache.poi.sl.draw;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.poi.sl.draw.geom.Outline;
import org.apache.poi.sl.draw.geom.Path;
import org.apache.poi.sl.usermodel.FillStyle;
import org.apache.poi.sl.usermodel.FreeformShape;
import org.apache.poi.sl.usermodel.StrokeStyle;
import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.sl.usermodel.TextRun;
import org.apache.poi.sl.usermodel.TextShape;

public class DrawFreeformShape extends DrawAutoShape {

    public DrawFreeformShape(FreeformShape<?,?> shape){
        super(shape);
    }

    @Override
    public Collection<Outline> computeOutlines(Graphics2D graphics){
        List<Outline> lst = new ArrayList<Outline>();
        FreeformShape<?,?> ffs = (FreeformShape<?,?>)getShape();
        Path2D.Double path = ffs.getPath();

        // The group transform is read from the rendering hints; when none is set, the identity
        // transform leaves the path coordinates unchanged.
        AffineTransform at = (AffineTransform)graphics.getRenderingHint(Drawable.GROUP_TRANSFORM);
        if (at == null) {
            at = new AffineTransform();
        }
        Shape rPath = at.createTransformedShape(path);

        FillStyle fs = ffs.getFillStyle();
        StrokeStyle ss = ffs.getStrokeStyle();

        // Fill is enabled only when the shape has a fill style, and stroke only when it has a
        // stroke style.
        Path p = new Path(fs != null, ss != null);
        Outline o = new Outline(rPath, p);
        lst.add(o);

        return lst;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TextShape<?,? extends TextParagraph<?,?,? extends TextRun>> getShape() {
        return (TextShape<?,? extends TextParagraph<?,?,? extends TextRun>>)shape;
    }
}
