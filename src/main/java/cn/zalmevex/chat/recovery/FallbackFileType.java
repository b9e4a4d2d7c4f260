package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;

/**
 * Whole files taken by their extension rather than carved from a device: the found file is the
 * file at the context's path, from its start to its end.
 */
public class FallbackFileType extends ThumbnailDecoder {

    public FallbackFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "JPG", "Image files.", "image/jpeg"));
    }

    /**
     * Never matches a sector: this type only takes whole files.
     */
    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        request.setLength(request.getPath() == null ? 0 : new File(request.getPath()).length());
    }

    @Override
    public Bitmap loadBitmap(DiskReader reader, FileContext request) {
        try {
            return decodeThumbnail(new File(request.getPath()), request.getOffset());
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public Bundle buildExtras(DiskReader reader, FileContext request) {
        Bundle bundle = new Bundle();
        bundle.putString("info", "File size: " + request.getFileSize() + " bytes");
        return bundle;
    }
}
