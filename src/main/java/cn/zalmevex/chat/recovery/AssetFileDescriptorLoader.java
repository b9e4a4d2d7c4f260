/*
 * A Glide fetcher that opens a read-only AssetFileDescriptor for a content Uri through a
 * ContentResolver. Glide's LocalUriFetcher base calls loadResource to obtain the descriptor and
 * close to release it after loading.
 */
package cn.zalmevex.chat.recovery;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.data.LocalUriFetcher;

/**
 * Loads an {@link AssetFileDescriptor} for a {@link Uri} using a {@link ContentResolver}.
 */
public final class AssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorLoader(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public AssetFileDescriptor loadResource(Uri uri, ContentResolver resolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
    // A null result is turned into a FileNotFoundException, so Glide sees a load failure rather
    // than null data.
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFileDescriptor;
  }

  @Override
  public void close(AssetFileDescriptor fileDescriptor) throws IOException {
    fileDescriptor.close();
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    // Tells Glide which data type this fetcher produces.
    return AssetFileDescriptor.class;
  }
}
