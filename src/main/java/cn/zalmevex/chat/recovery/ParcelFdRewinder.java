/*
 * Lets Glide reuse a ParcelFileDescriptor as a data source by seeking it back to offset zero on
 * each rewindAndGet call. The outer class delegates to a nested Rewinder that holds the
 * descriptor. RewinderFactory creates one rewinder per descriptor and reports ParcelFileDescriptor
 * as its data class. The lseek call needs API 21, which isSupported checks.
 */
package cn.zalmevex.chat.recovery;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.load.data.DataRewinder;

public final class ParcelFdRewinder implements DataRewinder<ParcelFileDescriptor> {
    public final Rewinder rewinder;

    @RequiresApi(21)
    public static final class Rewinder {
        public final ParcelFileDescriptor descriptor;

        public Rewinder(ParcelFileDescriptor parcelFileDescriptor) {
            this.descriptor = parcelFileDescriptor;
        }

        // Seeks the descriptor back to its start before handing it out.
        public ParcelFileDescriptor rewind() throws IOException {
            try {
                // Seeking with SEEK_SET and offset 0 moves the descriptor's file offset to the
                // start, so the next read begins at the first byte. An ErrnoException, for example
                // from lseek on a pipe, is rethrown as IOException.
                Os.lseek(this.descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
                return this.descriptor;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        }
    }

    @RequiresApi(21)
    public static final class RewinderFactory implements DataRewinder.Factory {
        @NonNull
        public DataRewinder<ParcelFileDescriptor> createRewinder(@NonNull ParcelFileDescriptor parcelFileDescriptor) {
            return new ParcelFdRewinder(parcelFileDescriptor);
        }

        @Override
        @NonNull
        public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }

        @Override
        @NonNull
        public DataRewinder build(@NonNull Object data) {
            // build receives an untyped Object, so any value that is not a ParcelFileDescriptor
            // fails here with ClassCastException.
            return createRewinder((ParcelFileDescriptor) data);
        }
    }

    @RequiresApi(21)
    public ParcelFdRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.rewinder = new Rewinder(parcelFileDescriptor);
    }

    /**
     * Checks for LOLLIPOP, API level 21, which the constructor and Rewinder require; callers check
     * this before using the factory.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Nothing is released here and the descriptor is not closed, so closing it stays with whoever
     * supplied it.
     */
    @Override
    public void cleanup() {
    }

    @Override
    @NonNull
    @RequiresApi(21)
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        return this.rewinder.rewind();
    }
}
