package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtils2 {

    public static class ClickableUrlMovement extends LinkMovementMethod {
        public OnUrlClickListener listener;
        public ClickableUrlMovement(OnUrlClickListener listener) {
            this.listener = listener;
        }
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                if (link.length != 0) {
                    listener.onUrlClick(FileUtils2.safeUrlDecode(link[0].getURL()));
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
        public interface OnUrlClickListener {
            public void onUrlClick(String url);
        }
    }

    public static String safeUrlDecode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            String message = "URL decoding failed. String was: " + url;
            return url;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ex) { /* silently fail */ }
    }

    public static String formatFileSize(long numberBytes) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (numberBytes > 1_000_000) {
            double size = (double)numberBytes / 1024;
            if (size > 1_000_000) {
                size = size / 1024;
                if (size > 1_000_000) {
                    return df.format(size / 1024 / 1024)+" TiB";
                } else {
                    return df.format(size / 1024)+" GiB";
                }
            } else {
                return df.format(size / 1024)+" MiB";
            }
        } else {
            double size = (double)numberBytes / 1024;
            return df.format(size)+" KiB";
        }
    }

    public static String buildFileName(FileContext item) {
        if ((item.getFrame().getCategory() & 0x100) > 0) {
            String filename = new File(item.getPath()).getName().replace(".", "");
            if (!TextUtils.isEmpty(filename)) {
                filename += ".";
            }
            return filename + item.getOffset() + "." + item.getFrame().getDisplayName().toLowerCase(Locale.ENGLISH);
        } else {
            String filename = sanitizeFileName(item.getPath());
            if (filename.length() > 0 && filename.length() < 100) {
                filename += "." + Long.toString(item.getOffset());
            } else {
                filename = Long.toString(item.getOffset());
            }
            return filename + "." +  item.getFrame().getDisplayName().toLowerCase(Locale.ENGLISH);
        }
    }

    public static String sanitizeFileName(String filename) {
        return filename.replace("\u0000", "").replace(":", ".").replace("/", "-")
                .replace("\\", "-").replace("?", "-")
                .replace("<", "-").replace(">", "-").replace("|", "-").replace("*", "-");
    }

    public static List<String> getStorageVolumes(Context c) {
        List<String> pathList = new ArrayList<String>();

        StorageManager mStorageManager = (StorageManager)c.getSystemService(Context.STORAGE_SERVICE);

        try {
            String[] paths = (String[])mStorageManager.getClass().getMethod("getVolumePaths").invoke(mStorageManager);
            if (paths != null && paths.length > 0) {
                pathList.addAll(Arrays.asList(paths));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pathList.size() == 0 && Environment.getExternalStorageDirectory() != null) {
            pathList.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        return pathList;
    }

    public static ParcelFileDescriptor pipeStream(final InputStream stream, final long maxFileSize) throws IOException {
        final ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // open output
                ParcelFileDescriptor.AutoCloseOutputStream baos = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]);

                byte[] buf = new byte[8192];
                int read;
                int total = 0;
                try {
                    while ((read = stream.read(buf)) > 0) {
                        baos.write(buf, 0, read);
                        total += read;
                        if (maxFileSize > 0 && total > maxFileSize) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // a read error ends the copy
                }



                try {
                    baos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                closeQuietly(stream);
                try {
                    pipe[1].close();
                } catch (IOException e) {

                }
            }
        }).start();
        return pipe[0];
    }
}
