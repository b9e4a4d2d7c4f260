package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * An interface that supplies a default {@link ViewModelProvider.Factory}.
 */
public interface ViewModelFactoryOwner {
        /**
         * A {@link ViewModelProvider.Factory} that should be used by default to create
         * {@link ViewModel}s.
         *
         * @return a {@link ViewModelProvider.Factory}
         */
        @NonNull
        ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
