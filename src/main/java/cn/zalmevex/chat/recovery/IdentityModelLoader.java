/*
 * Lets Glide load a model as its own data. The loader accepts any model and builds LoadData keyed
 * by an ObjectKey over the model, and its fetcher hands the same object straight back.
 * IdentityFactory's build returns the shared loader singleton, so every registration reuses one
 * instance that holds no state, and the unchecked casts in getInstance only change the static type
 * of that one instance.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

    @Deprecated
    public IdentityModelLoader() {
    }

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        // Cache identity comes from the model's own equals and hashCode through ObjectKey, so two
        // equal models share cached results.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new DirectDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    public static class DirectDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public DirectDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model inside this call on the calling thread, so there is nothing to
            // clean up or cancel afterwards.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Class<Model> getDataClass() {
            // Uses the model's runtime class, so a loader typed on an interface reports the
            // concrete class instead.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class IdentityFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final IdentityFactory<?> INSTANCE = new IdentityFactory<>();

        @Deprecated
        public IdentityFactory() {
        }

        @SuppressWarnings("unchecked")
        public static <T> IdentityFactory<T> getInstance() {
            return (IdentityFactory<T>) INSTANCE;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // Ignores multiFactory because the identity loader has no other loaders to delegate
            // to.
            return IdentityModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
