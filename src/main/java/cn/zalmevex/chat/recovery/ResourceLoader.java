/*
 * Glide model loader that turns an Android resource ID into an android.resource Uri of the form
 * package/type/entry. It passes that Uri to a wrapped Uri loader, which does the actual loading.
 * The nested factories differ only in which Uri loader they supply. Three ask the multi-factory
 * for a Uri loader producing InputStream, AssetFileDescriptor or ParcelFileDescriptor, and one
 * uses IdentityModelLoader's instance.
 */
package cn.zalmevex.chat.recovery;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
  public static final String TAG = "ResourceLoader";

  /**
   * Receives the built Uri; its data type decides what the resource loads as.
   */
  public final ModelLoader<Uri, Data> uriLoader;
  public final Resources resources;

  public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Integer model, int width, int height,
      @NonNull Options options) {
    Uri uri = resourceIdToUri(model);
    // An ID that the resources cannot resolve yields null load data rather than an exception.
    return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  @Nullable
  private Uri resourceIdToUri(Integer model) {
    Uri uri;
    try {
      uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(model) + '/'
          + resources.getResourceTypeName(model) + '/' + resources.getResourceEntryName(model));
    } catch (Resources.NotFoundException e) {
      // The warning is written only when the tag is loggable at WARN. The failure is still
      // reported to the caller as a null Uri.
      if (Log.isLoggable(TAG, Log.WARN)) {
        String message = "Received invalid resource id: " + model;
        Log.w(TAG, message, e);
      }
      uri = null;
    }
    return uri;
  }

  @Override
  public boolean handles(@NonNull Integer model) {
    // Claims every Integer, so invalid IDs are filtered out only later, in buildLoadData.
    return true;
  }

  /**
   * Factory for loading {@link InputStream}s from Android resource files.
   */
  public static class InputStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
    public final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each build builds a new Uri-to-InputStream loader from the multi-factory.
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class UriFactory implements ModelLoaderFactory<Integer, Uri> {
    public final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
      // Unlike the other factories, this ignores multiFactory and uses IdentityModelLoader's
      // shared instance as the Uri loader.
      return new ResourceLoader<>(resources, IdentityModelLoader.<Uri>getInstance());
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor}s from Android resource files.
   */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
    public final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // A new loader is built on each call, each with its own Uri-to-AssetFileDescriptor loader
      // from the multi-factory.
      return new ResourceLoader<>(resources,
          multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from file resources.
   */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    public final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources,
          multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
