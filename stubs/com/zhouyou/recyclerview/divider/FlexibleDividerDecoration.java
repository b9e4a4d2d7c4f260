// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// divider decoration, of which the code uses only the callback that hides chosen positions' dividers
// and the builder that sets it.
package com.zhouyou.recyclerview.divider;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        this.visibilityProvider = builder.visibilityProvider;
    }

    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private VisibilityProvider visibilityProvider = (position, parent) -> false;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
